package com.drarotia.launcher.main.home

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.homePage
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar4x2Fragment
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import com.drarotia.launcher.main.home.plugins1.dayword.PluginDayWord4X2Fragment
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.home.plugins1.myapp.PluginMyApps2x2Fragment
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.waitFor
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The WeTap home's card grid: the cards the server lays out for the built-in home, and deleting one in edit mode. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WeTapGridTest : AppTestBase() {

    @Test
    fun theGridShowsEachServerCardInItsCell() {
        val page = weTapHome(started)
        val cards = waitForCards(page, 3)
        assertEquals(listOf("Calendar 4x2", "Day word 4x2", "Countdown 3x1"), cards.map { it.name() })
        // Each card sits at its cell: the day word card starts at column 4, the countdown at row 2.
        assertEquals(4 * PluginUtil.cellSize, (cards[1].layoutParams as ViewGroup.MarginLayoutParams).leftMargin + PluginUtil.cellGap)
        assertEquals(2 * PluginUtil.cellSize, (cards[2].layoutParams as ViewGroup.MarginLayoutParams).topMargin + PluginUtil.cellGap)
        // Each card's pager holds the card's own page.
        assertTrue(waitFor {
            page.childFragmentManager.fragments.map<androidx.fragment.app.Fragment, Class<*>> { it.javaClass }.containsAll(
                listOf<Class<*>>(PluginCalendar4x2Fragment::class.java, PluginDayWord4X2Fragment::class.java, PluginCountDown3X1Fragment::class.java))
        })
    }

    @Test
    fun aLongPressShowsTheDeleteButtonsAndDeletingACardLeavesAnEmptySlot() {
        val page = weTapHome(started)
        val cards = waitForCards(page, 3)
        val delete = { card: ConfigPluginContainer -> card.getTag(R.id.plugin_delete) as View }
        assertTrue(cards.none { delete(it).isShown })

        longPress(page.requireView().findViewById<View>(R.id.scroll_container)!!)
        assertTrue(cards.all { delete(it).isShown })

        try {
            assertTrue(delete(cards[0]).performClick())
            // The list comes again from the server: the calendar's cell is now an empty slot (no plugin id).
            assertTrue(waitFor { grid(page).firstOrNull()?.currentThemePlugin?.id == 0 })
            assertEquals(listOf("Day word 4x2", "Countdown 3x1"), grid(page).drop(1).map { it.name() })
        } finally {
            // The server keeps the layout for the rest of the run: the card goes back to its cell.
            runBlocking { ApiClient.createService(ApiThemeService::class.java).addUserThemePlugin(0, 0, 513, PluginViewModel.getThemeId()).invoke() }
        }
    }

    @Test
    fun theStatusBarShowsWhileTheDesksStatusBarSwitchIsOn() {
        // The desk settings' status-bar switch (on by default) shows the homes' status bar, WeTap's too.
        assertTrue(BudingUISwitch.fullScreenEnabled)
        val page = weTapHome(started)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.status_bar)!!.visibility)
    }

    @Test
    fun aMyAppsCardKeepsItsPageWhenTheHomeIsRecreated() {
        // The server's 2x2 my-apps card (style_1_11) takes the calendar's cell.
        HomeThemeService.getInstance().setCurTheme("theme_we_tap")
        val service = ApiClient.createService(ApiThemeService::class.java)
        runBlocking { service.addUserThemePlugin(0, 0, 520, PluginViewModel.getThemeId()).invoke() }
        try {
            val page = weTapHome(started)
            assertTrue(waitFor { page.childFragmentManager.fragments.any { it is PluginMyApps2x2Fragment } })
            // A rotation recreates MainActivity: the home's restored card pages are made again from their class.
            val again = homePage<HomeThemeWetapFragment>(started.last().recreate().get() as Activity)
            assertTrue(waitFor { again.childFragmentManager.fragments.any { it is PluginMyApps2x2Fragment && it.view != null } })
        } finally {
            runBlocking { service.addUserThemePlugin(0, 0, 513, PluginViewModel.getThemeId()).invoke() }
        }
    }

    private fun waitForCards(page: HomeThemeWetapFragment, count: Int): List<ConfigPluginContainer> {
        assertTrue(waitFor { grid(page).count { it.getTag(R.id.plugin_name) != null } == count })
        return grid(page)
    }

    private fun ConfigPluginContainer.name() = (getTag(R.id.plugin_name) as TextView).text.toString()

    /** A finger held down on [view] past the long-press time, then lifted. */
    private fun longPress(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val up = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 20f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** HOME opened under the WeTap theme: its page. */
internal fun weTapHome(started: MutableList<ActivityController<*>>): HomeThemeWetapFragment {
    HomeThemeService.getInstance().setCurTheme("theme_we_tap")
    return homePage(openHome(MainActivity::class.java, started))
}

/** The grid's cells in reading order (the server lists a card added back last). */
internal fun grid(page: HomeThemeWetapFragment): List<ConfigPluginContainer> {
    val container = page.requireView().findViewById<ViewGroup>(R.id.plugin_container)!!
    return (0 until container.childCount).map { container.getChildAt(it) as ConfigPluginContainer }
        .sortedBy { it.currentThemePlugin!!.locationY * 100 + it.currentThemePlugin!!.locationX }
}
