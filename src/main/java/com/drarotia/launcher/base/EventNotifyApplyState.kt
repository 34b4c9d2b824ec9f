package com.drarotia.launcher.base

/**
 * 通知应用状态的事件
 *
 */
class EventNotifyApplyState(
    // The apply step reached, e.g. "unzipping" or "applyThemeOver".
    val state: String = ""
)
