package com.drarotia.launcher.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.launch
import com.drarotia.launcher.longPress
import com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment
import com.drarotia.launcher.main.home.plugins1.WeTapPluginItemAdapter
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The WeTap plugin centre, opened from the "+" of an empty slot of the WeTap home's grid. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WeTapPluginCenterTest : AppTestBase() {

    @Test
    fun theCentreListsTheServersWidgetsAndTheChosenOneFillsTheEmptySlot() {
        val page = weTapHome(started)
        assertTrue(waitFor { grid(page).count { it.getTag(R.id.plugin_name) != null } == 3 })
        val scroll = page.requireView().findViewById<View>(R.id.scroll_container)!!
        longPress(scroll)
        tap(grid(page).first().getTag(R.id.plugin_delete) as View)
        try {
            // The calendar's 4x2 cell is now an empty slot; in edit mode again, its "+" opens the centre.
            assertTrue(waitFor { grid(page).firstOrNull()?.currentThemePlugin?.id == 0 })
            longPress(scroll)
            val add = grid(page).first().getTag(R.id.plugin_add) as View
            assertTrue(add.isShown)
            tap(add)
            val host = launch(nextStarted(FragmentHostActivity::class.java.name), started)
            val center = (host as FragmentHostActivity).supportFragmentManager.fragments.filterIsInstance<WeTapPluginCenterFragment>().single()

            // The server's widget types for a 4x2 slot are the tabs; the first one's 4x2 widgets are listed: WeTap's own
            // (style_1_N), which its cells draw, not U-tab-pro's.
            val tabs = center.binding.tabLayout
            assertTrue(settled { tabs.tabCount == 3 })
            assertEquals(listOf("Clock", "Weather", "Music"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            val list = center.binding.recyclerview
            val items = (list.adapter as WeTapPluginItemAdapter).items
            assertTrue(waitFor { items.size == 2 })
            assertEquals(listOf("Calendar 4x2", "Day word 4x2"), items.map { it.name })

            list.scrollToPosition(1)
            // Choosing the day word card saves it on the server in the slot, closes the centre and fills the slot.
            tap(item(list, "Day word 4x2").findViewById<View>(R.id.add)!!)
            assertTrue(waitFor { host.isFinishing })
            val saved = runBlocking { ApiClient.createService(ApiThemeService::class.java).getUserThemePlugins(PluginViewModel.getThemeId()).invoke() }!!
            assertEquals(514, saved.listList.single { it.locationX == 0 && it.locationY == 0 }.id)
            assertTrue(waitFor { grid(page).firstOrNull()?.currentThemePlugin?.id == 514 })
            assertTrue(waitFor { (grid(page).first().getTag(R.id.plugin_name) as? TextView)?.text == "Day word 4x2" })
        } finally {
            // The server keeps the layout for the rest of the run: the calendar goes back to its cell.
            runBlocking { ApiClient.createService(ApiThemeService::class.java).addUserThemePlugin(0, 0, 513, PluginViewModel.getThemeId()).invoke() }
        }
    }

    @Test
    fun theStoreButtonOfWeTapsNavigatorBarShowsARedDotWhenTheServerHasNewThemes() {
        // The built-in WeTap home's bottom row (6) holds the navigator bar.
        HomeThemeService.getInstance().setCurTheme("theme_we_tap")
        val service = ApiClient.createService(ApiThemeService::class.java)
        runBlocking { service.addUserThemePlugin(0, 6, 590, PluginViewModel.getThemeId()).invoke() }
        // The app scans its apps once the privacy agreement is accepted: the bar's app cells come from them.
        LocalAppService.getInstance().init(App.getInstance())
        try {
            val activity = weTapHome(started).requireActivity()
            val bar = waitForValue {
                activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PluginAppBarFragment>()
                    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NavigatorBarThemeWetapFragment>().firstOrNull()?.takeIf { it.view != null }
            }
            // The server counts new themes: the store's app cell shows its red dot (the settings cell may show the update's),
            // and the cell's icon opens the theme store.
            val dot = waitForValue { ReflectionHelpers.getField<View?>(bar, "wallpaperDot")?.takeIf { it.isShown } }
            tap(((dot.parent as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0))
            val route = nextStarted(FragmentHostActivity::class.java.name).getSerializableExtra("routerConfig") as RouterConfig
            assertEquals(ThemeStoreFragmentV2::class.java.name, route.clazzName)
        } finally {
            // The server leaves an empty slot (no style) in row 6, where the bar shows nothing.
            runBlocking { service.removeUserThemePlugin(0, 6, 590, PluginViewModel.getThemeId()).invoke() }
        }
    }

    /** The shown card of the centre's list titled [title]. */
    private fun item(list: RecyclerView, title: String) = waitForValue { (0 until list.childCount).map { list.getChildAt(it) }
        .singleOrNull { it.findViewById<TextView>(R.id.title)!!.text == title } }
}
