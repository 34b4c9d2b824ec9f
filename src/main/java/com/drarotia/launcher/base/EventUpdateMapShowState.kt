package com.drarotia.launcher.base

/**
 * 常驻导航悬浮窗的显隐
 *
 */
class EventUpdateMapShowState
