package com.drarotia.launcher.base

/**
 * 取消循环的事件
 *
 */
class EventCancelLoop
