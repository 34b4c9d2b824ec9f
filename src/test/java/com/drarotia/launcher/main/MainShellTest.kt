/*
 * Checks the jobs MainActivity does around the built-in homes, using the real app services and the
 * Robolectric main looper. A trial started through SkinService switches the current theme. The
 * home then shows a countdown popup that routes to the theme detail, and when the trial ends it
 * offers a purchase; declining that offer restores the default theme. An EventBus event opens
 * float music and navigation windows, which are tracked through EasyWindow.instances and closed by
 * a home-key broadcast; the music window keeps its dragged place. The theme-2 status bar's avatar
 * routes to login, and its notice view opens the latest server notice.
 */
package com.drarotia.launcher.main

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventOpenThirdAppFloatWindow
import com.drarotia.launcher.idle
import com.drarotia.launcher.live2d.theme.widget.NotificationView
import com.drarotia.launcher.live2d.theme.widget.PopupMessageDialog
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.floatball.FloatNavigationBarService
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** MainActivity's own jobs around the built-in homes: the trial countdown, the home key, the status bar's login entry and notice. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class MainShellTest : AppTestBase() {

    /**
     * The float services are singletons that outlive a test in this JVM, and a window left
     * attached would upset the set comparisons made through floatWindows().
     */
    @Before
    fun processStarts() {
        // A new process has no float window shown.
        FloatNavigationBarService.getInstance().cancelGlobalFloatBall()
        // Lets anything the cancel posted to the main looper run before the music service's window
        // is dropped.
        shadowOf(Looper.getMainLooper()).idle()
        FloatNavigationMusicService.getInstance().floatWindow = null
    }

    @Test
    fun aThemeTrialCountsDownOnTheHomeOpensItsDetailAndAtTheEndOffersToBuy() {
        // The store's CarPlay theme (catalogue theme 17) tried for 10 minutes, as its detail page's try does.
        SkinService.getInstance().requestHomeThemeGoodsTrial(17, 600)
        // The trial switches the theme asynchronously, so waitFor polls until the current theme is
        // the trial's.
        assertTrue(waitFor { HomeThemeService.getInstance().getCurTheme() == "theme_carplay" })
        val home = openHome(MainActivity::class.java, started) as MainActivity
        val popup = home.themeCountDownPopWindow!!
        assertTrue(popup.isShowing)
        // Under an hour left: minutes and seconds.
        val time = popup.contentView.findViewById<TextView>(R.id.time)!!.text.toString()
        // A 600-second trial read just after it starts shows 09 minutes, so the pattern takes any
        // seconds from 00 to 59 inside the trial_tip text.
        assertTrue(time, Regex(home.getString(R.string.trial_tip, "09:[0-5][0-9]")).matches(time))

        tap(popup.contentView)
        val detail = nextStarted(FragmentHostActivity::class.java.name)
        // A tap on the countdown starts FragmentHostActivity on the theme detail route, with the
        // trial theme's id as theme_id.
        assertEquals("drarotia://launcher/theme/detail", (detail.getSerializableExtra("routerConfig") as RouterConfig).name)
        assertEquals(17, detail.getIntExtra("theme_id", 0))

        // The trial runs out: the countdown gives way to the offer to buy; declining brings the default theme back.
        idle(600_000)
        assertFalse(popup.isShowing)
        // The offer is the most recently shown dialog, identified by its str_theme_try_use_end
        // title.
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.str_theme_try_use_end), offer.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        tap(offer.findViewById<View>(R.id.tv_cancel)!!)
        assertTrue(waitFor { HomeThemeService.getInstance().getCurTheme() == "theme_default" })
    }

    @Test
    fun theHomeKeyClosesTheFloatWindowsOpenedOverAnotherApp() {
        ShadowSettings.setCanDrawOverlays(true)
        home("theme_2")
        // The map app opened from the launcher: the float music and navigation windows come over it.
        EventBus.getDefault().post(EventOpenThirdAppFloatWindow())
        shadowOf(Looper.getMainLooper()).idle()
        // Windows are told apart by their tags, and both services attach one.
        assertEquals(setOf("FloatNavigationMusicService", "FloatNavigationBarService"), floatWindows())

        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast for a home key press;
        // the looper is drained so the receiver has run before the check.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptySet<String>(), floatWindows())
    }

    @Test
    fun theFloatMusicWindowComesBackWhereItWasDragged() {
        ShadowSettings.setCanDrawOverlays(true)
        home("theme_2")
        EventBus.getDefault().post(EventOpenThirdAppFloatWindow())
        shadowOf(Looper.getMainLooper()).idle()
        // last picks the newest attached music window, because instances can still hold earlier
        // ones.
        val window = EasyWindow.instances.last { it.attached && it.tag == "FloatNavigationMusicService" }
        // Dragged by 300 x 200 px.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 20f, 20f), Triple(MotionEvent.ACTION_MOVE, 320f, 220f), Triple(MotionEvent.ACTION_UP, 320f, 220f))) {
            // Down at (20, 20), then a move and an up at (320, 220), all sent to the window's
            // layout; the window's params.x and params.y afterwards are the dragged place.
            window.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        val dragged = window.params.x to window.params.y

        // Closed by the home key and opened again over the map.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().post(EventOpenThirdAppFloatWindow())
        shadowOf(Looper.getMainLooper()).idle()
        val again = EasyWindow.instances.last { it.attached && it.tag == "FloatNavigationMusicService" }
        // The window reopened after the home key must come back at the recorded x and y.
        assertEquals(dragged, again.params.x to again.params.y)
    }

    @Test
    fun theStatusBarAvatarOpensTheLoginPage() {
        val bar = statusBar(home("theme_2"))
        tap(bar.requireView().findViewById<View>(R.id.head)!!)
        val login = nextStarted(FragmentHostActivity::class.java.name)
        assertEquals("drarotia://launcher/login", (login.getSerializableExtra("routerConfig") as RouterConfig).name)
    }

    @Test
    fun theStatusBarsNoticeButtonShowsTheServersLatestNotice() {
        val home = home("theme_2")
        val account = AccountService.getInstance()
        // Asks the server for the latest notice; notificationData fills asynchronously, hence the
        // wait.
        account.getLatestNotification()
        assertTrue(waitFor { account.notificationData.value != null })
        val notice = statusBar(home).requireView().allViews.filterIsInstance<NotificationView>().first()
        // The tap goes to the notice view's first child; the popup is a PopupMessageDialog
        // fragment, waited for until its view exists.
        tap(notice.getChildAt(0))
        val popup = waitForValue { home.supportFragmentManager.fragments.filterIsInstance<PopupMessageDialog>().firstOrNull()?.view }
        // Drains the looper so the popup's pending work has run before its title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(account.notificationData.value!!.title, popup.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    private fun statusBar(home: MainActivity): StatusBarTheme2Fragment {
        // Walks the fragment tree depth first, because the status bar can sit in a child fragment
        // manager; single() fails when none or several are found.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return home.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<StatusBarTheme2Fragment>().single()
    }

    /**
     * The theme is set before the home opens, so the home starts with it.
     */
    private fun home(theme: String): MainActivity {
        HomeThemeService.getInstance().setCurTheme(theme)
        return openHome(MainActivity::class.java, started) as MainActivity
    }

    /**
     * Tags of every attached EasyWindow, as a set so that order and repeats do not matter.
     */
    private fun floatWindows() = EasyWindow.instances.filter { it.attached }.map { it.tag }.toSet()
}
