package com.drarotia.launcher.service.system.calendar

import androidx.annotation.Keep

/**
 * 日历事件
 */
@Keep
data class CalenderEvent(
    /** 标题 */
    val title: String,
    /** 描述 */
    val desc: String,
    /** 地点 */
    val location: String,
    /** 事件id */
    val eventId: String,
    /** 开始时间 */
    val startTime: Long,
    /** 结束时间 */
    val endTime: Long
)
