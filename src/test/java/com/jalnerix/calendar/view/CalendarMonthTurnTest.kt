/*
 * Opens the lock screen from theme 2's home status bar, finds its month calendar, and taps a
 * padding day of a neighbouring month on a month page. The expected page is the tapped page's
 * position plus that day's differentMonth. The test then checks that page's month, its selected
 * cell, the calendar's selectedDate and the header label. The @After hook closes the lock screen
 * window that lockScreenCalendar opened, so the next test starts without it.
 */
package com.jalnerix.calendar.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.settled
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.month.SingleMonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * The lock screen's month calendar: a tap on a day of the month before or after (the padding of the
 * month's first and last weeks) turns the calendar to that month, with that day selected in its own cell.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CalendarMonthTurnTest : AppTestBase() {

    @After
    fun lockScreenCloses() {
        // LockScreenWindow.instance is null when a test failed before the window opened, and
        // runCatching keeps an error from dismiss from hiding the test's own result.
        runCatching { LockScreenWindow.instance?.dismiss() }
    }

    @Test
    fun aTapOnADayOfTheNextOrPreviousMonthTurnsToThatMonthWithTheDaySelected() {
        val calendar = lockScreenCalendar()
        val pager = calendar.viewPager
        // Only the pages that the pager holds as children at the moment of the call are found, so
        // this is called again after the turn.
        fun pages() = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<SingleMonthView>()
        // This month's page, or the next one's when this month fills its weeks exactly.
        val page = pages().sortedBy { it.position }.first { p -> p.position >= pager.currentItem && p.dateItems.any { it.date.type != DateInfo.DateType.CURRENT } }
        // Passing false jumps straight to the page without a smooth scroll.
        pager.setCurrentItem(page.position, false)
        settled(3) { page.width > 0 }
        // For example, on page 5 a cell of the previous month with differentMonth -1 should turn
        // the pager to item 4.
        val item = page.dateItems.first { it.date.type != DateInfo.DateType.CURRENT }

        letTapWindowPass()
        // Both events carry the same down time and event time, so the gesture is a zero-length tap
        // at the cell's centre in page coordinates.
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            page.dispatchTouchEvent(MotionEvent.obtain(down, down, it, item.clickBounds.centerX(), item.clickBounds.centerY(), 0))
        }
        settled(3) { pager.currentItem == page.position + item.date.differentMonth }

        assertEquals(page.position + item.date.differentMonth, pager.currentItem)
        val shown = pages().single { it.position == pager.currentItem }
        // Calendar.MONTH counts from 0, so March gives 2, and adding 1 matches a month of 3 in
        // DateInfo.
        assertEquals(item.date.month, shown.monthDate.get(java.util.Calendar.MONTH) + 1)
        assertEquals(item.date, shown.selectedDateItem!!.date)
        assertEquals(DateInfo.DateType.CURRENT, shown.selectedDateItem!!.date.type)
        assertTrue(item.date.isSameDay(calendar.selectedDate))
        val header = calendar.headerView!!.findViewById<TextView>(com.jalnerix.calendar.res.ResIds.month_label)!!
        val format = SimpleDateFormat(calendar.context.getString(R.string.year_month_format), Locale.getDefault())
        assertEquals(format.format(shown.monthDate.time), header.text.toString())
    }

    /** The lock screen opened from theme 2's status bar, as LockScreenCalendarTest opens it. */
    private fun lockScreenCalendar(): SingleCalendarView {
        HomeThemeService.getInstance().setCurTheme("theme_2")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Fragments nested inside other fragments are searched too, since the status bar fragment
        // need not sit directly in the activity.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        letTapWindowPass()
        // single() fails the test when there is no theme 2 status bar fragment or more than one.
        home.supportFragmentManager.all().filterIsInstance<StatusBarTheme2Fragment>().single()
            .requireView().findViewById<View>(R.id.lock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return LockScreenWindow.instance!!.contentLayout.findViewById(R.id.single_calendar_view)!!
    }
}
