/*
 * Checks the portrait light-app store against the local server, and the container activity that
 * runs one light app. The first test goes from the store route to the games tab's list, taps an
 * app and checks the container's title, the URL its WebView loads and the light-app history entry.
 * The second builds the container directly with one app, then delivers a second app and then an
 * Intent with no app through newIntent, and checks that the page is swapped and that the activity
 * finishes. Helpers collect the nested fragment tree, drain queued starts up to a given class, and
 * build activities to the visible state, recording each controller in started.
 */
package com.drarotia.launcher.main.applight

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForValue
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.letTapWindowPass
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutActivityLightAppContainerBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstorePortBinding
import com.drarotia.launcher.main.applight.appstore.LightAppStoreFragmentPort
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The light-app store (/light/appstore) against the local server, and the container that runs a light app. */
class LightAppStoreTest : AppTestBase() {

    @Test
    fun theStoreListsTheAppsOfATypeAndTappingOneRunsItInTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        app.navigationV2("drarotia://launcher/light/appstore")
        val host = open(FragmentHostActivity::class.java, nextStarted(FragmentHostActivity::class.java.name)) as FragmentActivity
        // A portrait screen gets the tabbed store: its home page, then one tab per type of the server.
        val store = waitForValue { all(host).firstOrNull { it is LightAppStoreFragmentPort && it.view != null } }
        val tabs = LayoutFragmentLightAppstorePortBinding.bind(store.requireView()).tab
        // takeIf waits until all five tabs are present, i.e. until the server's types have been
        // added after the home tab.
        val titles = waitForValue { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it.size == 5 } }
        assertEquals(listOf(app.getString(R.string.home_page), "News", "Games", "Life", "Mine"), titles)

        // Tab 2 is "Games", but its page is keyed by the type "game", not by the tab title.
        tabs.getTabAt(2)!!.select()
        val page = waitForValue { all(host).firstOrNull { it is LightAppStoreItemFragment && it.arguments?.getString("key_type") == "game" && it.view != null } }
        val list = LayoutFragmentLightAppstoreItemBinding.bind(page.requireView()).content
        // Waits for exactly four bound rows, the count the games type returns.
        val rows = waitForValue {
            (0 until list.childCount).map { LayoutFragmentLightAppstoreItemItemBinding.bind(list.getChildAt(it)) }.takeIf { it.size == 4 }
        }
        assertEquals(listOf("Games site 1", "Games site 4", "Games site 7", "Games site 10"), rows.map { it.name.text.toString() })

        letTapWindowPass()
        // Row 1 is "Games site 4", so the container should load /web/lightapp/4.
        rows[1].root.performClick()
        val runIntent = nextStarted(LightAppContainerActivity::class.java.name)
        val container = open(LightAppContainerActivity::class.java, runIntent) as LightAppContainerActivity
        val binding = container.binding!!
        assertEquals("Games site 4", binding.title.text.toString())
        val web = binding.container.getChildAt(0) as WebView
        // The expected URL is the local server's base plus /web/lightapp/ plus the app's id.
        assertEquals("${LocalServer.startShared()}/web/lightapp/4", shadowOf(web).lastLoadedUrl)
        // The app run goes first in the light-app history.
        assertEquals("4", waitForValue { LightAppHistoryService.getInstance().appsLive.value?.firstOrNull()?.id?.takeIf { it == "4" } })
    }

    @Test
    fun anotherAppOpenedIntoTheRunningContainerReplacesThePageAndAnEmptyIntentClosesIt() {
        // Both apps are built with the landscape show mode, and each points at its own page on the
        // local server.
        val (one, two) = listOf("1", "2").map { id ->
            LightApp.newBuilder().setId(id).setName("App $id").setUrl("${LocalServer.startShared()}/web/lightapp/$id").setShowMode("landscape").build()
        }
        // The controller is kept, not just the activity, because newIntent is delivered through
        // it.
        val controller = Robolectric.buildActivity(LightAppContainerActivity::class.java, intentFor(one)).setup().visible().also { started += it }
        val binding: LayoutActivityLightAppContainerBinding = controller.get().binding!!
        // The WebView reference is taken before the second app arrives, and its load history is
        // then read across both intents.
        val web = binding.container.getChildAt(0) as WebView
        // The float ball reopens a running container (REORDER_TO_FRONT), which gets the new app as a new intent.
        controller.newIntent(intentFor(two))
        // Straight after the new Intent, and before the looper idles, the last URL is about:blank:
        // the old page is cleared at once, while the new one loads in work posted to the main
        // looper.
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("App 2", binding.title.text.toString())
        assertEquals("${LocalServer.startShared()}/web/lightapp/2", shadowOf(web).lastLoadedUrl)
        // A single child shows the second app did not add a second view to the container.
        assertEquals(1, binding.container.childCount)

        // This Intent carries no keyLightApp extra.
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), LightAppContainerActivity::class.java))
        assertTrue(controller.get().isFinishing)
        // The container's shared current-app holder is cleared to null when it closes this way.
        assertNull(LightAppContainerActivity.curLightApp.value)
    }

    private fun intentFor(app: LightApp) =
        Intent(RuntimeEnvironment.getApplication(), LightAppContainerActivity::class.java).putExtra("keyLightApp", app)

    private fun all(activity: FragmentActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return activity.supportFragmentManager.fragments.flatMap { walk(it) }
    }

    /**
     * Idles first so posted click work has queued its start; starts of other classes are consumed
     * and dropped, and first throws if none matches.
     */
    private fun nextStarted(className: String): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.first { it.component?.className == className }
    }

    /**
     * Builds the given class to the visible state and records the controller in started.
     */
    private fun open(cls: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(cls, intent).setup().visible().also { started += it }.get()
}
