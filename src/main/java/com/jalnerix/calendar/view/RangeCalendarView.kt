/*
 * Range calendar that picks a start and end date across month pages. A tap on any RangeMonthView
 * sets the start, then the end, swaps them if they are reversed, clears both when the same day is
 * picked twice, and restarts on a third tap. The tapped page gets the new bounds, the base class
 * is notified, the range listener fires once both ends exist, and an IDateRange header is
 * refreshed; updateRangeSelection repaints every page.
 */
package com.jalnerix.calendar.view

import android.graphics.Color
import android.util.AttributeSet

import com.jalnerix.calendar.base.BaseCalendarView
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.month.RangeMonthView
import com.jalnerix.calendar.listener.IDateRange
import com.jalnerix.calendar.listener.OnDateSelectedListener
import com.jalnerix.calendar.model.RangeViewAttrs
import com.jalnerix.calendar.model.ViewAttrs
import com.jalnerix.calendar.res.ResStyleable
import com.jalnerix.calendar.util.ViewAttrsParser

import java.util.Calendar

/**
 * 日历区间选择视图。
 */
class RangeCalendarView protected constructor() : BaseCalendarView(null, null) {

    /**
     * 区间开始日期。
     */
    var startDate: DateInfo? = null

    /**
     * 区间结束日期。
     */
    var endDate: DateInfo? = null

    /**
     * Invoked only when both ends are set, so its start and end arguments are non-null.
     */
    private var onDateRangeSelectedListener: ((rangeCalendarView: BaseCalendarView,
                                               selectedDate: DateInfo,
                                               startDate: DateInfo,
                                               endDate: DateInfo) -> Unit)? = null

    override fun createMonthView(position: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        // initAttrs stores a RangeViewAttrs in viewAttrs, so this cast holds when the attrs come
        // from this view.
        val attrs = viewAttrs as RangeViewAttrs
        val monthView = RangeMonthView(context, currentMonth, position, attrs)
        // Seeds each new page with the current range so months created after a selection still
        // draw it.
        monthView.startDate = startDate
        monthView.endDate = endDate
        monthView.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(dateInfo: DateInfo, isSelected: Boolean, index: Int) {
                // 起止日期都已选中时重新开始选择
                if (startDate != null && endDate != null) {
                    startDate = null
                    endDate = null
                }
                // Example: the first tap sets the start, the second sets the end, and a third tap
                // first clears both above and then becomes the new start.
                if (startDate == null) {
                    startDate = dateInfo
                } else if (endDate == null) {
                    endDate = dateInfo
                }
                // 保证开始日期不晚于结束日期，两次选中同一天则取消选择
                if (startDate != null && endDate != null) {
                    // Example: picking the 20th and then the 5th swaps them into start 5th, end
                    // 20th.
                    if (startDate!!.compareTo(endDate!!) > 0) {
                        val container = startDate
                        startDate = endDate
                        endDate = container
                    } else if (startDate == endDate) {
                        startDate = null
                        endDate = null
                    }
                }
                // Only the tapped page is updated here; updateRangeSelection applies the bounds to
                // the other pages.
                monthView.startDate = startDate
                monthView.endDate = endDate
                onDateSelected(dateInfo, isSelected, index)
                if (startDate != null && endDate != null) {
                    onDateRangeSelectedListener?.invoke(this@RangeCalendarView,
                        dateInfo, startDate!!, endDate!!)
                }
                headerView?.let {
                    if (it is IDateRange) {
                        it.updateDateRange(startDate, endDate)
                    }
                }
            }
        })
        return monthView
    }

    override fun initAttrs(attrs: AttributeSet) {
        val rangeAttrs = RangeViewAttrs()
        val a = context.obtainStyledAttributes(attrs, ResStyleable.CalendarView)
        ViewAttrsParser.parse(context, rangeAttrs, a)
        // Common attributes are parsed first, then the range colours, each falling back to its
        // given default when the attribute is absent; the TypedArray is recycled only after every
        // read.
        rangeAttrs.selectedRangeBgColor = a.getColor(ResStyleable.CalendarView_selected_range_bg_color,
            Color.parseColor("#800078D7"))
        rangeAttrs.selectedRangeDayColor = a.getColor(ResStyleable.CalendarView_selected_range_day_color, Color.parseColor("#ffffff"))
        rangeAttrs.selectedStartBgColor = a.getColor(ResStyleable.CalendarView_selected_start_bg_color, Color.parseColor("#0037A6"))
        rangeAttrs.selectedStartDayColor = a.getColor(ResStyleable.CalendarView_selected_start_day_color, Color.parseColor("#ffffff"))
        rangeAttrs.selectedEndBgColor = a.getColor(ResStyleable.CalendarView_selected_end_bg_color, Color.parseColor("#0037A6"))
        rangeAttrs.selectedEndDayColor = a.getColor(ResStyleable.CalendarView_selected_end_day_color, Color.parseColor("#ffffff"))
        a.recycle()
        // Assigned after all fields are filled, which the cast in createMonthView relies on.
        viewAttrs = rangeAttrs
    }

    override fun updateRangeSelection(position: Int, item: DateInfo) {
        val childCount = viewPager.childCount
        for (i in 0 until childCount) {
            val childAt = viewPager.getChildAt(i)
            // Every child of the view pager must be a RangeMonthView, or this cast throws.
            val monthView = childAt as RangeMonthView
            monthView.startDate = startDate
            monthView.endDate = endDate
            // Redraws each page so the new bounds are painted on pages that were not tapped too.
            monthView.invalidate()
        }
    }

    fun setOnDateRangeSelectedListener(listener: (rangeCalendarView: BaseCalendarView,
                                                  selectedDate: DateInfo,
                                                  startDate: DateInfo,
                                                  endDate: DateInfo) -> Unit) {
        onDateRangeSelectedListener = listener
    }
}
