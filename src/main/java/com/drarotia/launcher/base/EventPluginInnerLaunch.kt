package com.drarotia.launcher.base

/**
 * 插件 内部启动
 */
class EventPluginInnerLaunch
