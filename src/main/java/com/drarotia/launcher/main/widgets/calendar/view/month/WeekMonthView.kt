/*
 * Makes a month view highlight the whole week of the selected date. The week holding the selected
 * item is cached in weekItems, along with its first and last items. When the selected date's type
 * is CURRENT, drawRangeBackground paints one rounded rectangle across that week and drawWeekItem
 * redraws each of its items with the selection paint. The cache is rebuilt on refresh, on
 * onDateSelected and on onSelectionChanged(true). A deselection clears it together with the
 * selected date.
 */
package com.drarotia.launcher.main.widgets.calendar.view.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import com.jalnerix.calendar.bean.ClickableType
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.bean.DateItem
import com.jalnerix.calendar.model.ViewAttrs
import com.jalnerix.calendar.util.Util
import com.jalnerix.calendar.view.month.SingleMonthView
import java.util.Calendar

/**
 * The only constructor takes custom arguments, so the lint check for the standard view
 * constructors is silenced.
 */
@SuppressLint("ViewConstructor")
class WeekMonthView(
    context: Context,
    monthDate: Calendar,
    differentMonth: Int = 0,
    viewAttrs: ViewAttrs
) : SingleMonthView(context, monthDate, differentMonth, viewAttrs) {

    /**
     * The items of the week that holds the selected item, or null when nothing is selected.
     */
    private var weekItems: List<DateItem>? = null
    /**
     * The first and last items of the cached week, readable outside but written only here.
     */
    var startDateItem: DateItem? = null
        private set
    var endDateItem: DateItem? = null
        private set
    /**
     * 30 dp converted to pixels once, used for both corner radii of the week background.
     */
    private val cornerRadius = Util.dpToPx(context, 30f)

    override fun refresh() {
        super.refresh()
        // Recomputes the week after the base refresh, so the cache matches the state that refresh
        // leaves.
        selectedDateItem?.let { updateWeekRange(it) }
    }

    override fun drawRangeBackground(canvas: Canvas?) {
        when (selectedDateItem?.date?.type) {
            DateInfo.DateType.CURRENT -> {
                // Both ends are needed, so nothing is drawn until updateWeekRange has found a
                // week.
                if (startDateItem == null || endDateItem == null) {
                    return
                }
                selectedPaint.color = (viewAttrs.i) // 设置背景颜色
                canvas?.run {
                    // Spans from the first item's left and top click bounds to the last item's
                    // right and bottom bounds.
                    drawRoundRect(
                        startDateItem!!.clickBounds.left, startDateItem!!.clickBounds.top,
                        endDateItem!!.clickBounds.right, endDateItem!!.clickBounds.bottom,
                        cornerRadius, cornerRadius,
                        selectedPaint
                    )
                }
            }
            else -> {}
        }

    }

    override fun drawWeekItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        when (selectedDateItem?.date?.type) {
            DateInfo.DateType.CURRENT -> {
                // Only items of the cached week are drawn here; the result reports whether this
                // method drew the item.
                if (weekItems?.contains(dateItem) == true) {
                    when (clickableType) {
                        ClickableType.NORMAL -> {
                            selectedPaint.color = (viewAttrs.j)
                        }
                        ClickableType.CLICKABLE -> {
                            setClickablePaintColor(dateItem.date)
                        }
                        ClickableType.UN_CLICKABLE -> {
                            setUnClickablePaintColor(dateItem.date)
                        }
                    }
                    drawDateItem(canvas, dateItem, selectedPaint)
                    return true
                }
            }
            else -> {}
        }

        return false

    }

    override fun onDateSelected(selectedDateItem: DateItem, force: Boolean, position: Int) {
        // The week is cached before the base class handles the selection.
        updateWeekRange(selectedDateItem)
        super.onDateSelected(selectedDateItem, force, position)
    }

    override fun onSelectionChanged(isSelected: Boolean, dateInfo: DateInfo) {
        super.onSelectionChanged(isSelected, dateInfo)
        when(isSelected) {
            true -> {
                // The base call has already run, so the week is taken from the selected item it
                // leaves.
                this.selectedDateItem?.let { updateWeekRange(it) }
            }
            false -> {
                // With these cleared, both drawing overrides find no selection and draw nothing
                // extra.
                this.selectedDate = null
                this.selectedDateItem = null
                this.startDateItem = null
                this.endDateItem = null
                this.weekItems = null
            }
        }
    }

    private fun updateWeekRange(selectedDateItem: DateItem) {
        // Takes the first week in weekMap that contains the selected item; for a seven-item week,
        // start is items[0] and end is items[6].
        val weekItem = weekMap.values.filter { it.contains(selectedDateItem) }
        val items = weekItem[0]
        this.weekItems = items
        if (items.isNotEmpty()) {
            this.startDateItem = items[0]
            this.endDateItem = items[items.size - 1]
        }
    }
}
