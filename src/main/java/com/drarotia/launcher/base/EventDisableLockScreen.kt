package com.drarotia.launcher.base

/**
 * 禁用当前锁屏页面 事件
 */
class EventDisableLockScreen (
    val disabled: Boolean
)
