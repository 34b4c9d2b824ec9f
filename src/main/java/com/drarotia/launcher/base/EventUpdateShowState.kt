package com.drarotia.launcher.base

/**
 * 悬浮窗显隐信息更改
 *
 */
class EventUpdateShowState
