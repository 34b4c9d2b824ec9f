/*
 * Runs the radio page end to end against the local stub server. openRadioPage grants location,
 * simulates a fix, navigates to the route and builds by hand the FragmentHostActivity that the
 * navigation only queued. The helpers reach the page's per-tab child fragments and their
 * RecyclerViews through view bindings. They read the Intents the page sent to RadioPlayService
 * from Robolectric's queue of started services. Lists and commands arrive asynchronously, so
 * checks go through waitForValue with blocks that return null until the expected state appears.
 * RadioManager's static instance is cleared before each test and when activities end.
 */
package com.drarotia.launcher.main.radio

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForValue
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.ItemLayoutFilterPopupAreaBinding
import com.drarotia.launcher.databinding.ItemLayoutRadioCategoryBinding
import com.drarotia.launcher.databinding.ItemLayoutRadioListBinding
import com.drarotia.launcher.databinding.LayoutFragmentRadioBinding
import com.drarotia.launcher.databinding.LayoutFragmentRadioListBinding
import com.drarotia.launcher.databinding.PopupWindowFilterAreaBinding
import com.drarotia.launcher.databinding.ViewRadioPlayOldBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.radio.ui.RadioFragment
import com.drarotia.launcher.main.radio.ui.RadioListFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The radio page (/radio/detail) against the local server, and the station it hands to RadioPlayService. */
class RadioPageTest : AppTestBase() {

    /** A new process has no RadioManager yet (it keeps the context of its first caller). */
    @Before
    fun freshProcess() {
        forgetRadioManager()
    }

    override fun activitiesEnded() {
        // The process ends: its playbill loop stops, and its radio state goes.
        forgetRadioManager()
        RadioModelManager.reset()
    }

    @Test
    fun theProvinceTabListsTheStationsOfTheNearestProvinceAndThePopupSwitchesProvince() {
        val page = openRadioPage()
        // bind only looks up the child views of the existing layout; it inflates nothing.
        val binding = LayoutFragmentRadioBinding.bind(page.requireView())
        // Shanghai is the nearest province to the car.
        waitForValue { binding.tabLayout.getTabAt(0)!!.text?.toString()?.takeIf { it == "Shanghai" } }
        // Tab 0 is the province tab; stationList waits until its list fragment has a view.
        val list = stationList(page, 0)
        // The size check keeps waiting until all five rows are laid out, not just the first ones
        // bound.
        assertEquals(listOf("Shanghai Music FM 89.1", "Shanghai Music FM 92.4", "Shanghai Music FM 95.7", "Shanghai Music FM 98.0", "Shanghai Music FM 101.3"),
            waitForValue { titles(list).takeIf { it.size == 5 } })
        // The first station is queued, paused (keep), in the player service.
        val queued = waitForValue { nextRadioCommand() }
        // The queued command points at the first station's file on the local server.
        assertEquals("${LocalServer.startShared()}/files/radio/1.mp3", queued.getStringExtra("url"))
        // keep is true for this queue-only command, unlike the user's pick later, which sends keep
        // false.
        assertTrue(queued.getBooleanExtra("keep", false))

        // Tapping the province tab again opens the province popup; the user picks Guangdong.
        letTapWindowPass()
        binding.tabLayout.getTabAt(0)!!.view.performClick()
        // latestPopupWindow is the last popup shown; requireNotNull fails here if the tap showed
        // none.
        val popup = requireNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        val provinces = PopupWindowFilterAreaBinding.bind(popup.contentView).recyclerView
        // Rows are rebound with their item layout and matched by the shown name, retrying until
        // Guangdong's row is laid out.
        val guangdong = waitForValue {
            (0 until provinces.childCount).map { ItemLayoutFilterPopupAreaBinding.bind(provinces.getChildAt(it)) }
                .firstOrNull { it.tvAreaName.text == "Guangdong" }
        }
        letTapWindowPass()
        guangdong.llAreaName.performClick()
        // Picking a province dismisses the popup and renames the tab in one step.
        assertFalse(popup.isShowing)
        assertEquals("Guangdong", binding.tabLayout.getTabAt(0)!!.text.toString())
        // Shanghai rows can linger until the new list arrives, so the wait keys on the first
        // title's prefix rather than the count.
        assertEquals(listOf("Guangdong Traffic FM 90.2", "Guangdong Traffic FM 93.5", "Guangdong Traffic FM 96.8", "Guangdong Traffic FM 99.1", "Guangdong Traffic FM 102.4"),
            waitForValue { titles(list).takeIf { it.firstOrNull()?.startsWith("Guangdong") == true } })
    }

