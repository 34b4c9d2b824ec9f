package com.drarotia.launcher.base

/**
 * 系统UI模式发生变化时，发布此事件
 *
 */
class EventSystemUiModeChange
