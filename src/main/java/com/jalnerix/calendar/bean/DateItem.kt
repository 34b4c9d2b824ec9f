/*
 * Pairs a day with its cell's tap rectangle.
 */
package com.jalnerix.calendar.bean

import android.graphics.RectF

/**
 * 月视图中的一个日期格子：日期与它在视图中可点击的区域。
 */
class DateItem(val date: DateInfo) {

    val clickBounds = RectF()
}
