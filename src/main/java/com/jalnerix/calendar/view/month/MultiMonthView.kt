/*
 * Month page that keeps a list of selected days and draws each one found on the page in the
 * selected style. A tap toggles a day, and a forced tap only adds it. Changes made elsewhere
 * arrive through onSelectionChanged and are not reported back to the listener.
 */
package com.jalnerix.calendar.view.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.bean.DateItem
import com.jalnerix.calendar.model.ViewAttrs
import java.util.Calendar

/**
 * 多选月视图：点击一天选中，再次点击取消。
 */
@SuppressLint("ViewConstructor")
class MultiMonthView(
    context: Context,
    monthDate: Calendar,
    position: Int,
    viewAttrs: ViewAttrs
) : BaseMonthView(context, monthDate, position, viewAttrs) {

    /** The selected days (they may lie outside this page). */
    val selectedDates = ArrayList<DateInfo>()

    override fun drawItem(canvas: Canvas?, dateItem: DateItem) {
        // contains relies on DateInfo equality and searches the list from start to end.
        if (selectedDates.contains(dateItem.date)) {
            drawDayBackground(canvas, dateItem, viewAttrs.selectedBgColor)
            setClickablePaintColor(dateItem.date)
            drawDateItem(canvas, dateItem, selectedPaint)
            return
        }
        super.drawItem(canvas, dateItem)
    }

    override fun onDateSelected(selectedDateItem: DateItem, force: Boolean, position: Int) {
        val date = selectedDateItem.date
        // force turns any tap into a select: a forced tap on a selected day keeps it selected
        // instead of removing it.
        val isSelected = force || !selectedDates.contains(date)
        if (isSelected) {
            // Checked so that a forced tap on a day that is already selected adds no duplicate.
            if (!selectedDates.contains(date)) {
                selectedDates.add(date)
            }
        } else {
            selectedDates.remove(date)
        }
        invalidate()
        // The listener gets the new state. For example, an unforced tap on a selected day sends
        // false.
        dateSelectedListener?.onSelected(date, isSelected, position)
    }

    /**
     * Brings this page in line with a change made elsewhere. The listener is not called, so the
     * change is not echoed back.
     */
    override fun onSelectionChanged(isSelected: Boolean, dateInfo: DateInfo) {
        if (isSelected) {
            if (!selectedDates.contains(dateInfo)) {
                selectedDates.add(dateInfo)
            }
        } else {
            selectedDates.remove(dateInfo)
        }
        invalidate()
    }
}
