package com.drarotia.launcher.base

/**
 * 更新锁屏 事件
 */
class EventLockScreenUpdate
