package com.drarotia.launcher.base

/**
 * 按键 导航栏配置 已应用的事件
 *
 */
class EventKeyNavBarApply
