package com.drarotia.launcher.base

/**
 * 切换视频循环的事件
 *
 */
class EventSwitchVideoLoop
