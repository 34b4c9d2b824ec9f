package com.drarotia.launcher.base

/**
 * 桌面编辑模式状态发生变化
 *
 */
class EventEditModeStateChange
