/*
 * Runs the store's wallpaper flows end to end against the local server: search, a detail and its
 * apply page, favourites, a designer's profile and a lock-screen style. Most tests log in, open a
 * page by its route and take the next page from openNext. Meanwhile fragment and idsWhenLoaded
 * wait for a fragment or a paged list to be ready. The wallpapers for a detail page come straight
 * from the server through wallpapers. The private tap moves the main looper's clock on before each
 * click.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.logIn
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.waitForValue
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentSerarchBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperApplyBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailV2Binding
import com.drarotia.launcher.main.themestore.user.DesignerProfileFragment
import com.drarotia.launcher.main.themestore.user.TabDesignerDynamicWallpaperFragment
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.hot.FavoriteModel
import com.drarotia.launcher.main.themestore.v2.mine.MineFavoriteFragment
import com.drarotia.launcher.main.themestore.v2.search.SearchFragment
import com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The v2 store's wallpaper jobs: search, detail and apply, favourites, the designer profile, lock-screen styles. */
class WallpaperStoreJobsTest : AppTestBase() {

    @Test
    fun aSearchListsTheMatchingDynamicWallpapersAndKeepsTheWordInHistory() {
        // A wallpaper opens for a logged-in user only.
        logIn()
        val search = fragment<SearchFragment>(openRoute("drarotia://launcher/search", started))
        val binding = LayoutFragmentSerarchBinding.bind(search.requireView())
        binding.etInput.setText("anime")
        tap(binding.tvSearch)
        val results = fragment<SearchResultFragment>(openNext(started))
        // The results open at the Dynamic tab.
        assertEquals(listOf("12", "32"), idsWhenLoaded(results.binding.recyclerView) { it.isNotEmpty() })
        // Search history is kept in SPUtils under stringList as comma-terminated words, so a
        // single search for anime is stored as "anime," with its trailing comma.
        assertEquals("anime,", SPUtils.getInstance().getString("stringList"))
        // A result opens the wallpaper's detail.
        tap(results.binding.recyclerView.also { layOut() }.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(fragment<WallpaperDetailFragment>(openNext(started)).isAdded)
    }

    @Test
    fun aWallpaperDetailsApplySetsTheHomeWallpaper() {
        // The apply page is for a logged-in user only.
        logIn()
        // The detail needs a whole WallpaperV3, so one is taken from the server's first page of 60
        // with dynamic = 0.
        val wallpaper = wallpapers().first { it.id == "5" }
        val detail = fragment<WallpaperDetailFragment>(openRoute("drarotia://launcher/wallpaper/detail/v2", started, WallpaperDetailFragment.createArguments(wallpaper)))
        val binding = LayoutFragmentWallpaperDetailV2Binding.bind(detail.requireView())
        // The apply block is a group of views; the view behind its first referenced id is the one
        // tapped.
        tap(binding.root.findViewById<View>(binding.applyBlock.referencedIds.first())!!)
        val apply = openNext(started)
        val page = fragment<WallpaperApplyFragment>(apply)
        tap(LayoutFragmentWallpaperApplyBinding.bind(page.requireView()).applyButton)
        waitForValue { WallpaperService.getInstance().currentWallpaper.value?.item?.id?.takeIf { it == "5" } }
        // The apply page closes once the wallpaper is set.
        waitForValue { apply.isFinishing.takeIf { it } }
    }

    @Test
    fun aFavouriteIsListedInMineUntilItIsRemoved() {
        logIn()
        // Id 8 is looked for among the wallpapers fetched with dynamic = 1.
        val wallpaper = wallpapers(dynamic = 1).first { it.id == "8" }
        val detail = fragment<WallpaperDetailFragment>(openRoute("drarotia://launcher/wallpaper/detail/v2", started, WallpaperDetailFragment.createArguments(wallpaper)))
        val icon = LayoutFragmentWallpaperDetailV2Binding.bind(detail.requireView()).favoriteIcon
        tap(icon)
        waitForValue { FavoriteModel.getFavorite("8")?.takeIf { it.favorite } }
        favouritesListed(listOf("8"))
        tap(icon)
        waitForValue { FavoriteModel.getFavorite("8")?.takeIf { !it.favorite } }
        // (The page's empty list can't be told from one not loaded yet: ask the server as the page does.)
        assertEquals(emptyList<String>(), runBlocking {
            // Queried directly after the second tap, the server must hold no favourite ids at all.
            ApiClient.createService(WallpaperServiceV2::class.java).getFavoriteWallpapers("live_wallpaper", 1, 30).invoke()!!.listList.map { it.id }
        })
    }

    @Test
    fun aDoubleTapOnTheWallpaperTogglesItsFavourite() {
        logIn()
        val wallpaper = wallpapers().first { it.id == "5" }
        val host = openRoute("drarotia://launcher/wallpaper/detail/v2", started, WallpaperDetailFragment.createArguments(wallpaper))
        val root = waitForValue { fragment<WallpaperDetailFragment>(host).requireView().takeIf { it.width > 0 } }
        // Two quick taps on the wallpaper, away from the page's buttons, as the screen delivers them.
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        // Each tap's events carry that tap's down time. dt - dt % 150 gives 0 for the events at 0
        // and 50 ms and 150 for those at 150 and 200 ms, so the two taps start at t and t + 150.
        // Every event lands 10 pixels in from the view's bottom-right corner.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP).forEach { (dt, action) ->
            MotionEvent.obtain(t + dt - dt % 150, t + dt, action, at[0] + root.width - 10f, at[1] + root.height - 10f, 0)
                .also { host.dispatchTouchEvent(it) }.recycle()
        }
        // Only the change is checked: wallpaper 5's favourite must end opposite to what the server
        // first reported, whichever way it started.
        waitForValue { FavoriteModel.getFavorite("5")?.takeIf { it.favorite != wallpaper.favorite } }
    }

