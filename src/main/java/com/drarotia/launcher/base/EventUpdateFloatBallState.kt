package com.drarotia.launcher.base

/**
 * 发布此事件，更新浮动图标状态
 */
class EventUpdateFloatBallState
