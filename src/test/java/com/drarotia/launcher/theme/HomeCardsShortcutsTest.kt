/*
 * Builds the home's cards on bare activities, or in a DraggableLauncher for the radio card. It
 * taps their views and checks the intents and services the taps start. hostIntent() and
 * radioCommand() drain the shadow application's queues of started activities and services, so each
 * check sees only starts since the last drain. The radio test creates and drives RadioPlayService
 * by hand with the commands the card sends. RadioManager's static instance is released and cleared
 * through reflection before each test and when its activities end, along with RadioModelManager
 * and the lock window.
 */
package com.drarotia.launcher.theme

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.idle
import com.drarotia.launcher.launch
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.main.radio.RadioPlayService
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.tap
import com.drarotia.launcher.theme.component.widget.radio.Radio4x2x01Element
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.widget.appstore.AppStoreRecommendAdapter
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home's cards: the default layout's radio card, the shortcut cards of the draggable and
 * U-tab-pro homes, each opening its page, and the app-store card's picks.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeCardsShortcutsTest : AppTestBase() {

    /**
     * A getter, so the current test's application is always used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new process has no RadioManager yet (it keeps the context of its first caller). */
    @Before
    fun freshProcess() = forgetRadioManager()

    override fun activitiesEnded() {
        // The process ends: its radio, its radio state and its lock window go.
        forgetRadioManager()
        // Clears the radio state kept outside the RadioManager instance.
        RadioModelManager.reset()
        // Closes any lock window a tap left open.
        LockScreenWindow.dismissCurrent()
    }

    @Test
    fun theDefaultHomesRadioCardOpensTheRadioPageThenPlaysAndPausesTheStationItQueued() {
        // The radio page asks for location; the car is in Shanghai.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location fix is simulated after the location permissions are granted, so the radio
        // page can read it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 121.5; latitude = 31.2; time = System.currentTimeMillis() })
        val launcher = Robolectric.buildActivity(DraggableLauncher::class.java).also { started += it }.setup().visible().get()
        // Waits until the workspace is bound and then idles a further 500, so the cards exist
        // before the view tree is searched.
        assertTrue(waitFor { launcher.workspaceBound })
        idle(500)
        // single() fails unless the default layout holds exactly one radio card.
        val card = launcher.workspace.dropTargetLayout.widgetContainer.all().filterIsInstance<Radio4x2x01Element>().single()

        // No station yet: play opens the radio page, which queues the nearest province's first station, paused.
        tap(card.binding.ivPlay)
        // The tap starts FragmentHostActivity, and its routerConfig names the radio page.
        val page = hostIntent()
        assertEquals("drarotia://launcher/radio/detail", page.route())
        launch(page, started)
        // The radio page's start of RadioPlayService is the queued command; its keep extra must be
        // true.
        val queued = waitForValue { radioCommand() }
        assertTrue(queued.getBooleanExtra("keep", false))
        // The card shows the queued station's title once the page has queued it.
        waitForValue { card.binding.mtTitle.text.toString().takeIf { it == "Shanghai Music FM 89.1" } }
        // The service is created by hand from the queued intent with startId 1, and later commands
        // use 2 and 3. Without a started command, the stream stays paused.
        val service = Robolectric.buildService(RadioPlayService::class.java, queued).create().startCommand(0, 1).get()
        assertFalse(service.exoPlayer.playWhenReady)

        // The card's play starts the stream, and its pause stops it.
        tap(card.binding.ivPlay)
        // Sends the card's play_or_pause command to the same service instance, so the player state
        // carries over.
        service.onStartCommand(waitForValue { radioCommand() }.also { assertEquals("play_or_pause", it.getStringExtra("action")) }, 0, 2)
        assertTrue(waitFor { service.exoPlayer.isPlaying })
        tap(card.binding.ivPlay)
        // The second tap sends the next command, which must stop playback.
        service.onStartCommand(waitForValue { radioCommand() }, 0, 3)
        assertFalse(service.exoPlayer.playWhenReady)
        // Destroys the service by hand, since it was built outside any activity.
        service.onDestroy()
    }

    @Test
    fun eachShortcutCardOpensItsPage() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val box = FrameLayout(home).also { home.setContentView(it) }
        // A draggable home's card, and a U-tab-pro home's card in its container.
        fun draggable(style: String): View = WorkspaceWidgetViewManager.createCardView(home, plugin(style), null)!!.also { box.addView(it) }
        // The U-tab-pro card sits inside its container's widget_component, so its first child is
        // returned.
        fun uTabPro(style: String): View = home.createWidgetContainer(plugin(style)).also { box.addView(it) }
            .findViewById<ViewGroup>(R.id.widget_component)!!.getChildAt(0)
        // For whole-card shortcuts, the tappable view is the card's first child.
        fun View.root() = (this as ViewGroup).getChildAt(0)

        val quick1x2 = draggable("Component_1x2_quickControl_01")
        val quick2x2 = draggable("Component_2x2_quickControl_01")
        val quick4x2 = draggable("Component_4x2_quickControl_01")
        val quick3x4 = uTabPro("Component_3x4_quickControl_01")
        // Pairs each tappable view with the route suffix its tap must open.
        val routes = listOf(
            draggable("Component_3x3_theme_01").root() to "theme/store",
            uTabPro("Component_3x4_theme_01").root() to "theme/store",
            uTabPro("Component_3x4_appShop_01").root() to "appstore",
            quick1x2.findViewById<View>(R.id.iv_car_service) to "car_service",
            quick2x2.findViewById<View>(R.id.iv_car_service) to "car_service",
            quick2x2.findViewById<View>(R.id.iv_setting) to "setting",
            quick4x2.findViewById<View>(R.id.iv_car_service) to "car_service",
            quick4x2.findViewById<View>(R.id.iv_setting) to "setting",
            quick3x4.findViewById<View>(R.id.iv_my_app_icon) to "app/local",
            quick3x4.findViewById<View>(R.id.iv_setting_title) to "setting",
            quick3x4.findViewById<View>(R.id.iv_light_app_bg) to "light/appstore",
        )
        for ((view, route) in routes) {
            tap(view)
            // The route is the assertion message, so a failure names the shortcut. hostIntent
            // drains the starts left by earlier taps.
            assertEquals(route, "drarotia://launcher/$route", hostIntent().route())
        }
        // The lock buttons lock the screen.
        for (lock in listOf(quick1x2.findViewById(R.id.iv_lock), quick2x2.findViewById(R.id.iv_lock),
            quick4x2.findViewById(R.id.iv_lock), quick3x4.findViewById<View>(R.id.iv_lock_icon))) {
            tap(lock!!)
            // A lock tap must leave a showing LockScreenWindow instance.
            assertTrue(LockScreenWindow.instance?.isShowing == true)
            // Closing the window after each lock button makes the next check depend on its own
            // tap.
            LockScreenWindow.dismissCurrent()
        }
    }

    @Test
    fun theAppStoreCardShowsTheFirstFourOfTheServersWeeklyPicks() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val card = home.createWidgetContainer(plugin("Component_3x4_appShop_02")).also { home.setContentView(it) }
        val list = card.findViewById<RecyclerView>(R.id.app_store_recycler)!!
        // Waits until the adapter is set and holds its appInfos.
        val picks = waitForValue { (list.adapter as AppStoreRecommendAdapter?)?.appInfos }
        assertEquals(listOf("Road Map", "Drive Guide", "Tune Box", "Radio Wave"), picks.map { it.title })
    }

    /**
     * Every style gets id 1 and a 3x4 size, including the 1x2, 2x2 and 4x2 ones.
     */
    private fun plugin(style: String) = Theme.UserThemePlugin.newBuilder().setId(1).setStyle(style).setSizeW(3).setSizeH(4).build()

    /**
     * Lazy depth-first walk of a view and all its descendants, parents first.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    private fun hostIntent(): Intent {
        // Runs the main looper first, so the tap's startActivity has been made.
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws if no FragmentHostActivity was started. Every intent before the match is
        // consumed.
        return generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
    }

    /**
     * The cast fails if the intent has no routerConfig extra.
     */
    private fun Intent.route() = (getSerializableExtra("routerConfig") as RouterConfig).name

    /**
     * Drains started services until one is RadioPlayService, and returns null if none is queued.
     */
    private fun radioCommand(): Intent? = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == RadioPlayService::class.java.name }

    private fun forgetRadioManager() {
        // Reads the private static instance field. field.get(null) works because the field is
        // static.
        val field = RadioManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as RadioManager?)?.release()
        // Clearing the field after release() makes the next RadioManager use create a fresh one,
        // with the new caller's context.
        field.set(null, null)
    }
}
