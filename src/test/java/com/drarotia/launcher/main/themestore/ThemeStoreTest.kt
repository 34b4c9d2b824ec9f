package com.drarotia.launcher.main.themestore

import android.os.Bundle
import com.drarotia.launcher.AppTestBase
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.fragment
import com.drarotia.launcher.openNext
import com.drarotia.launcher.settled
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.tap
import com.drarotia.launcher.main.themestore.v2.lock.TabLockScreenFragment
import com.drarotia.launcher.main.themestore.v2.setting.ThemeStoreSettingFragment
import com.drarotia.launcher.main.wallpaper.WallpaperLoopSetFragment
import org.robolectric.annotation.Config
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperAdapter
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperFragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.waitForValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.databinding.LayoutFragmentTabThemeBinding
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.main.themestore.v2.theme.TabThemeAdapter
import com.drarotia.launcher.main.themestore.v2.theme.TabThemeFragment
import com.drarotia.launcher.service.account.login.AccountService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The theme store (/theme/store: its Theme and Wallpaper tabs, each tab on the landscape screen, its slideshow and settings buttons) and the theme detail (/theme/detail) against the local server. */
class ThemeStoreTest : AppTestBase() {

    @Test
    fun theThemeTabListsTheThemesOfTheChosenTag() {
        val store = openRoute("drarotia://launcher/theme/store", started) as FragmentActivity
        val page = store.supportFragmentManager.fragments.first { it is ThemeStoreFragmentV2 }
        // The store opens at its Theme tab; the first theme tag (Minimal) is the first filter.
        val tab = waitForValue { page.childFragmentManager.fragments.firstOrNull { it is TabThemeFragment } }
        val binding = LayoutFragmentTabThemeBinding.bind(tab.requireView())
        assertEquals(listOf("Sport theme 5", "Classic theme 10", "Nature theme 15"), titlesWhenLoaded(binding) { it.size == 3 })
        // The user picks the Tech tag.
        val tags = binding.tabItemsContainer
        (0 until tags.childCount).map { tags.getChildAt(it) as TextView }.first { it.text == "Tech" }.performClick()
        assertEquals(
            listOf("Nature theme 3", "Classic theme 4", "Sport theme 8", "Nature theme 9", "Classic theme 13", "Sport theme 14"),
            titlesWhenLoaded(binding) { "Nature theme 3" in it })
    }

    @Test
    fun theWallpaperTabListsTheStaticWallpapersOfTheFirstTag() {
        val store = openRoute("drarotia://launcher/theme/store?tab-index=3", started) as FragmentActivity
        val page = store.supportFragmentManager.fragments.first { it is ThemeStoreFragmentV2 } as ThemeStoreFragmentV2
        val tab = waitForValue { page.childFragmentManager.fragments.firstOrNull { it.javaClass == TabWallpaperFragment::class.java } } as TabWallpaperFragment
        val list = tab.binding.recyclerView
        // The first wallpaper tag (Scenery), every ratio, static wallpapers only, once the tags are
        // in (the list may first show every static wallpaper). (The Lock screen tab beside it is
        // laid out too.)
        val scenery = listOf("5", "10", "15", "25", "30", "35")
        waitForValue { (list.adapter as? TabWallpaperAdapter)?.snapshot()?.items?.map { it.id }?.takeIf { it == scenery } }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    fun theLandscapeStoreOpensAtEachTabItsGridsInColumnsAndItsButtonsOpenTheirPages() {
        for (tab in 0..5) {
            val store = openRoute("drarotia://launcher/theme/store?tab-index=$tab", started) as FragmentActivity
            val page = store.supportFragmentManager.fragments.first { it is ThemeStoreFragmentV2 } as ThemeStoreFragmentV2
            assertTrue(settled { page.binding.viewPager.currentItem == tab && page.childFragmentManager.fragments.size > 1 })
            if (tab == 4) {
                // The lock screens fill the page in as many 226 dp columns as fit (1280 dp: 5).
                val locks = page.childFragmentManager.fragments.first { it is TabLockScreenFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerview)
                assertTrue(settled { (locks.layoutManager as GridLayoutManager).spanCount == 5 })
            }
        }
        // The slideshow and settings buttons above the pages (past the Mine tab's login page).
        val page = fragment<ThemeStoreFragmentV2>(started.last().get())
        startedActivities()
        tap(page.requireView().findViewById<View>(R.id.loop_button))
        assertTrue(fragment<WallpaperLoopSetFragment>(openNext(started)).isAdded)
        tap(page.requireView().findViewById<View>(R.id.setting_button))
        assertTrue(fragment<ThemeStoreSettingFragment>(openNext(started)).isAdded)
    }

    @Test
    fun aThemeDetailAsksForLoginThenShowsTheTheme() {
        val detail = openDetail(2)
        val title = detail.binding.themeTitle
        waitForValue { title.text.takeIf { it.isNotEmpty() } }
        assertEquals("Sport theme 2", title.text.toString())
        // A paid theme offers its price plans.
        assertTrue(detail.priceAdapter.itemCount > 0)
    }

    @Test
    fun anUnknownThemeIdShowsTheServersErrorAndNoTheme() {
        val detail = openDetail(9999)
        // The server answers 404; the page toasts its message and fills nothing in.
        // (The login's own toast may come first.)
        waitForValue { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "theme not found" } }
        assertEquals("", detail.binding.themeTitle.text.toString())
        assertEquals(null, detail.themeGoodsDetail)
    }

    /** Opens a theme's detail as the store's items do; a logged-out user gets the QR login, scanned on its second poll. */
    private fun openDetail(id: Int): ThemeDetailFragment {
        val host = openRoute("drarotia://launcher/theme/detail", started, Bundle().apply { putInt("theme_id", id) }) as FragmentActivity
        val detail = host.supportFragmentManager.fragments.first { it is ThemeDetailFragment } as ThemeDetailFragment
        waitForValue(15_000) { AccountService.isLoggedIn().takeIf { it } }
        return detail
    }

    private fun titlesWhenLoaded(binding: LayoutFragmentTabThemeBinding, done: (List<String>) -> Boolean): List<String> = waitForValue {
        (binding.recyclerView.adapter as? TabThemeAdapter)?.snapshot()?.items?.map { it.title }?.takeIf(done)
    }

}
