/*
 * Month page that marks the start and end days with their own colors and fills the cells strictly
 * between them. Only the page's own (CURRENT) days are marked. If start is not before end, no day
 * lies between them and only the end cells are styled.
 */
package com.jalnerix.calendar.view.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import com.jalnerix.calendar.base.BaseMonthView
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.bean.DateItem
import com.jalnerix.calendar.model.RangeViewAttrs
import java.util.Calendar

/**
 * 区间月视图：画出 [startDate] 到 [endDate] 的区间。
 */
@SuppressLint("ViewConstructor")
class RangeMonthView(
    context: Context,
    monthDate: Calendar,
    position: Int,
    private val rangeAttrs: RangeViewAttrs
) : BaseMonthView(context, monthDate, position, rangeAttrs) {

    /**
     * Each set of either end redraws the page; the two ends are set independently.
     */
    var startDate: DateInfo? = null
        set(value) {
            field = value
            invalidate()
        }

    var endDate: DateInfo? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Fills the cells of the page's own days that lie strictly between the two ends.
     */
    override fun drawRangeBackground(canvas: Canvas?) {
        // Nothing is filled until both ends are set.
        val start = startDate ?: return
        val end = endDate ?: return
        selectedPaint.color = rangeAttrs.selectedRangeBgColor
        for (item in dateItems) {
            // The ends themselves are left out here because drawItem gives them their own
            // backgrounds. Cells of neighbouring months are not filled. The comparison uses
            // DateInfo's ordering.
            if (item.date.type == DateInfo.DateType.CURRENT && item.date > start && item.date < end) {
                canvas?.drawRect(item.clickBounds, selectedPaint)
            }
        }
    }

    override fun drawItem(canvas: Canvas?, dateItem: DateItem) {
        val date = dateItem.date
        if (date.type == DateInfo.DateType.CURRENT) {
            val start = startDate
            val end = endDate
            // Order matters: when start equals end, the start style wins.
            when {
                date == start -> {
                    drawDayBackground(canvas, dateItem, rangeAttrs.selectedStartBgColor)
                    selectedPaint.color = rangeAttrs.selectedStartDayColor
                    drawDateItem(canvas, dateItem, selectedPaint)
                    return
                }
                date == end -> {
                    drawDayBackground(canvas, dateItem, rangeAttrs.selectedEndBgColor)
                    selectedPaint.color = rangeAttrs.selectedEndDayColor
                    drawDateItem(canvas, dateItem, selectedPaint)
                    return
                }
                // Days between the ends only get the range text color; their fill comes from
                // drawRangeBackground.
                start != null && end != null && date > start && date < end -> {
                    selectedPaint.color = rangeAttrs.selectedRangeDayColor
                    drawDateItem(canvas, dateItem, selectedPaint)
                    return
                }
            }
        }
        // Days of other months, and days outside the range, draw as the base view draws them.
        super.drawItem(canvas, dateItem)
    }
}
