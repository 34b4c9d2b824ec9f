/*
 * Single-date calendar whose SingleMonthView pages each start with the base view's selectedDate
 * marked. Taps go first to the base class through onDateSelected and then to the optional
 * single-date listener. setSelectedDate moves the calendar to a date by passing that date's time
 * in milliseconds to BaseCalendarView.scrollDate.
 */
package com.jalnerix.calendar.view

import android.content.Context
import android.util.AttributeSet

import com.jalnerix.calendar.base.BaseCalendarView
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.month.SingleMonthView
import com.jalnerix.calendar.listener.OnDateSelectedListener
import com.jalnerix.calendar.model.ViewAttrs

import java.util.Calendar

/**
 * 日历单选视图
 */
class SingleCalendarView(context: Context,
                         attrs: AttributeSet) : BaseCalendarView(context, attrs) {

    private var onSingleDateSelectedListener: ((calendarView: SingleCalendarView,
                                                selectedDate: DateInfo) -> Unit)? = null

    fun setSelectedDate(selectedDate: DateInfo) {
        BaseCalendarView.scrollDate(this, 0L, selectedDate.calendar.timeInMillis, 3)
    }

    override fun createMonthView(position: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        val monthView = SingleMonthView(context, currentMonth, position, viewAttrs)
        // The selected Calendar is wrapped in a fresh DateInfo because the month view takes a
        // DateInfo, not a Calendar.
        val dateInfo = DateInfo(0)
        dateInfo.calendar = selectedDate
        monthView.setSelectedDate(dateInfo)
        monthView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(dateInfo: DateInfo, isSelected: Boolean, index: Int) {
                onDateSelected(dateInfo, isSelected, index)
                // The field is read at tap time, so a listener set after pages exist still
                // receives their taps.
                onSingleDateSelectedListener?.invoke(this@SingleCalendarView, dateInfo)
            }
        })
        return monthView
    }

    fun setOnSingleDateSelectedListener(listener: (calendarView: SingleCalendarView,
                                                   selectedDate: DateInfo) -> Unit) {
        onSingleDateSelectedListener = listener
    }

    companion object {

        @JvmField
        val DEFAULT_SELECTION_INDEX = 0
    }
}
