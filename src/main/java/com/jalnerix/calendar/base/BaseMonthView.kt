package com.jalnerix.calendar.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.jalnerix.calendar.bean.ClickableType
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.bean.DateItem
import com.jalnerix.calendar.listener.OnDateSelectedListener
import com.jalnerix.calendar.model.ViewAttrs
import java.util.Calendar

/**
 * 月视图的基类：一页月历，按周排成若干行，每行七天（含上月末与下月初补齐的日期）。
 *
 * [position] is the pager page that shows this month.
 */
@SuppressLint("ViewConstructor")
abstract class BaseMonthView(
    context: Context,
    monthDate: Calendar,
    val position: Int,
    val viewAttrs: ViewAttrs
) : View(context) {

    /** The first day of the month this page shows. */
    val monthDate: Calendar = (monthDate.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** All the days of the page, row by row. */
    val dateItems = ArrayList<DateItem>()

    /** Week row index -> the seven days of that row. */
    val weekMap = LinkedHashMap<Int, List<DateItem>>()

    val clickableType: ClickableType = viewAttrs.clickableType

    protected val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = viewAttrs.dayFontSize
    }

    val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        textSize = viewAttrs.dayFontSize
    }

    protected var dateSelectedListener: OnDateSelectedListener? = null

    init {
        buildItems()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        dateSelectedListener = listener
    }

    /**
     * Rebuilds the days of the page and redraws it.
     */
    open fun refresh() {
        buildItems()
        layoutItems()
        invalidate()
    }

    private fun buildItems() {
        dateItems.clear()
        weekMap.clear()
        val first = monthDate.clone() as Calendar
        val offset = (first.get(Calendar.DAY_OF_WEEK) - viewAttrs.firstDayOfWeek + 7) % 7
        val daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val rows = (offset + daysInMonth + 6) / 7
        val day = first.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -offset)
        val monthIndex = monthIndex(first)
        for (row in 0 until rows) {
            val week = ArrayList<DateItem>(7)
            for (column in 0 until 7) {
                val differentMonth = Integer.signum(monthIndex(day) - monthIndex)
                val item = DateItem(DateInfo(differentMonth).toDate(day))
                week.add(item)
                dateItems.add(item)
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            weekMap[row] = week
        }
    }

    private fun monthIndex(calendar: Calendar): Int {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
    }

    private fun layoutItems() {
        if (weekMap.isEmpty() || width == 0 || height == 0) {
            return
        }
        val cellWidth = width / 7f
        val cellHeight = height.toFloat() / weekMap.size
        for ((row, week) in weekMap) {
            week.forEachIndexed { column, item ->
                item.clickBounds.set(column * cellWidth, row * cellHeight,
                    (column + 1) * cellWidth, (row + 1) * cellHeight)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutItems()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRangeBackground(canvas)
        for (item in dateItems) {
            if (!drawWeekItem(canvas, item)) {
                drawItem(canvas, item)
            }
        }
    }

    /**
     * Draws what lies under the days (a selected range or week). Nothing by default.
     */
    open fun drawRangeBackground(canvas: Canvas?) {
    }

    /**
     * Draws [dateItem] when it belongs to a highlighted week and returns true; false leaves it to
     * [drawItem].
     */
    open fun drawWeekItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        return false
    }

    /**
     * Draws one day in its plain colours: the page's own days, weekends, and the dim days of the
     * months before and after.
     */
    open fun drawItem(canvas: Canvas?, dateItem: DateItem) {
        val date = dateItem.date
        dayPaint.color = when {
            date.type != DateInfo.DateType.CURRENT -> {
                if (clickableType == ClickableType.UN_CLICKABLE) viewAttrs.unClickableColor else viewAttrs.defaultDimColor
            }
            isWeekend(date) -> viewAttrs.weekendColor
            else -> viewAttrs.defaultColor
        }
        drawDateItem(canvas, dateItem, dayPaint)
    }

    protected fun isWeekend(date: DateInfo): Boolean {
        val dayOfWeek = date.calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    /**
     * Draws the day number of [dateItem] centred in its cell with [paint].
     */
    fun drawDateItem(canvas: Canvas?, dateItem: DateItem, paint: Paint) {
        val bounds = dateItem.clickBounds
        val style = paint.style
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = viewAttrs.dayFontSize
        paint.typeface = viewAttrs.typeface
        val baseline = bounds.centerY() - (paint.ascent() + paint.descent()) / 2
        canvas?.drawText(dateItem.date.day.toString(), bounds.centerX(), baseline, paint)
        paint.style = style
    }

    /**
     * Draws a filled circle behind the day of [dateItem].
     */
    protected fun drawDayBackground(canvas: Canvas?, dateItem: DateItem, color: Int) {
        val bounds = dateItem.clickBounds
        selectedPaint.color = color
        val radius = Math.min(bounds.width(), bounds.height()) * 0.4f
        canvas?.drawCircle(bounds.centerX(), bounds.centerY(), radius, selectedPaint)
    }

    /** Text colour of a day of a clickable selection: dim for the months before and after. */
    fun setClickablePaintColor(date: DateInfo) {
        selectedPaint.color = if (date.type == DateInfo.DateType.CURRENT) {
            viewAttrs.selectedDayColor
        } else {
            viewAttrs.selectedDayDimColor
        }
    }

    /** Text colour of a day of a selection whose days outside the month can't be clicked. */
    fun setUnClickablePaintColor(date: DateInfo) {
        selectedPaint.color = if (date.type == DateInfo.DateType.CURRENT) {
            viewAttrs.selectedDayColor
        } else {
            viewAttrs.unClickableColor
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val item = dateItems.firstOrNull { it.clickBounds.contains(event.x, event.y) }
                    ?: return true
                // 不可点击时，上月与下月的日期不响应点击
                if (clickableType == ClickableType.UN_CLICKABLE &&
                    item.date.type != DateInfo.DateType.CURRENT) {
                    return true
                }
                onDateSelected(item, false, position)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * A day of this page was picked; tells the listener.
     */
    open fun onDateSelected(selectedDateItem: DateItem, force: Boolean, position: Int) {
        invalidate()
        dateSelectedListener?.onSelected(selectedDateItem.date, true, position)
    }

    /**
     * The selection changed elsewhere (another page, or the calendar view): [isSelected] tells
     * whether [dateInfo] is now selected.
     */
    open fun onSelectionChanged(isSelected: Boolean, dateInfo: DateInfo) {
    }

    /**
     * The day of this page that is [dateInfo], preferring the page's own month.
     */
    fun findDateItem(dateInfo: DateInfo?): DateItem? {
        if (dateInfo == null) {
            return null
        }
        return dateItems.firstOrNull { it.date == dateInfo && it.date.type == DateInfo.DateType.CURRENT }
            ?: dateItems.firstOrNull { it.date == dateInfo }
    }
}
