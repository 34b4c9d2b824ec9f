/*
 * Checks the theme settings page's float ball switch by tapping its views in a Robolectric sandbox
 * and counting the float ball windows that the shadow window manager holds. Each test opens the
 * page through the app's router and taps a switch. Each helper drains the main looper before it
 * looks, so posted work has already run. Setup and teardown cancel any ball left over, so every
 * count starts from zero. The permission test follows the intents from blankj's request screen,
 * grants overlay drawing through ShadowSettings and plays the result back to that screen.
 */
package com.drarotia.launcher.service.floatball

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.floatball.view.FloatBallView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The global float ball, switched from the theme settings screen as the user does. */
class FloatBallTest : AppTestBase() {

    /**
     * Read on each use, because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedApp() {
        // nextStarted() takes the head of the started-activity queue, so anything queued earlier
        // would be mistaken for this test's launch.
        shadowOf(app).clearNextStartedActivities()
        // A new process shows no ball yet (an earlier start may have shown the service's ball).
        FloatBallService.getInstance().cancelGlobalFloatBall()
        // Drains the main looper so any work the cancel posts is done before the test touches the
        // page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun processEnds() {
        FloatBallService.getInstance().cancelGlobalFloatBall()
        // Lets the cancel's posted work finish before the next test counts windows.
        idle()
    }

    @Test
    fun settingOnWithOverlayPermissionShowsTheBallAndOffHidesIt() {
        // With overlay drawing already allowed, the switch should show the ball without the
        // request screen.
        ShadowSettings.setCanDrawOverlays(true)
        val page = themeSettings()
        tap(page, R.id.float_ball_show)
        // The default is false, so this fails if the tap never wrote the key.
        assertTrue(SPUtils.getInstance().getBoolean("key_float_ball_ui_show", false))
        assertTrue(page.requireView().findViewById<View>(R.id.float_ball_show)!!.isSelected)
        // Exactly one: a second added ball window would also fail the check.
        assertEquals(1, balls())

        tap(page, R.id.float_ball_hide)
        // The default is true here, so only a stored false passes.
        assertFalse(SPUtils.getInstance().getBoolean("key_float_ball_ui_show", true))
        assertEquals(0, balls())
    }

    @Test
    fun settingOnWithoutPermissionAsksForItAndShowsTheBallOnceGranted() {
        // Overlay drawing is denied, so the switch must ask before it shows anything.
        ShadowSettings.setCanDrawOverlays(false)
        // The device's settings app, which holds the overlay permission screen.
        val settingsApp = ComponentName("com.android.settings", "com.android.settings.Settings\$AppDrawOverlaySettingsActivity")
        // The filter matches the manage-overlay action with the default category and a package:
        // data URI, so that intent resolves to an activity in the sandbox.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(settingsApp)
            addIntentFilterForActivity(settingsApp, IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        }
        tap(themeSettings(), R.id.float_ball_show)
        // No ball while the permission is missing.
        assertEquals(0, balls())

        // blankj's permission screen sends the user to the system's overlay setting.
        val asking = nextStarted()
        // The request screen is loaded by the class name in the started intent and then built from
        // that same intent.
        val screen = Class.forName(asking.component!!.className).asSubclass(Activity::class.java)
        val requestScreen = Robolectric.buildActivity(screen, asking).setup()
        val request = requestScreen.get()
        // Polls the screen's for-result launches and skips any that restart the screen itself;
        // first() throws if the sequence reaches null first.
        val overlaySetting = generateSequence { shadowOf(request).nextStartedActivityForResult }
            .first { it.intent.component != asking.component }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySetting.intent.action)

        ShadowSettings.setCanDrawOverlays(true)
        // The grant is in place before the result arrives, so the screen's check on return sees
        // it.
        shadowOf(request).receiveResult(overlaySetting.intent, Activity.RESULT_OK, null)
        // It finishes on the result; the system then destroys it, which reports the permission.
        assertTrue(request.isFinishing)
        // The ball is only counted after the full lifecycle has run to destroy.
        requestScreen.pause().stop().destroy()
        assertEquals(1, balls())
    }

    /** The float ball windows the app has added to the window manager. */
    private fun balls(): Int {
        idle()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // The ball sits as the first child of a container window, so only containers holding a
        // FloatBallView count; other windows are ignored.
        return wm.views.count { it is ViewGroup && it.childCount > 0 && it.getChildAt(0) is FloatBallView }
    }

    private fun themeSettings(): ThemeSettingFragment {
        app.navigationV2("drarotia://launcher/setting/theme")
        // visible() attaches the activity's views, so findViewById and performClick work on the
        // fragment.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, nextStarted()).setup().visible().also { started += it }
        idle()
        // first throws if the route did not put a ThemeSettingFragment in the host.
        return host.get().supportFragmentManager.fragments.first { it is ThemeSettingFragment } as ThemeSettingFragment
    }

    private fun tap(page: ThemeSettingFragment, id: Int) {
        // The taps' throttle keeps its last time across tests while the sandbox's clock restarts.
        isThrottled(0)
        isFastClick(0)
        // Moving the sandbox clock on one second separates this tap from the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun nextStarted(): Intent {
        idle()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Runs only the tasks due now and leaves the clock where it is; delayed work needs idleFor, as
     * tap uses.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
