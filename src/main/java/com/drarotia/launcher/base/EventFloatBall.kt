package com.drarotia.launcher.base

/**
 * 全局浮球的事件
 *
 */
class EventFloatBall
