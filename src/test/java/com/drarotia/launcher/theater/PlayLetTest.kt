package com.drarotia.launcher.theater

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.openRoute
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
import com.sf.base.ShortPlay
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playlets (short dramas): the theater's categories and lists, a playlet's episodes, a VIP episode. */
class PlayLetTest : AppTestBase() {

    @Test
    fun theTheaterListsThePlayletsOfTheChosenCategory() {
        val home = openRoute("drarotia://launcher/play_let/home", started) as FragmentActivity
        // The playlet home opens at its theater tab.
        val theater = waitForValue { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is TheaterFragment } }
        val binding = LayoutFragmentPlayLetTheaterBinding.bind(theater.requireView())
        val tabs = binding.tabLayout
        val names = waitForValue { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it.size > 1 } }
        assertEquals(listOf("Romance", "Drama", "Comedy", "Action"), names.drop(1))
        tabs.getTabAt(names.indexOf("Comedy"))!!.select()
        val list = waitForValue { theater.childFragmentManager.fragments.firstOrNull { it is TheaterOtherFragment && it.isResumed } }
        val rv = LayoutFragmentPlayLetTheaterOtherBinding.bind(list.requireView()).rvList
        val titles = waitForValue { (rv.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items?.map { (it as ShortPlay.ShortVideoBasicInfo).videoTitle }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Comedy story 2", "Drama story 5", "Comedy story 6", "Comedy story 10", "Comedy story 14", "Comedy story 18"), titles)
    }

    @Test
    fun aPlayletsDetailListsItsEpisodes() {
        val host = openRoute("drarotia://launcher/play_let/detail", started, Bundle().apply { putInt("key_play_let_video_id", 1) }) as FragmentActivity
        val detail = host.supportFragmentManager.fragments.first { it is PlayLetPlayFragment } as PlayLetPlayFragment
        val episodes = waitForValue { detail.mEpisodeListAdapter.episodes.map { it.episodeNo }.takeIf { it.isNotEmpty() } }
        assertEquals((1..7).toList(), episodes)
    }
}
