package com.drarotia.launcher.base

/**
 * SunRise 状态发生变化时发布该事件
 *
 */
class EventSunRiseStateChange