    @Test
    fun aStationChosenInACategoryIsPlayedFromItsStreamAndShownAsPlaying() {
        val page = openRadioPage()
        val binding = LayoutFragmentRadioBinding.bind(page.requireView())
        // The province tab queues its first station (a queue that came after the user's pick would cancel it).
        waitForValue { nextRadioCommand() }
        // Tab 1 is selected in code here, not by a click.
        binding.tabLayout.getTabAt(1)!!.select()
        // listPage also requires tab_index 1 and a created view, so this wait covers the fragment
        // being attached and inflated.
        val tab = LayoutFragmentRadioListBinding.bind(waitForValue { listPage(page, 1) }.requireView())
        val categories = tab.recyclerViewCategory
        assertEquals(View.VISIBLE, categories.visibility)
        // This waits for all four category rows before searching, so the lookup runs on the full
        // set.
        val traffic = waitForValue {
            (0 until categories.childCount).map { ItemLayoutRadioCategoryBinding.bind(categories.getChildAt(it)).titleView }
                .takeIf { it.size == 4 }?.firstOrNull { it.text == "Traffic" }
        }
        letTapWindowPass()
        traffic.performClick()
        val list = tab.recyclerViewRadio
        // Waits for exactly five rows, all Guangdong Traffic, so no row from an earlier list
        // remains.
        waitForValue { titles(list).takeIf { it.size == 5 && it.all { t -> t.startsWith("Guangdong Traffic") } } }

        // The user taps the second station.
        rows(list)[1].root.performClick()
        // This drains every started service intent and keeps the last with id 5, the second row's
        // station. The getIntExtra default 0 keeps intents without an id out.
        val command = waitForValue { generateSequence { nextRadioCommand() }.lastOrNull { it.getIntExtra("id", 0) == 5 } }
        val url = "${LocalServer.startShared()}/files/radio/5.mp3"
        assertEquals("start", command.getStringExtra("action"))
        assertEquals(url, command.getStringExtra("url"))
        // keep is false because the user's pick starts playback instead of only queueing.
        assertFalse(command.getBooleanExtra("keep", true))
        // The page's player card shows the station, and its tile is marked as playing.
        val card = ViewRadioPlayOldBinding.bind(binding.radioView.getChildAt(0))
        waitForValue { card.tvRadioTitle.text.toString().takeIf { it == "Guangdong Traffic FM 93.5" } }
        // Exactly the second of the five tiles shows the playing flag.
        waitForValue { rows(list).map { it.ivRadioCoverFlag.visibility == View.VISIBLE }.takeIf { it == listOf(false, true, false, false, false) } }

        // The service hands the stream to its player and plays it.
        val service = Robolectric.buildService(RadioPlayService::class.java, command).create().startCommand(0, 1).get()
        // The service is built from the very intent the page sent, so its player's media item must
        // carry that URL.
        assertEquals(url, service.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(service.exoPlayer.playWhenReady)
        // Pause goes straight to onStartCommand on the same instance; start id 2 follows the 1
        // given to startCommand.
        service.onStartCommand(Intent(service, RadioPlayService::class.java).putExtra("action", "pause"), 0, 2)
        assertFalse(service.exoPlayer.playWhenReady)
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling after destroy lets the final state reach RadioModelManager; comparing with false
        // also fails on null.
        assertEquals(false, RadioModelManager.isPlaying.value)
    }

    private fun openRadioPage(): Fragment {
        val app = RuntimeEnvironment.getApplication()
        // The page asks for location; here it is granted, and the car is in Shanghai.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 121.5; latitude = 31.2; time = System.currentTimeMillis() })
        // navigationV2 only records an activity intent, so the host is taken from the started
        // queue and built below.
        app.navigationV2("drarotia://launcher/radio/detail")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        // setup and visible give the host a resumed, attached window, so clicks reach its views.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.first { it is RadioFragment }
    }

    /**
     * Returns the child fragment of one tab only once its view exists; otherwise null, which keeps
     * waitForValue waiting.
     */
    private fun listPage(page: Fragment, tab: Int): Fragment? = page.childFragmentManager.fragments
        .firstOrNull { it is RadioListFragment && it.arguments?.getInt("tab_index") == tab && it.view != null }

    private fun stationList(page: Fragment, tab: Int): RecyclerView =
        LayoutFragmentRadioListBinding.bind(waitForValue { listPage(page, tab) }.requireView()).recyclerViewRadio

    /**
     * Only the rows currently laid out as children, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { ItemLayoutRadioListBinding.bind(list.getChildAt(it)) }

    private fun titles(list: RecyclerView) = rows(list).map { it.tvRadioTitle.text.toString() }

    /**
     * Consumes started-service intents until one targets RadioPlayService. Others are discarded,
     * and the result is null once the queue is empty.
     */
    private fun nextRadioCommand(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .firstOrNull { it.component?.className == RadioPlayService::class.java.name }

    /**
     * The instance field is read by reflection with a null receiver because it is static. A live
     * manager is released before the field is nulled.
     */
    private fun forgetRadioManager() {
        val field = RadioManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as RadioManager?)?.release()
        field.set(null, null)
    }
}
