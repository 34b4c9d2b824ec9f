/*
 * Opens the home with the theme_2 theme, locks it through the status bar's lock view, and inspects
 * the calendar shown in the lock screen window. The month page in view is picked from the pager's
 * children by matching its position to currentItem. Its cells are then checked against
 * java.util.Calendar for today. Idling the main looper between steps lets posted work run before
 * the next look-up, and finishActivity dismisses the window after each test so that a window left
 * open by one test is not found by the next.
 */
package com.drarotia.launcher.main.widgets.calendar

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.service.home.HomeThemeService
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.SingleCalendarView
import com.jalnerix.calendar.view.month.SingleMonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

/** The month calendar (com.jalnerix.calendar.SingleCalendarView) of the built-in themes' lock screen. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class LockScreenCalendarTest : AppTestBase() {

    @After
    fun finishActivity() {
        // The safe call skips a window that never showed, and runCatching keeps a failing dismiss
        // from failing the teardown.
        runCatching { LockScreenWindow.instance?.dismiss() }
    }

    @Test
    fun theLockScreensCalendarShowsThisMonthsDaysWithTodaySelected() {
        HomeThemeService.getInstance().setCurTheme("theme_2")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Collects fragments depth-first through every child manager, because the status bar
        // fragment need not be a direct child of the activity.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.supportFragmentManager.all().filterIsInstance<StatusBarTheme2Fragment>().single()
            .requireView().findViewById<View>(R.id.lock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val calendar = LockScreenWindow.instance!!.contentLayout.findViewById<SingleCalendarView>(R.id.single_calendar_view)!!
        val pager = calendar.viewPager
        // A ViewPager also keeps neighbouring pages as children, so the page whose position equals
        // currentItem is the visible month; single fails if none or several match.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .filterIsInstance<SingleMonthView>().single { it.position == pager.currentItem }
        val today = Calendar.getInstance()
        // The page is this month's: its own days are 1 to the month's last, in whole weeks that
        // start on the first day of the week, padded with the days of the months before and after.
        assertEquals(today.get(Calendar.YEAR) to today.get(Calendar.MONTH), page.monthDate.get(Calendar.YEAR) to page.monthDate.get(Calendar.MONTH))
        val own = page.dateItems.filter { it.date.type == DateInfo.DateType.CURRENT }
        assertEquals((1..today.getActualMaximum(Calendar.DAY_OF_MONTH)).toList(), own.map { it.date.day })
        // A multiple of 7 means only whole weeks are shown; for example, a 31-day month starting
        // on the week's third day has 2 earlier cells, 31 own and 2 later, 35 in all.
        assertEquals(0, page.dateItems.size % 7)
        assertEquals(calendar.viewAttrs.firstDayOfWeek, page.dateItems.first().date.calendar.get(Calendar.DAY_OF_WEEK))
        // takeWhile stops at the first own cell, so every cell before it must belong to the
        // previous month; takeLastWhile checks the same from the end for the next month.
        assertTrue(page.dateItems.takeWhile { it !in own }.all { it.date.type == DateInfo.DateType.PREVIOUS })
        assertTrue(page.dateItems.takeLastWhile { it !in own }.all { it.date.type == DateInfo.DateType.NEXT })
        // Today is the selected day, in this month's cell.
        assertTrue(page.selectedDateItem!!.date.isToday())
        assertTrue(page.selectedDateItem in own)
    }
}
