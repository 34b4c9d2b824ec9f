/*
 * Runs the app store screens against the local server's app catalogue on a 1280x720dp landscape
 * configuration, with one test switched to portrait. Each test opens a route with openRoute, finds
 * its page with page, which searches the fragment tree including child fragments, and then reads
 * adapter contents, which do not depend on which rows are laid out. The tests cover the landscape
 * top page and one category's list, the detail page's data and its download ending in the
 * installer, the detail keeping its data when its view is recreated, a search by name, and the
 * portrait store's recommend, classify and ranking tabs.
 */
package com.drarotia.launcher.main.appstore

import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.appstore.port.AppSearchFragment
import com.drarotia.launcher.main.appstore.port.AppStoreFragmentPortrait
import com.drarotia.launcher.main.appstore.port.ClassifyFragment
import com.drarotia.launcher.main.appstore.port.RecommendFragment
import com.drarotia.launcher.main.appstore.port.TopAdapter
import com.drarotia.launcher.main.appstore.port.TopFragment
import com.drarotia.launcher.databinding.LayoutFragmentClassifyBinding
import com.drarotia.launcher.tap
import com.drarotia.launcher.main.appstore.port.RecommendItemAdapter
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment
import com.drarotia.launcher.openRoute
import com.calvatix.launcher.downloader.DownloadManager
import com.drarotia.launcher.waitForValue
import com.sf.base.sfgj.Sfgj
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The app store (/appstore: the head unit's landscape store, and the portrait one), the app detail (/app) with its
 * download button, the app search (/app/search) and the app manager's downloads (/app/manager),
 * against the local server's app catalogue.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppStoreTest : AppTestBase() {

    @Test
    fun theStoreShowsEachTypesTopAppsAndACategorysApps() {
        val store = page<AppStoreFragment>(openRoute("drarotia://launcher/appstore", started))
        // It opens at its "top" page: one column per app type, its three most downloaded apps, and the week's picks.
        val top = waitForValue { store.childFragmentManager.fragments.firstOrNull { it is AppStoreTopFragment } }
        val columns = LayoutFragmentAppstoreTopBinding.bind(top.requireView()).content
        // Each child is cast to a type column and keyed by its title; associate keeps only the
        // last column for a repeated title, and takeIf waits until at least one column exists.
        val shown = waitForValue {
            (0 until columns.childCount).map { columns.getChildAt(it) as AppStoreTopFragment.AppStoreTopTypeView }
                .associate { c -> c.binding.titleType.text.toString() to (c.binding.contentType.adapter as AppStoreTopFragment.AppStoreTopTypeView.AppStoreTopTypeAdapter).items.map { it.title } }
                .takeIf { it.isNotEmpty() }
        }
        // The type columns show three apps each, while the weekly picks column shows all eight.
        assertEquals(
            mapOf(
                "Navigation" to listOf("Lane Finder", "Road Map", "Drive Guide"),
                "Music" to listOf("Radio Wave", "Beat Car", "Tune Box"),
                "Video" to listOf("Short Play", "Clip View", "Movie Go"),
                "Tools" to listOf("Speed Meter", "Cleaner", "File Manager"),
                "Weekly picks" to listOf("Road Map", "Drive Guide", "Tune Box", "Radio Wave", "Clip View", "Movie Go", "File Manager", "Speed Meter"),
            ),
            shown
        )
        // The user picks the Tools category in the menu.
        val menu = LayoutFragmentAppstoreBinding.bind(store.requireView()).menuContent
        letTapWindowPass()
        // menuItems pairs each key with its entry, and its index is used as the menu child's
        // index, so the menu must be laid out in the same order as the list.
        menu.getChildAt(store.menuItems.indexOfFirst { it.first == "tool" }).performClick()
        // Several item fragments can exist at once; isResumed picks the one now shown.
        val tools = waitForValue { store.childFragmentManager.fragments.firstOrNull { it is AppStoreItemFragment && it.isResumed } }
        val list = LayoutFragmentAppstoreItemBinding.bind(tools.requireView()).content
        // Read from the adapter's data rather than the rows, so apps not yet laid out still count.
        val titles = waitForValue { (list.adapter as AppStoreItemFragment.AppStoreItemAdapter).apps.map { it.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("File Manager", "Speed Meter", "Cleaner"), titles)
    }

    @Test
    fun theDetailShowsTheAppAndItsDownloadEndsInTheInstaller() {
        // The device has room for the download.
        val saveDir = DownloadManager.config.saveDir
        // 100,000 total, free and available blocks are registered for the save directory, so the
        // free-space check before downloading passes.
        ShadowStatFs.registerStats(saveDir, 100_000, 100_000, 100_000)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val detail = page<AppDetailFragment>(openRoute("drarotia://launcher/app?package_name=com.example.tools.cleaner", started))
        val binding = LayoutFragmentAppdetailBinding.bind(detail.requireView())
        // An empty title means the app has not loaded yet.
        waitForValue { binding.title.text.takeIf { it.isNotEmpty() } }
        assertEquals("Cleaner", binding.title.text.toString())
        assertEquals("Example Labs", binding.comp.text.toString())
        // Not installed: the button offers the download.
        val button = binding.download.binding
        assertEquals("Download", button.button.text.toString())
        letTapWindowPass()
        button.root.performClick()
        // The apk is downloaded from the server, then handed to the package installer.
        val install = waitForValue { generateSequence { app.nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" } }
        val apk = File(DownloadManager.getTask("com.example.tools.cleaner")!!.fileList[0].filePath)
        // The installer's URI must name the downloaded file, and the file must not be empty.
        assertTrue(requireNotNull(install.data?.path).endsWith(apk.name))
        assertTrue(apk.length() > 0)
    }

    @Test
    fun theDetailKeepsTheLoadedAppWhenItsViewIsMadeAgain() {
        val detail = page<AppDetailFragment>(openRoute("drarotia://launcher/app?package_name=com.example.tools.cleaner", started))
        waitForValue { LayoutFragmentAppdetailBinding.bind(detail.requireView()).title.text.takeIf { it.isNotEmpty() } }
        // The user goes on and comes back: the page's view is made again, the page kept.
        detail.parentFragmentManager.beginTransaction().detach(detail).commitNow()
        detail.parentFragmentManager.beginTransaction().attach(detail).commitNow()
        // Read without waiting, so the recreated view must be filled from the data the fragment
        // kept rather than from a new request.
        assertEquals("Cleaner", LayoutFragmentAppdetailBinding.bind(detail.requireView()).title.text.toString())
    }

    @Test
    fun theSearchFindsAnAppByName() {
        val search = page<AppSearchFragment>(openRoute("drarotia://launcher/app/search", started))
        search.binding.edit.text = "tune"
        // Sends the search action as the keyboard's search key would.
        search.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.binding.result
        // The adapter is null until set, and its items are read as Sfgj.AppInfo.
        val titles = waitForValue { (results.adapter as? RecommendItemAdapter)?.apps?.map { (it as Sfgj.AppInfo).title }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Tune Box"), titles)
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun thePortraitStoreShowsItsBannersRecommendationsCategoriesAndRankings() {
        val host = openRoute("drarotia://launcher/appstore", started)
        val tabs = page<AppStoreFragmentPortrait>(host).binding!!.appstoreKindTab
        // It opens at Recommend: the server's recommended apps as banners and as a list.
        val recommend = page<RecommendFragment>(host).binding
        val picks = listOf("Road Map", "Drive Guide", "Tune Box", "Radio Wave", "Clip View", "Movie Go", "File Manager", "Speed Meter")
        // realCount counts the banner's data items, and getData reads each by its data position.
        assertEquals(picks, waitForValue {
            (recommend.recommendBanner.adapter as BannerAdapter<*, *>?)?.let { a -> (0 until a.realCount).map { (a.getData(it) as Sfgj.AppRecommend).title } }
        })
        // The list below the banner shows the same eight recommended apps in the same order.
        assertEquals(picks, waitForValue { (recommend.recommendApp.adapter as RecommendItemAdapter?)?.apps?.map { (it as Sfgj.AppRecommend).title } })
        // Classify: the music category's apps.
        tap(tabs.getTabAt(1)!!.view)
        val menu = LayoutFragmentClassifyBinding.bind(page<ClassifyFragment>(host).requireView()).menuContent
        // Menu child 1 is the music category, as the type argument checked next shows.
        tap(menu.getChildAt(1))
        // Only the resumed page whose type argument is "music" is taken, since other category
        // pages can coexist.
        val music = waitForValue { (host as FragmentActivity).supportFragmentManager.all().firstOrNull { it is AppStoreItemFragment && it.isResumed && it.arguments?.getString("type") == "music" } }
        assertEquals(listOf("Radio Wave", "Beat Car", "Tune Box"), waitForValue {
            (LayoutFragmentAppstoreItemBinding.bind(music.requireView()).content.adapter as AppStoreItemFragment.AppStoreItemAdapter).apps.map { it.title }.takeIf { it.isNotEmpty() }
        })
        // Ranking: one tab per list, the first shown; the user picks "Top rated".
        tap(tabs.getTabAt(2)!!.view)
        val top = page<TopFragment>(host).binding
        // Yields null until the ranking adapter is set.
        fun shown() = (top.appTopRlv.adapter as TopAdapter?)?.items?.map { it.title }
        // The first ranking, "Downloads", is shown before any menu pick.
        assertEquals(listOf("Speed Meter", "Short Play", "Clip View", "Radio Wave", "Lane Finder"), waitForValue { shown() })
        assertEquals(listOf("Downloads", "Newest", "Top rated"), (0 until top.menu.childCount).map { (top.menu.getChildAt(it) as android.widget.TextView).text.toString() })
        tap(top.menu.getChildAt(2))
        // shown is read here without waiting, so the new ranking must already be in the adapter
        // when the tap returns.
        assertEquals(listOf("Drive Guide", "Radio Wave", "Movie Go", "Speed Meter", "Road Map"), shown())
    }

    /** The routed page, or the page inside it for a container. */
    private inline fun <reified T : Fragment> page(host: Activity): T = waitForValue {
        (host as FragmentActivity).supportFragmentManager.all().firstOrNull { it is T && it.view != null } as T?
    }

    /**
     * Recursive, each fragment listed before its children, so page's first match is the outermost
     * fragment of that type.
     */
    private fun androidx.fragment.app.FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

}