    @Test
    fun aDesignersProfileShowsTheDesignerAndTheirDynamicWallpapers() {
        // The profile is chosen by the integer under key-user-id; user 1 is expected to be named
        // Lin Studio.
        val host = openRoute("drarotia://launcher/user_profile", started, Bundle().apply { putInt("key-user-id", 1) })
        val profile = fragment<DesignerProfileFragment>(host)
        waitForValue { profile.binding.nickName.text.toString().takeIf { it == "Lin Studio" } }
        val tab = waitForValue { profile.childFragmentManager.fragments.firstOrNull { it is TabDesignerDynamicWallpaperFragment } }
        val list = waitForValue { tab.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        assertEquals(listOf("4", "8", "12", "16", "20", "24", "28", "32", "36", "40"), idsWhenLoaded(list) { it.size == 10 })
    }

    @Test
    fun aLockScreenStyleChosenFromTheStoreIsApplied() {
        logIn()
        val store = openRoute("drarotia://launcher/theme/store?tab-index=4", started) as FragmentActivity
        val tab = waitForValue {
            // The lock-screen tab is a child of a top-level fragment, so the child fragment
            // managers of every top-level fragment are searched.
            store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is com.drarotia.launcher.main.themestore.v2.lock.TabLockScreenFragment }
        }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // More than one item must be in, since position 1 is tapped next.
        waitForValue { list.adapter?.takeIf { it.itemCount > 1 } }
        layOut()
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        tap(second)
        val preview = fragment<LockScreenPreviewFragment>(openNext(started))
        waitForValue { preview.binding.apply.takeIf { it.isEnabled } }
        tap(preview.binding.apply)
        // Choosing position 1 is expected to save themeLockScreen2 under keyCurrentLockScreen.
        assertEquals("themeLockScreen2", SPUtils.getInstance().getString("keyCurrentLockScreen"))
    }

    /** The user's favourites page lists these (its Dynamic tab first). */
    private fun favouritesListed(ids: List<String>) {
        // Opens the favourites page anew and waits until its loaded ids equal the given list
        // exactly, so an extra or missing id keeps it waiting.
        val page = fragment<MineFavoriteFragment>(openRoute("drarotia://launcher/mine/favorite", started))
        idsWhenLoaded(page.requireView().findViewById(R.id.recycler_view)!!) { it == ids }
    }

    /**
     * Blocks the test thread on the server call; a null result from invoke fails with a
     * NullPointerException from the !!.
     */
    private fun wallpapers(dynamic: Int = 0): List<WallpaperV3> = runBlocking {
        ApiClient.createService(WallpaperServiceV2::class.java).getWallpapers(page = 1, pageSize = 60, dynamic = dynamic).invoke()!!.listList
    }

    private fun idsWhenLoaded(list: RecyclerView, done: (List<String>) -> Boolean): List<String> = waitForValue {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? PagingDataAdapter<WallpaperV3, *> ?: return@waitForValue null
        adapter.snapshot().items.map { it.id }.takeIf(done)
    }

    private fun tap(view: View) {
        // Both are called with 0. The main looper's clock then moves on two seconds before the
        // click, so no tap ever follows the previous one with no time passed.
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Moves the main looper's clock on half a second and runs what falls due, which gives a
     * RecyclerView time to lay out its rows.
     */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Takes the first fragment of type T only; the cast assumes the host is a FragmentActivity.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        waitForValue { (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T? }
}
