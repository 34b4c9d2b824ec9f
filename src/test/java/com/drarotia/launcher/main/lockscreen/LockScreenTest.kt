/*
 * Drives the lock screen on a 1280x720 landscape home. The first test sets theme_2, starts
 * MainActivity and finds the status bar fragment's lock button in the nested fragment tree. It
 * then clicks that button and checks the clock text, that a touch on the window's decor view hides
 * the window, and that Back on the home both hides it and clears LockScreenWindow.instance. The
 * second test opens the lock route twice, taps the window each time and waits for that route's
 * page to finish.
 */
package com.drarotia.launcher.main.lockscreen

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.drarotia.launcher.service.home.HomeThemeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The lock screen of the built-in themes' home: the bar's lock button shows it, a touch or Back unlocks. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class LockScreenTest : AppTestBase() {

    @Test
    fun lockButtonShowsTheClockAndATouchOrBackUnlocks() {
        // The theme is set before the activity is built, so the home starts with the
        // StatusBarTheme2Fragment that holds the lock button.
        HomeThemeService.getInstance().setCurTheme("theme_2")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible().get()
        // Lets a second of main-looper time pass, so delayed startup work runs before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Flattens each fragment together with its child fragments, recursively, so a status bar
        // nested inside another fragment is still found.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val lockButton = home.supportFragmentManager.all().filterIsInstance<StatusBarTheme2Fragment>().single()
            .requireView().findViewById<View>(R.id.lock)!!
        fun lock(): LockScreenWindow {
            // Both helpers are called with 0 and a second of looper time passes before each click,
            // so the second lock() in this test clicks under the same conditions as the first.
            isThrottled(0)
            isFastClick(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            lockButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The click must create LockScreenWindow.instance and show it; !! fails the test when
            // no window was made.
            return LockScreenWindow.instance!!.also { assertTrue(it.isShowing) }
        }

        val window = lock()
        // The default style is the clock and calendar layout.
        val time = window.contentLayout.findViewById<TextView>(R.id.tvTime)!!
        // Two HH:mm readings taken moments apart are both accepted, so a change of minute during
        // the check does not fail it.
        val before = SimpleDateFormat("HH:mm").format(Date())
        assertTrue(time.text.toString(), time.text.toString() in setOf(before, SimpleDateFormat("HH:mm").format(Date())))
        val down = SystemClock.uptimeMillis()
        // An ACTION_DOWN at (10, 10) on the window's decor view is the unlocking touch; no UP
        // event follows before the check.
        window.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(window.isShowing)

        // Back on the home while locked unlocks and keeps the Back.
        val again = lock()
        // dispatchKeyEvent must return true, meaning the home consumed Back, and the window must
        // be hidden afterwards.
        assertTrue(home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(again.isShowing)
        // After Back, the static instance must be null, not just hidden.
        assertEquals(null, LockScreenWindow.instance)
    }

    /** The lock route (/lock/display) shows the window over its own empty page, which the unlocking touch closes, each time. */
    @Test
    fun theLockRoutesPageClosesAtTheUnlockingTouchEachTime() {
        // Clears any window left over from an earlier test, so the waitForValue below only finds
        // the window that this route shows.
        LockScreenWindow.dismissCurrent()
        repeat(2) {
            // Each round opens the route anew, so the check covers the second page as well as the
            // first.
            val page = openRoute("drarotia://launcher/lock/display", started)
            val window = waitForValue { LockScreenWindow.instance?.takeIf { it.isShowing } }
            tap(window, window.contentLayout)
            assertTrue(waitFor { page.isFinishing })
        }
    }
}
