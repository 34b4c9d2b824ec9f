package com.drarotia.launcher.base

/**
 * 切换循环模式的事件
 *
 */
class EventSwitchLoop(
    val looping: Boolean
)
