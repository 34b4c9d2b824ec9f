package com.drarotia.launcher.base

/**
 * 导航栏发生变化时，发布此事件
 */
class EventNavigatorBarUpdate
