package com.drarotia.launcher.base

/**
 * 恢复隐藏导航后的悬浮窗的状态   移动动画
 */
class EventRestoreFloatAmapMoveShowState
