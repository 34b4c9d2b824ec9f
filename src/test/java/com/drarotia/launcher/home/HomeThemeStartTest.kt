package com.drarotia.launcher.home

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.homePage
import com.drarotia.launcher.idle
import com.drarotia.launcher.install
import com.drarotia.launcher.longPress
import com.drarotia.launcher.live2d.theme.Live2dThemeFragment
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.home.HomeFragment
import com.drarotia.launcher.main.home.HomeTheme1Fragment
import com.drarotia.launcher.main.home.plugin.HomePinPluginMusic
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme1Binding
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.main.home.HomeTheme2Fragment
import com.drarotia.launcher.main.home.HomeTheme2SecondSubFragment
import com.drarotia.launcher.main.home.HomeTheme3Fragment
import com.drarotia.launcher.main.home.HomeTheme4Fragment
import com.drarotia.launcher.main.home.HomeThemeWetapFragment
import com.drarotia.launcher.main.home.selectedPage
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2FirstSubFragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2Fragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2SecondSubFragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2SecondSubFragment.HomeTheme2AppAdapter
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.bean.LocationSizeBean
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.openHome
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.tap
import com.drarotia.launcher.u_tab_pro.UTabProFragment
import com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment
import com.drarotia.launcher.u_tab_pro2.child.ChildEditableFragment
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home of each theme, started as Android starts it: HOME opens the manifest's home activity
 * (OneDotThemeInterceptorActivity), which opens the theme container for the themes it lists and
 * MainActivity, whose HomeContainerFragment picks the page, for the built-in ones.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeThemeStartTest : AppTestBase() {

    /** With [theme] current, HOME opens [host]; the page [host] then shows. */
    private inline fun <reified P : Fragment> home(theme: String, host: Class<out FragmentActivity>): P {
        HomeThemeService.getInstance().setCurTheme(theme)
        return homePage<P>(openHome(host, started)).also { assertTrue(it.requireView().isShown) }
    }

    private fun cards(page: Fragment, container: Int) = page.requireView().findViewById<ViewGroup>(container)!!.childCount

    @Test
    fun uTabProShowsTheCardsTheServerLaysOut() {
        val page = home<UTabProFragment>("U-tab-pro", PlusOneXThemeContainerActivity::class.java)
        assertTrue(waitFor { cards(page, R.id.widget_container) > 0 })
    }

    @Test
    fun uTabPro2ShowsTheServerCardsOnItsFirstPage() {
        val page = home<UTabPro2Fragment>("U-tab-pro2.0", PlusOneXThemeContainerActivity::class.java)
        val grid = page.childFragmentManager.fragments.filterIsInstance<ChildEditableFragment>().single()
        assertTrue(waitFor { cards(grid, R.id.widget_components) > 0 })
    }

    @Test
    fun live2dThemesLoadTheirFigurePage() {
        for ((theme, page) in listOf("live2d_launcher_1" to Live2dThemeFragment::class.java, "live2d_launcher_2" to Live2dTheme2Fragment::class.java)) {
            val shown = home<Fragment>(theme, PlusOneXThemeContainerActivity::class.java)
            assertTrue(theme, page.isInstance(shown))
            val url = shadowOf(shown.requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl
            assertTrue(url, url.startsWith(ApiConfig.live2dPageUrl))
        }
    }

    @Test
    fun theme0() { home<HomeFragment>("theme_0", MainActivity::class.java) }

    /** With the map picture-in-picture on (the launcher settings' switch), theme 0's home, once up, saves its map area as the float map's origin, then asks for the map again. */
    @Test
    fun theme0SavesItsMapAreaAsTheFloatMapsOrigin() {
        FloatAmapController.getInstance().setupMode(2, sendEvent = true)
        val restores = Restores().also { EventBus.getDefault().register(it) }
        try {
            home<HomeFragment>("theme_0", MainActivity::class.java)
            idle(1000) // key_map_pip_delay_time's default second
            assertTrue(restores.origins.toString(), restores.origins.any { it.x > 0 && it.y > 0 && it.width > 0 && it.height > 0 })
        } finally {
            EventBus.getDefault().unregister(restores)
        }
    }

    /** The float map's origin as each request to show the map again finds it. */
    class Restores {
        val origins = mutableListOf<LocationSizeBean>()

        @Subscribe
        fun restore(event: EventRestoreFloatAmapShowState) { origins += FloatAmapController.loadOriginLocation() }
    }

    @Test
    fun theme1() { home<HomeTheme1Fragment>("theme_1", MainActivity::class.java) }

    @Test
    fun theme1sMusicTileStopsObservingThePlayerOnceRemoved() {
        val page = home<HomeTheme1Fragment>("theme_1", MainActivity::class.java)
        val row = LayoutFragmentHomeTheme1Binding.bind(page.requireView()).pinApp
        val music = waitForValue { (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { it is HomePinPluginMusic } }
        val lyrics = LyricManager.getInstance().lyricCacheView
        assertTrue(lyrics.hasObservers())
        row.removeView(music)
        assertFalse(lyrics.hasObservers())
    }

    @Test
    fun theme2() { home<HomeTheme2Fragment>("theme_2", MainActivity::class.java) }

    // On a portrait display theme_2's home is its portrait page, whose first page holds the status bar.
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun theme2Portrait() {
        val page = home<PortHomeTheme2Fragment>("theme_2", MainActivity::class.java)
        assertTrue(waitFor { page.childFragmentManager.fragments.filterIsInstance<PortHomeTheme2FirstSubFragment>()
            .any { first -> first.childFragmentManager.fragments.any { it is StatusBarTheme2Fragment && it.requireView().isShown } } })
    }

    // On its second page a long press puts the app grid in delete mode; the next tap ends it, so the tap after launches the app.
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun theme2PortraitLeavesDeleteModeOnTheNextTap() {
        val pkg = "com.example.carmusic"
        install(pkg, "Car music")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        assertTrue(waitFor { LocalAppService.getInstance().apps.value.orEmpty().any { it.pkg == pkg } })
        val page = home<PortHomeTheme2Fragment>("theme_2", MainActivity::class.java)
        page.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false)
        try {
            val grid = waitForValue { page.childFragmentManager.fragments.filterIsInstance<PortHomeTheme2SecondSubFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
            val tile = { waitForValue { grid.findViewHolderForAdapterPosition((grid.adapter as HomeTheme2AppAdapter).items.indexOfFirst { (it as? LocalAppFolder.App)?.app?.pkg == pkg })?.itemView } }
            longPress(tile())
            tap(tile())
            startedActivities()
            tap(tile())
            assertTrue(startedActivities().any { it.component?.packageName == pkg })
        } finally {
            selectedPage = 0 // the remembered page outlives the test; the other homes open on the first
        }
    }

    // The landscape second page too: a long press puts the app grid in delete mode; the next tap ends it, so the tap after launches the app.
    @Test
    fun theme2LeavesDeleteModeOnTheNextTap() {
        val pkg = "com.example.carmusic"
        install(pkg, "Car music")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        assertTrue(waitFor { LocalAppService.getInstance().apps.value.orEmpty().any { it.pkg == pkg } })
        val page = home<HomeTheme2Fragment>("theme_2", MainActivity::class.java)
        page.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false)
        try {
            val grid = waitForValue { page.childFragmentManager.fragments.filterIsInstance<HomeTheme2SecondSubFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter!!.itemCount > 0 } }
            grid.scrollToPosition(grid.adapter!!.itemCount - 1) // installed apps follow the built-in entries
            val tile = { waitForValue { (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Car music" } } }
            longPress(tile())
            tap(tile())
            startedActivities()
            tap(tile())
            assertTrue(startedActivities().any { it.component?.packageName == pkg })
        } finally {
            selectedPage = 0 // the remembered page outlives the test; the other homes open on the first
        }
    }

    @Test
    fun theme3() { home<HomeTheme3Fragment>("theme_3", MainActivity::class.java) }

    @Test
    fun theme4() { home<HomeTheme4Fragment>("theme_4", MainActivity::class.java) }

    @Test
    fun weTapShowsTheServerCardsInItsGrid() {
        val page = home<HomeThemeWetapFragment>("theme_we_tap", MainActivity::class.java)
        assertTrue(waitFor { cards(page, R.id.plugin_container) > 0 })
    }
}
