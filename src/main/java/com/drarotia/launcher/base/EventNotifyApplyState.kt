package com.drarotia.launcher.base

/**
 * 通知应用状态的事件
 *
 */
class EventNotifyApplyState
