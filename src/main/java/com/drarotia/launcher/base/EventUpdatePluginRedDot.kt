package com.drarotia.launcher.base

/**
 * 发布此事件，更新插件红点状态
 */
class EventUpdatePluginRedDot
