/*
 * Shows the float ball over a home running theme_2 with the navigation bar switched off, then taps
 * each button of its menu in turn. The ball's binding is reached by taking the first child of each
 * ViewGroup the shadow WindowManager holds and keeping the only FloatBallView. Each tap is checked
 * by its visible effect: a started intent, the lock window, a saved preference, or the visibility
 * of the two layouts. activitiesEnded dismisses the lock window, removes the ball and resets
 * isLauncherBusy, because these outlive the activities.
 */
package com.drarotia.launcher.service.floatball

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.idle
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.settings.SettingFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The float ball's menu over the home, with the navigation bar switched off: it opens the settings, locks the screen, shows the music card and folds back. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class FloatBallMenuTest : AppTestBase() {

    override fun activitiesEnded() {
        LockScreenWindow.dismissCurrent()
        FloatBallService.getInstance().cancelGlobalFloatBall()
        // isLauncherBusy is a top-level property, so its value outlives the test unless it is
        // reset here.
        isLauncherBusy = false
        idle(0)
    }

    @Test
    fun theBallOpensItsMenuWhoseButtonsOpenTheSettingsLockTheScreenShowTheMusicAndFoldIt() {
        // The shadow settings grant overlay permission before the ball is shown.
        ShadowSettings.setCanDrawOverlays(true)
        // The user switched the navigation bar off (the start reads it from the saved setting).
        BudingUISwitch.navigationBarEnabled = false
        FloatBallService.getInstance().setUiShow(true)
        HomeThemeService.getInstance().setCurTheme("theme_2")
        openHome(MainActivity::class.java, started)
        started.first { it.get() is MainActivity }.windowFocusChanged(true)
        idle(100)
        val wm = Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java))
        // single() requires exactly one FloatBallView among the first children of the windows.
        val ball = wm.views.filterIsInstance<ViewGroup>().map { it.getChildAt(0) }.filterIsInstance<FloatBallView>().single().binding

        tap(ball.icon)
        // Tapping the icon expands the menu and hides the ball's background.
        assertEquals(View.VISIBLE, ball.expandLayout.visibility)
        assertEquals(View.GONE, ball.floatBallBg.visibility)

        tap(ball.setting)
        val settings = nextStarted(FragmentHostActivity::class.java.name)
        // The settings button starts a FragmentHostActivity routed to SettingFragment.
        assertEquals(SettingFragment::class.java.name, (settings.getSerializableExtra("routerConfig") as RouterConfig).clazzName)

        tap(ball.lock)
        // The !! fails if no lock window was created.
        assertTrue(LockScreenWindow.instance!!.isShowing)

        tap(ball.music)
        // The music button records plugin_music as the selected plugin.
        assertEquals("plugin_music", SPUtils.getInstance().getString("key_select_plugin_SHOW"))

        tap(ball.close)
        // Close reverses both visibilities that the icon tap set.
        assertEquals(View.GONE, ball.expandLayout.visibility)
        assertEquals(View.VISIBLE, ball.floatBallBg.visibility)
    }
}
