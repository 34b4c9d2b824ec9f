package com.drarotia.launcher.base

/**
 * 处理锁屏逻辑
 *
 */
class EventHandleLockScreen
