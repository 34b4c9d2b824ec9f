package com.jalnerix.calendar.base

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.model.ViewAttrs
import com.jalnerix.calendar.res.ResStyleable
import com.jalnerix.calendar.util.ViewAttrsParser
import com.jalnerix.calendar.view.DefaultHeaderView
import java.util.Calendar

/**
 * 日历视图的基类：头部、星期标题与按月翻页的月视图。
 *
 * The pager offers the months from [MIN_YEAR]-01 to [MAX_YEAR]-12; each page is made by
 * [createMonthView].
 */
abstract class BaseCalendarView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var viewAttrs: ViewAttrs = ViewAttrs()

    /** The selected day; today until one is picked. */
    var selectedDate: Calendar = Calendar.getInstance()

    var headerView: DefaultHeaderView? = null

    val viewPager: ViewPager

    init {
        orientation = VERTICAL
        if (attrs != null) {
            initAttrs(attrs)
        }
        headerView = DefaultHeaderView(context)
        addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(createWeekTitleView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewPager = ViewPager(getContext())
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        viewPager.adapter = MonthPagerAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                headerView?.updateMonth(monthOf(position))
            }
        })
        val current = positionOf(selectedDate)
        viewPager.setCurrentItem(current, false)
        headerView?.updateMonth(monthOf(current))
    }

    /**
     * Reads the view's attributes into [viewAttrs].
     */
    open fun initAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, ResStyleable.CalendarView)
        ViewAttrsParser.parse(context, viewAttrs, a)
        a.recycle()
    }

    private fun createWeekTitleView(): View {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        val labels = viewAttrs.weekTitleLabel.split(",")
        for (i in 0 until 7) {
            // 标签从周日开始，按 firstDayOfWeek 轮转
            val dayOfWeek = (viewAttrs.firstDayOfWeek - Calendar.SUNDAY + i) % 7
            val label = TextView(context)
            label.text = labels.getOrElse(dayOfWeek) { "" }
            label.gravity = Gravity.CENTER
            label.setTextColor(viewAttrs.weekTitleColor)
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttrs.weekTitleFontSize)
            row.addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        return row
    }

    /**
     * Makes the month view of page [position], showing [currentMonth].
     */
    abstract fun createMonthView(position: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView

    /**
     * A page picked [dateInfo]. Records the selection, passes it to the other attached pages,
     * lets a range view refresh, and turns to the month of a day of the month before or after.
     */
    open fun onDateSelected(dateInfo: DateInfo, isSelected: Boolean, position: Int) {
        if (isSelected) {
            selectedDate = dateInfo.calendar.clone() as Calendar
        }
        for (i in 0 until viewPager.childCount) {
            val page = viewPager.getChildAt(i) as? BaseMonthView ?: continue
            if (page.position != position) {
                page.onSelectionChanged(isSelected, dateInfo)
            }
        }
        updateRangeSelection(position, dateInfo)
        if (dateInfo.type != DateInfo.DateType.CURRENT) {
            viewPager.setCurrentItem(position + dateInfo.differentMonth, true)
        }
    }

    /**
     * Refreshes the pages after a range changed. Nothing by default.
     */
    open fun updateRangeSelection(position: Int, item: DateInfo) {
    }

    /** The first day of the month of page [position]. */
    fun monthOf(position: Int): Calendar {
        val month = Calendar.getInstance()
        month.clear()
        month.set(MIN_YEAR, Calendar.JANUARY, 1)
        month.add(Calendar.MONTH, position)
        return month
    }

    /** The page of the month of [date], kept within the pager's months. */
    fun positionOf(date: Calendar): Int {
        val position = (date.get(Calendar.YEAR) - MIN_YEAR) * 12 + date.get(Calendar.MONTH)
        return position.coerceIn(0, MONTH_COUNT - 1)
    }

    /**
     * Selects ([FLAG_SELECT]) and/or turns to ([FLAG_SCROLL]) the day at [timeInMillis].
     */
    fun scrollToDate(timeInMillis: Long, flags: Int) {
        val date = Calendar.getInstance()
        date.timeInMillis = timeInMillis
        if (flags and FLAG_SELECT != 0) {
            selectedDate = date
            val dateInfo = DateInfo(0).toDate(date)
            for (i in 0 until viewPager.childCount) {
                val page = viewPager.getChildAt(i) as? BaseMonthView ?: continue
                page.onSelectionChanged(true, dateInfo)
            }
        }
        if (flags and FLAG_SCROLL != 0) {
            viewPager.setCurrentItem(positionOf(date), false)
        }
    }

    private inner class MonthPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = MONTH_COUNT

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val monthView = createMonthView(position, monthOf(position), viewAttrs)
            container.addView(monthView)
            return monthView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {

        const val MIN_YEAR = 1900
        const val MAX_YEAR = 2100
        const val MONTH_COUNT = (MAX_YEAR - MIN_YEAR + 1) * 12

        const val FLAG_SCROLL = 1
        const val FLAG_SELECT = 2

        /**
         * After [delayMillis] (now when 0), applies [flags] to the day at [timeInMillis] on [view]:
         * see [scrollToDate].
         */
        @JvmStatic
        fun scrollDate(view: BaseCalendarView, delayMillis: Long, timeInMillis: Long, flags: Int) {
            val action = Runnable { view.scrollToDate(timeInMillis, flags) }
            if (delayMillis > 0) {
                view.postDelayed(action, delayMillis)
            } else {
                action.run()
            }
        }
    }
}
