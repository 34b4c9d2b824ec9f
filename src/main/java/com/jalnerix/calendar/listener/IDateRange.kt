/*
 * Lets a view show a picked range; either end may be null.
 */
package com.jalnerix.calendar.listener

import com.jalnerix.calendar.bean.DateInfo

/**
 * 显示日期区间的视图（如区间头部视图）。
 */
interface IDateRange {
    fun updateDateRange(start: DateInfo?, end: DateInfo?)
}
