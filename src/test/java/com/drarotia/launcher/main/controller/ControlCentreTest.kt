/*
 * Opens the home with a built-in theme and drives it only with touch events through
 * dispatchTouchEvent, built by drag. A pull down from y=2 must attach exactly one
 * ControllerFragment whose panel holds one brightness tile and one notification tile. A tap on the
 * Wi-Fi tile turns Wi-Fi on and marks the tile selected. A swipe up must then detach the fragment
 * and its container. A second pull closed by back must also remove it without finishing the home.
 */
package com.drarotia.launcher.main.controller

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.controller.item.ControllerNotificationView
import com.drarotia.launcher.main.controller.item.ControllerScreenBrightnessView
import com.drarotia.launcher.main.controller.item.ControllerWifiView
import com.drarotia.launcher.main.widgets.ControllerSwipeLayout
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The control centre that a swipe down from the top edge of the home pulls over it. */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ControlCentreTest : AppTestBase() {

    /**
     * At mdpi one dp is one pixel, so the coordinates below are screen pixels on a 1280 by 720
     * screen.
     */
    @Test
    fun swipeDownFromTheTopOpensTheControlCentreWhoseWifiTileTogglesWifiAndASwipeUpOrBackRemovesIt() {
        val home = homeActivity()
        val swipe = home.getBinding()!!.root as ControllerSwipeLayout
        // From y=2 to 600 the five moves land at 121.6, 241.2, 360.8, 480.4 and 600.
        drag(home, 2f, 600f)
        val panel = home.supportFragmentManager.fragments.filterIsInstance<ControllerFragment>().single().requireView()
        // Kept so the test can check after closing that this container was detached.
        val container = swipe.fragmentContainer!!
        // Zero translation means the panel has been pulled all the way down.
        assertEquals(0f, container.translationY)
        assertEquals(1, panel.all<ControllerScreenBrightnessView>().size)
        assertEquals(1, panel.all<ControllerNotificationView>().size)

        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = false
        val tile = panel.all<ControllerWifiView>().single().getChildAt(0)
        assertFalse(tile.isSelected)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also { tile.getLocationInWindow(it) }
        // Down and up at the tile's centre in window coordinates; the same y means no move events,
        // so it acts as a tap.
        drag(home, at[1] + tile.height / 2f, at[1] + tile.height / 2f, at[0] + tile.width / 2f)
        assertTrue(wifi.isWifiEnabled)
        assertTrue(tile.isSelected)
        assertEquals(home.getString(R.string.controller_power_wifi_connect), tile.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())

        drag(home, 600f, 50f)
        assertNull(swipe.fragmentContainer)
        assertTrue(home.supportFragmentManager.fragments.none { it is ControllerFragment })
        // Closing removes the container from its parent, not only the fragment.
        assertNull(container.parent)

        drag(home, 2f, 600f)
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(swipe.fragmentContainer)
        assertTrue(home.supportFragmentManager.fragments.none { it is ControllerFragment })
        // Back only closes the panel; the home activity stays.
        assertFalse(home.isFinishing)
    }

    /** A finger put down at [fromY] and lifted at [toY], moving in steps, through the activity as the screen delivers it. */
    private fun drag(activity: MainActivity, fromY: Float, toY: Float, x: Float = 640f) {
        // Every event of one gesture shares this down time, as MotionEvent.obtain expects.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { activity.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, fromY)
        if (toY != fromY) (1..5).forEach { send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * it / 5) }
        send(MotionEvent.ACTION_UP, toY)
        // One second of idle lets the gesture's animations and fragment changes settle before
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private inline fun <reified V : View> View.all(): List<V> = tree().filterIsInstance<V>()

    /**
     * Lists the view and all its descendants in pre-order.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.children()?.flatMap { it.tree() } ?: emptyList())

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /** HOME with a built-in theme current opens MainActivity, as in HomeThemeStartTest. */
    private fun homeActivity(): MainActivity {
        HomeThemeService.getInstance().setCurTheme("theme_1")
        return openHome(MainActivity::class.java, started) as MainActivity
    }
}
