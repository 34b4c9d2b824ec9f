package com.drarotia.launcher.main.themestore

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.databinding.LayoutFragmentTabHotBinding
import com.drarotia.launcher.idle
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.themestore.v2.hot.TabHotFragment
import com.drarotia.launcher.main.themestore.v2.hot.WallpaperFeedAdapter
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The store's Hot feed (/theme/store, tab 0): a double tap on the wallpaper shown toggles it among the user's favourites. */
class HotFeedFavouriteTest : AppTestBase() {

    @Test
    fun aDoubleTapOnTheWallpaperShownTogglesItsFavourite() {
        logIn()
        val before = "15" in favourites()
        val store = openRoute("drarotia://launcher/theme/store?tab-index=0", started) as FragmentActivity
        val hot = waitForValue { store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TabHotFragment } }
        val pager = LayoutFragmentTabHotBinding.bind(hot.requireView()).viewPager
        waitForValue { (pager.adapter as WallpaperFeedAdapter).snapshot().items.firstOrNull()?.id?.takeIf { it == "15" } }
        idle(500)
        doubleTap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        waitForValue { favourites().takeIf { ("15" in it) != before } }
    }

    private fun favourites(): List<String> = runBlocking {
        ApiClient.createService(WallpaperServiceV2::class.java).getFavoriteWallpapers(null, 1, 100).invoke()?.listList.orEmpty().map { it.id }
    }

    private fun doubleTap(view: View) {
        val t = SystemClock.uptimeMillis()
        listOf(t to MotionEvent.ACTION_DOWN, t + 50 to MotionEvent.ACTION_UP, t + 150 to MotionEvent.ACTION_DOWN, t + 200 to MotionEvent.ACTION_UP)
            .forEach { (at, action) -> MotionEvent.obtain(at, at, action, 100f, 100f, 0).also { view.dispatchTouchEvent(it) }.recycle() }
        idle(500)
    }
}
