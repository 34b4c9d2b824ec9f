/*
 * Shows the global float ball, opens the desk settings page, and uses its lock switch to check
 * that a drag moves the ball's window only while unlocked. The ball is found among the views held
 * by the shadow WindowManager, and its position is read from the x and y of its
 * WindowManager.LayoutParams. Drags are synthetic touch sequences sent straight to the ball view,
 * and the saved LAST_POSITION preference shows whether a move was stored. activitiesEnded removes
 * the ball so that no window lingers into the next test.
 */
package com.drarotia.launcher.service.floatball

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.idle
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.floatball.lib.WindowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import androidx.fragment.app.FragmentActivity

/** The float ball's position lock, switched on the desk settings page: a locked ball stays put under a drag. */
class FloatBallLockTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    override fun activitiesEnded() {
        FloatBallService.getInstance().cancelGlobalFloatBall()
        idle(100)
    }

    @Test
    fun aLockedBallStaysWhereItIsAndAnUnlockedOneFollowsTheFinger() {
        // The shadow settings grant overlay permission before the ball is shown.
        ShadowSettings.setCanDrawOverlays(true)
        // Removes any earlier ball first, so single() below finds exactly one WindowLayout.
        FloatBallService.getInstance().cancelGlobalFloatBall()
        FloatBallService.getInstance().showGlobalFloatBall()
        idle(100)
        val page = openRoute("drarotia://launcher/setting/desk", started) as FragmentActivity
        val lock = LayoutFragmentDeskSettingBinding.bind(page.supportFragmentManager.fragments.first { it is DeskSettingFragment }.requireView())
            .settingFunction.binding.settingFloatPositionLock.binding.settingSwitch
        val ball = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.filterIsInstance<WindowLayout>().single()
        // Returns a fresh [x, y] list on each call, so snapshots taken before and after a drag
        // compare by value.
        fun place() = (ball.layoutParams as WindowManager.LayoutParams).let { listOf(it.x, it.y) }

        // The switch has no click listener of its own: a tap toggles it, whose change the page takes.
        lock.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("key_float_ball_position_locked"))
        val before = place()
        drag(ball)
        assertEquals(before, place())
        // Empty means the locked drag saved no position.
        assertEquals("", SPUtils.getInstance().getString("LAST_POSITION", ""))

        lock.performClick()
        drag(ball)
        assertNotEquals(before, place())
        // The unlocked drag both moved the window and saved a position.
        assertTrue(SPUtils.getInstance().getString("LAST_POSITION", "").isNotEmpty())
    }

    /** A finger put on the ball and moved 200 px right and up, then lifted. */
    private fun drag(view: View) {
        val down = SystemClock.uptimeMillis()
        // All events share the down time. With dx running from 0 to 200, x goes from 20 to 220 and
        // y from 300 to 100.
        fun touch(action: Int, dx: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 20f + dx, 300f - dx, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Four moves of 50 px each give dx values of 50, 100, 150 and 200.
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, step * 50f)
        touch(MotionEvent.ACTION_UP, 200f)
        idle(1000)
    }
}
