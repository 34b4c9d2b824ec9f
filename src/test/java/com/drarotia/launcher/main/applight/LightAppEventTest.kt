/*
 * Follows the light-app store from its home page's games tile to the event page, checks the app
 * names listed there, and checks that tapping one starts the container with that app. Each screen
 * is reached the way the app reaches it: a route call or a tap leaves a start Intent queued on
 * Robolectric's shadow application, nextStarted idles the main looper and pulls queued intents
 * until one names the wanted activity, and open builds that activity to the visible state and
 * records its controller in started. Fragments are looked up with fragment, which searches the
 * whole fragment tree, nested children included.
 */
package com.drarotia.launcher.main.applight

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeItemItemBinding
import com.drarotia.launcher.main.applight.appstore.event.LightAppStoreEventFragment
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import com.sf.base.LightAppOuterClass.LightApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The light-app store's event page (/light/appstore/event), opened from a category tile of the store's home page. */
class LightAppEventTest : AppTestBase() {

    @Test
    fun theGamesTileListsTheServersAppsOfItsEventAndATapRunsOneInTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric the route only queues the start request; nothing is created until
        // nextStarted collects the Intent and open builds it.
        app.navigationV2("drarotia://launcher/light/appstore")
        val store = open(nextStarted(FragmentHostActivity::class.java.name))
        val home = LayoutFragmentLightAppstoreHomeBinding.bind(fragment<LightAppStoreHomeFragment>(store).requireView())
        // The first row holds the four category tiles; the fourth is the games one.
        val games = LayoutFragmentLightAppstoreHomeItemItemBinding.bind(waitForValue { (home.container.getChildAt(0) as? ViewGroup)?.getChildAt(3) })
        // Compared with the string resource rather than a literal, so the check follows whatever
        // text the resources give the tile.
        assertEquals(app.getString(R.string.light_app_game_title), games.name.text.toString())
        tap(games.root)

        // The tile's tap queues a second FragmentHostActivity start; that Intent is built into its
        // own activity and the event fragment is searched for there.
        val event = LayoutFragmentLightAppstoreEventBinding.bind(fragment<LightAppStoreEventFragment>(open(nextStarted(FragmentHostActivity::class.java.name))).requireView())
        assertEquals(app.getString(R.string.light_app_game_title), event.title.text.toString())
        val list = event.content
        // takeIf keeps the block null until the list has bound at least one row; names are read in
        // child order.
        val names = waitForValue { (0 until list.childCount).map { LayoutFragmentLightAppstoreEventItemBinding.bind(list.getChildAt(it)).name.text.toString() }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Games site 1", "Games site 4", "Games site 7", "Games site 10"), names)

        // Child 1 is "Games site 4", so the container must be given the app with id "4".
        tap(list.getChildAt(1))
        // getSerializableExtra(String) is deprecated from API 33 in favour of the typed overload,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val run = nextStarted(LightAppContainerActivity::class.java.name).getSerializableExtra("keyLightApp") as LightApp
        assertEquals("4", run.id)
    }

    /**
     * reified lets the is-T check run at runtime; fragments whose view is still null are skipped,
     * and the cast to T? gives null when nothing matches yet.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        waitForValue { (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { walk(it) }.firstOrNull { it is T && it.view != null } as T? }

    /**
     * Depth-first, each fragment listed before its children, so the first match is the outermost
     * one.
     */
    private fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }

    private fun nextStarted(className: String): Intent {
        // Idling first runs posted work, such as click handlers and navigation, so its start
        // requests are queued before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes each Intent it returns, so non-matching starts are dropped;
        // the sequence ends at the first null and first throws if no Intent matched.
        return generateSequence { app.nextStartedActivity }.first { it.component?.className == className }
    }

    /**
     * setup runs the activity through create, start and resume, and visible attaches its window so
     * views are laid out and can be tapped.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
}
