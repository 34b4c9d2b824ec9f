package com.drarotia.launcher.base

/**
 * 发布此事件，更新插件显隐状态
 */
class EventUpdatePluginShowState
