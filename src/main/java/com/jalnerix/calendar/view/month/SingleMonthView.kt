/*
 * Month page with at most one selected day, kept both as a date and as the page cell that shows
 * it. drawItem styles that cell, and the cell is looked up again from the date on refresh and on
 * outside changes.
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
 * 单选月视图：一页月历中最多一天被选中。
 */
@SuppressLint("ViewConstructor")
open class SingleMonthView(
    context: Context,
    monthDate: Calendar,
    position: Int,
    viewAttrs: ViewAttrs
) : BaseMonthView(context, monthDate, position, viewAttrs) {

    /** The selected day (it may lie outside this page). */
    @set:JvmName("assignSelectedDate")
    var selectedDate: DateInfo? = null

    /** The cell of this page that shows the selected day, if any. */
    var selectedDateItem: DateItem? = null

    /**
     * The property's setter is renamed assignSelectedDate on the JVM, so Java's setSelectedDate
     * reaches this method, which also finds the cell and redraws.
     */
    fun setSelectedDate(dateInfo: DateInfo) {
        onSelectionChanged(true, dateInfo)
    }

    override fun refresh() {
        super.refresh()
        // drawItem compares cells by identity, so after a refresh the selected cell is found again
        // from selectedDate.
        selectedDateItem = findDateItem(selectedDate)
    }

    override fun drawItem(canvas: Canvas?, dateItem: DateItem) {
        if (dateItem === selectedDateItem) {
            drawDayBackground(canvas, dateItem, viewAttrs.selectedBgColor)
            setClickablePaintColor(dateItem.date)
            drawDateItem(canvas, dateItem, selectedPaint)
            return
        }
        super.drawItem(canvas, dateItem)
    }

    /**
     * Selects the picked day; picking the selected day again changes nothing unless [force].
     */
    override fun onDateSelected(selectedDateItem: DateItem, force: Boolean, position: Int) {
        // Identity check: a tap on the cell already selected is ignored, with no redraw and no
        // base call, unless forced.
        if (!force && this.selectedDateItem === selectedDateItem) {
            return
        }
        this.selectedDateItem = selectedDateItem
        this.selectedDate = selectedDateItem.date
        super.onDateSelected(selectedDateItem, force, position)
    }

    /**
     * When findDateItem finds no cell for the day on this page, selectedDate still keeps the day
     * while selectedDateItem stays null.
     */
    override fun onSelectionChanged(isSelected: Boolean, dateInfo: DateInfo) {
        if (isSelected) {
            selectedDate = dateInfo
            selectedDateItem = findDateItem(dateInfo)
        } else {
            selectedDate = null
            selectedDateItem = null
        }
        invalidate()
    }
}
