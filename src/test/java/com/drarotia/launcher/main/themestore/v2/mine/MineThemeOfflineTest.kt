/*
 * Makes theme 13 the user's on the server and finds it in the Theme list of the store's Mine tab.
 * It then drops the active network and taps the theme. The home theme must be theme_default before
 * the tap and switch afterwards with no active network, so the theme has to come from what the
 * launcher already holds.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.logIn
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A theme of the user's, tapped in the store's Mine list with no network: the home takes it from what the launcher holds. */
class MineThemeOfflineTest : AppTestBase() {

    @Test
    fun withoutANetworkATappedThemeOfMineIsApplied() {
        logIn()
        // The free theme 13 was used once, which makes it the user's (the server's own record).
        runBlocking { ApiClient.createService(ApiThemeService::class.java).useThemeGoods(13).invoke()!! }
        val store = openRoute("drarotia://launcher/theme/store?tab-index=5", started) as FragmentActivity
        val mine = waitForValue { store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TabMineFragment } as TabMineFragment? }
        val tabs = mine.binding.tabContainer
        tap(waitForValue { (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.firstOrNull { it.text == mine.getString(R.string.theme) } })
        // Waits until goods 13 is in the Mine theme adapter; its position is then scrolled to and
        // the looper idled so its view holder exists.
        val index = waitForValue { mine.adapterMineTheme.items.indexOfFirst { it.goodsId == 13 }.takeIf { it >= 0 } }
        val list = mine.binding.refreshRecyclerView.recyclerView
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Were the home already on the tapped theme, the final check would pass without the tap
        // doing anything.
        assertEquals("theme_default", HomeThemeService.getInstance().getCurTheme())

        // The car leaves the network's reach.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(waitForValue { list.findViewHolderForAdapterPosition(index)?.itemView })
        // The current theme is the failure message, so a wrong theme is named when the check
        // fails.
        assertTrue(HomeThemeService.getInstance().getCurTheme(), waitFor { HomeThemeService.getInstance().getCurTheme() == "U-tab-pro2.0" })
    }
}
