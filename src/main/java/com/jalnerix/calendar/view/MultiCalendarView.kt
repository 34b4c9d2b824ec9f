/*
 * Calendar view whose month pages are MultiMonthView instances. Each tap on a page is handed to
 * the base class through onDateSelected and then reported to the optional multi-date listener
 * together with selectedDateList. The listener field is read at tap time, so a listener registered
 * after pages were created still receives their taps.
 */
package com.jalnerix.calendar.view

import com.jalnerix.calendar.base.BaseCalendarView
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.month.MultiMonthView
import com.jalnerix.calendar.listener.OnDateSelectedListener
import com.jalnerix.calendar.model.ViewAttrs

import java.util.Calendar

/**
 * 多日历视图
 */
class MultiCalendarView protected constructor() : BaseCalendarView(null, null) {

    /**
     * Null until setOnMultiDateSelectedListener is called; while it is null, taps are only handled
     * by the base class.
     */
    private var onMultiDateSelectedListener: ((calendarView: MultiCalendarView,
                                               selectedDate: DateInfo,
                                               selectedDateList: List<DateInfo>?) -> Unit)? = null

    val selectedDateList: List<DateInfo>?
        get() = null

    fun setSelectedDateList(value: List<DateInfo>) {
        throw NullPointerException()
    }

    override fun createMonthView(position: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        val monthView = MultiMonthView(context, currentMonth, position, viewAttrs)
        monthView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(dateInfo: DateInfo, isSelected: Boolean, index: Int) {
                onDateSelected(dateInfo, isSelected, index)
                // Runs only after the base class has handled the tap in onDateSelected.
                onMultiDateSelectedListener?.invoke(this@MultiCalendarView, dateInfo, selectedDateList)
            }
        })
        return monthView
    }

    fun setOnMultiDateSelectedListener(listener: (calendarView: MultiCalendarView,
                                                  selectedDate: DateInfo,
                                                  selectedDateList: List<DateInfo>?) -> Unit) {
        onMultiDateSelectedListener = listener
    }

    companion object {

        @JvmField
        val DEFAULT_SELECTION_INDEX = 0
    }
}
