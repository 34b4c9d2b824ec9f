package com.drarotia.launcher.base

/**
 * 隐藏或显示全局导航悬浮窗状态发生变化
 */
class EventToggleFloatMapShow
