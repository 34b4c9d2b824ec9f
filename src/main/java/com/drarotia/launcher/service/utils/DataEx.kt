/*
 * Formats epoch-millisecond timestamps as day, time, month and weekday text. Each function returns
 * an empty string for null or non-positive input. Month and weekday names come from app string
 * arrays and are read with Calendar fields in the default time zone. A missing array or an
 * out-of-range index also gives an empty string.
 */
package com.drarotia.launcher.service.utils

import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import java.util.Calendar

fun formatDay(date: Long?): String {
    if(null == date || date <= 0) return ""
    return TimeUtils.millis2String(date, "d")
}

fun formatTime(date: Long?): String {
    if(null == date || date <= 0) return ""
    return TimeUtils.millis2String(date, "HH:mm")
}

fun formatMonthName(date: Long?): String {
    if(null == date || date <= 0) return ""
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    val month_array = App.getInstance().resources?.getStringArray(R.array.months)
    // Calendar.MONTH is zero-based, so January reads index 0 of the months array.
    return month_array?.getOrNull(calendar[Calendar.MONTH]) ?: ""
}

fun formatMonthDay(date: Long?): String {
    if(null == date || date <= 0) return ""
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    // One is added because MONTH is zero-based; for example, March 5 becomes "3月5日".
    return "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日"
}

fun formatWeekday(date: Long?): String {
    if(null == date || date <= 0) return ""
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    val sunday1st = calendar.firstDayOfWeek == 1
    val week_index = if(sunday1st) {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 and mapping 0 to 7 gives
        // Monday=1 to Sunday=7. For example, Sunday is 1→0→7 and Wednesday is 4→3.
        val w = calendar[Calendar.DAY_OF_WEEK] - 1
        if(w == 0) 7 else w
    } else {
        // Otherwise the same Mon=1..Sun=7 mapping is applied.
        val w = calendar[Calendar.DAY_OF_WEEK] - 1
        if(w == 0) 7 else w
    }
    val week_array = App.getInstance().resources?.getStringArray(R.array.weeks)
    // Subtracting 1 makes the index zero-based, so the first entry of weeks is Monday's name.
    return week_array?.getOrNull(week_index - 1) ?: ""
}

fun formatWeekdayExt(date: Long?): String {
    if(null == date || date <= 0) return ""
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    val sunday1st = calendar.firstDayOfWeek == 1
    val week_index = if(sunday1st) {
        val w = calendar[Calendar.DAY_OF_WEEK] - 1
        if(w == 0) 7 else w
    } else {
        val w = calendar[Calendar.DAY_OF_WEEK] - 1
        if(w == 0) 7 else w
    }
    val week_array = App.getInstance().resources?.getStringArray(R.array.weeks_ext)
    // Same Monday-first index as formatWeekday, but it reads the weeks_ext array.
    return week_array?.getOrNull(week_index - 1) ?: ""
}
