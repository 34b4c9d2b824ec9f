/*
 * Drives the playlet search page and Mine's lists through their routes, then reads what the server
 * returned from the paging adapters' snapshots. Server state such as plays, follows and orders is
 * seeded through io() before the route is opened, so the pages load it. fragment() waits until a
 * fragment of the wanted type, with its view created, appears anywhere in the activity's fragment
 * tree. walk() flattens that tree, and videoIds() reads the video ids out of a paging adapter.
 */
package com.drarotia.launcher.theater

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.adapter.PlayLetItemPagingAdapter
import com.drarotia.launcher.adapter.PurchaseOrderAdapter
import com.drarotia.launcher.adapter.SelectablePlayLetPagingAdapter
import com.drarotia.launcher.adapter.SelectableShortVideoBasicInfo
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.home.PlayLetHomeFragment
import com.drarotia.launcher.mine.PlayLetMineFragment
import com.drarotia.launcher.mine.purchase_order.PurchaseOrderFragment
import com.drarotia.launcher.mine.watch_history.WatchHistoryFragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.repository.PlayLetService
import com.drarotia.launcher.search.PlayLetSearchFragment
import com.drarotia.launcher.tap
import com.drarotia.launcher.themes.playlet.databinding.FragmentPlayletSearchBinding
import com.drarotia.launcher.themes.playlet.databinding.FragmentWatchHistoryBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetMineBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetMyBingeWatchBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPurchaseOrderBinding
import com.drarotia.launcher.waitForValue
import com.drarotia.launcher.watching.MyBingeWatchingFragment
import com.google.android.material.tabs.TabLayout
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.ShortPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playlets' search (/play_let/search) and the user's own lists: Mine's watch history (with each one's last episode) and orders, the followed dramas. */
class PlayLetSearchMineTest : AppTestBase() {

    /**
     * A getter, so each use creates a new service from ApiClient.
     */
    private val service get() = ApiClient.createService(PlayLetService::class.java)

    @Test
    fun aSearchListsTheServersPlayletsMatchingTheKeyword() {
        val search = fragment<PlayLetSearchFragment>(openRoute("drarotia://launcher/play_let/search", started))
        val binding = FragmentPlayletSearchBinding.bind(search.requireView())
        binding.searchInput.text = "Action"
        tap(binding.searchBtn)
        // waitForValue retries until the block gives non-null. takeIf turns an empty first
        // snapshot into null, so the wait continues until items arrive.
        val titles = waitForValue {
            (binding.recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<PlayLetItemPagingAdapter<*>>()?.firstOrNull()
                ?.snapshot()?.items?.map { it.videoTitle }?.takeIf { it.isNotEmpty() }
        }
        // Only the server's titles that contain the keyword, in the server's order.
        assertEquals(listOf("Action story 3", "Action story 7", "Action story 11", "Action story 15"), titles)
    }

    @Test
    fun mineListsTheWatchHistoryLatestFirstAndTheFollowedTabTheFollowedDramas() {
        // Video 9 is reported before 13, so 13 is the latest and leads the history. Video 6 is
        // followed.
        io { service.reportTrackPlay(9, 2, 30); service.reportTrackPlay(13, 1, 10); service.updateSubscribe(6, true) }
        // key_target_page 2 opens the home on the page that holds the watch history, which
        // fragment() then finds.
        val home = openRoute("drarotia://launcher/play_let/home", started, Bundle().apply { putInt("key_target_page", 2) })
        val history = fragment<WatchHistoryFragment>(home)
        val list = FragmentWatchHistoryBinding.bind(history.requireView()).rvList
        // Waits for at least the two seeded entries; take(2) ignores any others after them.
        val watched = waitForValue { videoIds(list.adapter)?.takeIf { it.size >= 2 } }
        assertEquals(listOf(13, 9), watched.take(2))
        // Each row, as the list binds it, names the episode watched last.
        val adapter = list.adapter as SelectablePlayLetPagingAdapter
        // Builds and binds position 1 by hand, without scrolling. Watched is [13, 9], so this row
        // is video 9, reported at episode 2, hence "episode 2".
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertEquals("Watched up to episode 2", row.playLetItemView.episode.toString())

        // The home's first tab: the dramas the user follows. The home's own tab bar is its page's child (its pages hold
        // tab bars with the same id, which a search of the whole tree may find first).
        val tabs = (fragment<PlayLetHomeFragment>(home).requireView() as ViewGroup).children.first { it.id == R.id.tab_layout } as TabLayout
        // getTabAt returns null until the tab is added, so the lookup is retried.
        waitForValue { tabs.getTabAt(0) }.select()
        val followed = fragment<MyBingeWatchingFragment>(home)
        // Video 6, followed above, must be the first entry in the followed list.
        assertEquals(6, waitForValue { videoIds(LayoutFragmentPlayLetMyBingeWatchBinding.bind(followed.requireView()).rvList.adapter)?.firstOrNull() })
    }

    @Test
    fun minesOrdersTabListsTheUsersVipOrdersUnpaid() {
        // Creates an unpaid VIP order through the API and keeps its orderSn, so the order can be
        // picked out of the list.
        val sn = (io { service.createVipPayQrcode(302) } as NetworkResponse.Success).body.orderSn
        val home = openRoute("drarotia://launcher/play_let/home", started, Bundle().apply { putInt("key_target_page", 2) })
        val mine = LayoutFragmentPlayLetMineBinding.bind(fragment<PlayLetMineFragment>(home).requireView())
        // Tab 1 of Mine's tab bar is the one whose page is PurchaseOrderFragment.
        waitForValue { mine.mineTabLayout.getTabAt(1) }.select()
        val orders = fragment<PurchaseOrderFragment>(home)
        // The order is matched by orderSn, because the list can hold orders from earlier calls.
        val order = waitForValue {
            (LayoutFragmentPurchaseOrderBinding.bind(orders.requireView()).rvList.adapter as? PurchaseOrderAdapter)?.snapshot()?.items?.firstOrNull { it.orderSn == sn }
        }
        assertEquals("Playlet VIP year", order.subject)
        assertEquals(ShortPlay.PaymentStatus.UNPAID, order.status)
    }

    /**
     * Returns null for a missing or non-paging adapter, which keeps waitForValue waiting. Every
     * item must be a SelectableShortVideoBasicInfo, or the cast fails.
     */
    private fun videoIds(adapter: Any?): List<Int>? =
        (adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items?.map { (it as SelectableShortVideoBasicInfo).data.videoId }

    /**
     * Runs a suspend service call blocking on the IO dispatcher and returns its result, for
     * seeding and reading server state.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * reified T lets the `is T` check run at runtime. Requiring a view waits until the fragment's
     * onCreateView has run, since requireView would otherwise throw.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        waitForValue { (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { walk(it) }.firstOrNull { it is T && it.view != null } as T? }

    /**
     * Pre-order: a parent comes before its children, so firstOrNull finds outer fragments before
     * nested ones of the same type.
     */
    private fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
}
