package com.jalnerix.calendar.bean

import java.util.Calendar

/**
 * 日历中的一天。
 *
 * [differentMonth] is the day's month relative to the month page that shows it: below 0 for a
 * day of the month before, 0 for the page's own month, above 0 for the month after.
 */
class DateInfo(var differentMonth: Int = 0) : Comparable<DateInfo> {

    enum class DateType {
        PREVIOUS, CURRENT, NEXT
    }

    var calendar: Calendar = Calendar.getInstance()

    val type: DateType
        get() = when {
            differentMonth < 0 -> DateType.PREVIOUS
            differentMonth > 0 -> DateType.NEXT
            else -> DateType.CURRENT
        }

    val year: Int
        get() = calendar.get(Calendar.YEAR)

    /** 1..12 */
    val month: Int
        get() = calendar.get(Calendar.MONTH) + 1

    val day: Int
        get() = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Takes the day of [date] (a copy of it) and returns this.
     */
    fun toDate(date: Calendar): DateInfo {
        calendar = date.clone() as Calendar
        return this
    }

    fun isSameDay(other: Calendar?): Boolean {
        return other != null &&
            other.get(Calendar.YEAR) == year &&
            other.get(Calendar.MONTH) + 1 == month &&
            other.get(Calendar.DAY_OF_MONTH) == day
    }

    fun isToday(): Boolean = isSameDay(Calendar.getInstance())

    fun toDisplayString(): String = String.format("%d-%02d-%02d", year, month, day)

    override fun compareTo(other: DateInfo): Int {
        if (year != other.year) return year.compareTo(other.year)
        if (month != other.month) return month.compareTo(other.month)
        return day.compareTo(other.day)
    }

    /** Two DateInfo are equal when they name the same day. */
    override fun equals(other: Any?): Boolean {
        return other is DateInfo && compareTo(other) == 0
    }

    override fun hashCode(): Int = (year * 12 + month) * 31 + day

    override fun toString(): String = toDisplayString()
}
