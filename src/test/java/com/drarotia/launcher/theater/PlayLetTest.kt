/*
 * Opens the playlet home, detail and theater pages through routes. It checks what the server's
 * data puts in their tabs, lists and player state. recommendations() opens the home, stores it in
 * home, and returns the recommendation page's RecyclerView. Taps then go through that activity,
 * and openedDetail() launches the last started intent that routes to PlayLetPlayFragment. loaded()
 * reads the detail LiveData's version and the player's mAutoPlay by reflection, to tell how the
 * page was opened.
 */
package com.drarotia.launcher.theater

import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.fragment
import com.drarotia.launcher.launch
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import com.drarotia.launcher.R
import com.drarotia.launcher.detail.PlayLetPlayFragment
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterOtherBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterRecommendBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetTheaterHotBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetTheaterOtherBinding
import com.sf.base.ShortPlay
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The playlets (short dramas): the theater's categories and lists, its recommendations' details, a playlet's episodes, a VIP episode. */
class PlayLetTest : AppTestBase() {

    @Test
    fun theTheaterListsThePlayletsOfTheChosenCategory() {
        // The theater is found one level down, among the children of the activity's fragments.
        val home = openRoute("drarotia://launcher/play_let/home", started) as FragmentActivity
        // The playlet home opens at its theater tab.
        val theater = waitForValue { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TheaterFragment } }
        val binding = LayoutFragmentPlayLetTheaterBinding.bind(theater.requireView())
        val tabs = binding.tabLayout
        // Waits until more than one tab exists. The first tab, the recommendations, is then
        // dropped before the category names are compared.
        val names = waitForValue { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it.size > 1 } }
        assertEquals(listOf("Romance", "Drama", "Comedy", "Action"), names.drop(1))
        // The tab is found by its name's index, so a change in the tab order doesn't break the
        // choice.
        tabs.getTabAt(names.indexOf("Comedy"))!!.select()
        // Only the resumed page is the visible category, since other pages may already be created
        // but stay unresumed.
        val list = waitForValue { theater.childFragmentManager.fragments.firstOrNull { it is TheaterOtherFragment && it.isResumed } }
        val rv = LayoutFragmentPlayLetTheaterOtherBinding.bind(list.requireView()).rvList
        // Waits for a non-empty snapshot. Every item is cast to ShortVideoBasicInfo to read its
        // title.
        val titles = waitForValue { (rv.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items?.map { (it as ShortPlay.ShortVideoBasicInfo).videoTitle }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Comedy story 2", "Drama story 5", "Comedy story 6", "Comedy story 10", "Comedy story 14", "Comedy story 18"), titles)
    }

    @Test
    fun aPlayletsDetailListsItsEpisodes() {
        val host = openRoute("drarotia://launcher/play_let/detail", started, Bundle().apply { putInt("key_play_let_video_id", 1) }) as FragmentActivity
        // first is not retried, so the detail fragment must already be added when openRoute
        // returns.
        val detail = host.supportFragmentManager.fragments.first { it is PlayLetPlayFragment } as PlayLetPlayFragment
        // Waits until the episode adapter holds episodes, then reads their numbers.
        val episodes = waitForValue { detail.mEpisodeListAdapter.episodes.map { it.episodeNo }.takeIf { it.isNotEmpty() } }
        assertEquals((1..7).toList(), episodes)
    }

    /**
     * Set by recommendations(), which every test that taps through home must call first.
     */
    private lateinit var home: FragmentActivity

    /** The theater's first tab, its recommendations: the hot ranking's row, then a row per category. */
    private fun recommendations(): RecyclerView {
        // The activity is kept in home, so later taps and openedDetail go through it.
        home = openRoute("drarotia://launcher/play_let/home", started) as FragmentActivity
        val theater = waitForValue { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TheaterFragment } }
        // isResumed picks the shown recommendation page among the theater's children.
        val page = waitForValue { theater.childFragmentManager.fragments.firstOrNull { it is TheaterRecommendFragment && it.isResumed } }
        return LayoutFragmentPlayLetTheaterRecommendBinding.bind(page.requireView()).rv
    }

    /** The playlet page that the last tap opened (the home may open its player's preload page meanwhile). */
    private fun openedDetail(): PlayLetPlayFragment =
        fragment(launch(startedActivities().last { (it.getSerializableExtra("routerConfig") as? RouterConfig)?.clazzName == PlayLetPlayFragment::class.java.name }, started))

    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun aHotRecommendationOpensItsDetailAndItsPlayOpensItPlaying() {
        val rows = recommendations()
        // The most watched playlet leads the ranking.
        val hot = waitForValue { rows.findViewHolderForAdapterPosition(0)?.let { LayoutViewPlayLetTheaterHotBinding.bind(it.itemView).hotList.findViewHolderForAdapterPosition(0) } }.itemView
        tap(home, hot)
        val detail = openedDetail()
        // Tapping the item opens video 8 with key_play_let_is_play false.
        assertEquals(8 to false, detail.videoId to detail.requireArguments().getBoolean("key_play_let_is_play"))
        // A plain open loads the detail once and leaves auto-play off.
        assertEquals(1 to false, loaded(detail))
        // tv_play sits inside the same item, and tapping it opens a second detail for the same
        // video.
        tap(home, hot.findViewById(com.drarotia.launcher.themes.playlet.R.id.tv_play))
        // Told to play (the page's autoPlay, spent on its first episode).
        val playing = openedDetail()
        assertEquals(8 to true, playing.videoId to playing.requireArguments().getBoolean("key_play_let_is_play"))
        // Opened to play, the detail loads once and the player's last mAutoPlay is true.
        assertEquals(1 to true, loaded(playing))
    }

    /** Once [page]'s episode is in: how often its detail loaded (a LiveData's version counts its values from -1), and the player's last auto-play setting. */
    private fun loaded(page: PlayLetPlayFragment): Pair<Int, Boolean> {
        waitForValue { page.viewModel.episodeDetail.value }
        // The version starts at -1 and grows by one for each value set, so +1 gives the number of
        // loads. For example, one setValue leaves version 0, which gives 1.
        return ReflectionHelpers.callInstanceMethod<Int>(page.viewModel.detail, "getVersion") + 1 to ReflectionHelpers.getField<Boolean>(page.vodPlayer, "mAutoPlay")
    }

    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun anotherRecommendationOpensItsDetail() {
        val rows = recommendations()
        // The first category's row (Romance), below the hot ranking, its first playlet.
        waitForValue { rows.findViewHolderForAdapterPosition(0) }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row 1
        // is scrolled into view first.
        rows.scrollToPosition(1)
        // Row 1 is the first category's row, and position 0 of its inner otherList is its first
        // playlet.
        val other = waitForValue { rows.findViewHolderForAdapterPosition(1)?.let { LayoutViewPlayLetTheaterOtherBinding.bind(it.itemView).otherList.findViewHolderForAdapterPosition(0) } }.itemView
        tap(home, other)
        // That first playlet is video 4.
        assertEquals(4, openedDetail().videoId)
    }
}
