/*
 * Week calendar whose WeekMonthView pages start with the base view's selectedDate marked. On a
 * tap, the optional range listener receives the tapped date plus the dates of the page's
 * startDateItem and endDateItem. Only then does the base class handle the tap in onDateSelected,
 * the reverse of the order used by the other calendar views. setSelectedDate scrolls to a date
 * through BaseCalendarView.scrollDate.
 */
package com.jalnerix.calendar.view

import com.jalnerix.calendar.base.BaseCalendarView
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.drarotia.launcher.main.widgets.calendar.view.month.WeekMonthView
import com.jalnerix.calendar.listener.OnDateSelectedListener
import com.jalnerix.calendar.model.ViewAttrs

import java.util.Calendar

/**
 * 周历视图
 */
class WeekCalendarView protected constructor() : BaseCalendarView(null, null) {

    private var onDateRangeSelectedListener: ((weekCalendarView: BaseCalendarView,
                                               selectedDate: DateInfo,
                                               startDate: DateInfo,
                                               endDate: DateInfo) -> Unit)? = null

    fun setSelectedDate(selectedDate: DateInfo) {
        BaseCalendarView.scrollDate(this, 0L, selectedDate.calendar.timeInMillis, 3)
    }

    override fun createMonthView(position: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        val monthView = WeekMonthView(context, currentMonth, position, viewAttrs)
        // Wraps the selected Calendar in a DateInfo, as the month view takes a DateInfo.
        val dateInfo = DateInfo(0)
        dateInfo.calendar = selectedDate
        monthView.setSelectedDate(dateInfo)
        monthView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(dateInfo: DateInfo, isSelected: Boolean, index: Int) {
                onDateRangeSelectedListener?.let {
                    // The bounds come from the tapped page's own start and end items, not from any
                    // state kept in this view.
                    it.invoke(this@WeekCalendarView,
                        dateInfo,
                        monthView.startDateItem?.date!!,
                        monthView.endDateItem?.date!!)
                }
                onDateSelected(dateInfo, isSelected, index)
            }
        })
        return monthView
    }

    fun setOnDateRangeSelectedListener(listener: (weekCalendarView: BaseCalendarView,
                                                  selectedDate: DateInfo,
                                                  startDate: DateInfo,
                                                  endDate: DateInfo) -> Unit) {
        onDateRangeSelectedListener = listener
    }
}
