/*
 * Opens a playlet's detail route, waits until an episode is loaded and binds the window and
 * full-screen player layouts that the page holds. The fields that player sets are used afterwards
 * by each test and by the drag helper, so player must run first. Playback is driven without a real
 * stream. Events are fired straight into the player's listener, read through reflection, and
 * progress is pushed into the manager's LiveData. The drag helper swaps in a player that only
 * records seeks, then sends one down, move and up gesture through the activity.
 */
package com.drarotia.launcher.detail

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.pay.PlayLetPayVipDialogFragment
import com.drarotia.launcher.repository.PlayLetService
import com.drarotia.launcher.tap
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetPlayerFullscreenBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetPlayerWindowBinding
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPopupWindowPlayLetMenuBinding
import com.drarotia.launcher.tools.PlayLetManager
import com.drarotia.launcher.tools.PlayLetSerializer
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A playlet's player screen: a free episode plays unlocked; a VIP one stays locked for a user without VIP, its lock offering
 * the VIP; the speed chosen in the player's menu; the next episode at an episode's end; a tapped episode; the page's Back and
 * the full-screen player's Back and lock; a drag of either player's progress bar while playback goes on.
 */
class PlayLetEpisodeTest : AppTestBase() {

    /**
     * lateinit: reading it before player has run throws.
     */
    private lateinit var fullscreen: LayoutViewPlayLetPlayerFullscreenBinding
    private lateinit var detail: PlayLetPlayFragment

    /** The detail screen of playlet [videoId] (its first 3 episodes free), once its episode is in the players, window and full screen. */
    private fun player(videoId: Int): LayoutViewPlayLetPlayerWindowBinding {
        // The video id travels in the route's bundle; the cast holds because the route opens a
        // FragmentActivity host.
        val host = openRoute("drarotia://launcher/play_let/detail", started, Bundle().apply { putInt("key_play_let_video_id", videoId) }) as FragmentActivity
        detail = host.supportFragmentManager.fragments.first { it is PlayLetPlayFragment } as PlayLetPlayFragment
        // Blocks until the view model has published the episode, so the titles and locks read
        // below are already set.
        waitForValue { detail.viewModel.episodeDetail.value }
        // Each player view wraps its layout as its first child, and that child is bound here.
        fullscreen = LayoutViewPlayLetPlayerFullscreenBinding.bind(detail.mBinding.fullscreenPlayer.getChildAt(0))
        return LayoutViewPlayLetPlayerWindowBinding.bind(detail.mBinding.windowPlayer.getChildAt(0))
    }

    @Test
    fun aFreeEpisodeShowsInThePlayerUnlocked() {
        val window = player(1)
        assertEquals("Episode 1: Drama story 1 #1", window.tvTitle.text.toString())
        assertEquals(View.GONE, window.clLockView.visibility)
        assertEquals(View.GONE, fullscreen.clLockView.visibility)
        // Switching to full screen must not bring up the lock word for a free episode.
        tap(detail.requireActivity(), window.ivFullScreen)
        assertFalse(fullscreen.tvLockView.isShown)
    }

    @Test
    fun aVipEpisodeIsLockedForAUserWithoutVipAndItsLockOpensTheVipPurchase() {
        // The user stopped at episode 5 of playlet 3; its detail opens there.
        runBlocking(Dispatchers.IO) { ApiClient.createService(PlayLetService::class.java).reportTrackPlay(3, 5, 30) }
        val window = player(3)
        assertEquals("Episode 5: Action story 3 #5", window.tvTitle.text.toString())
        assertEquals(View.VISIBLE, window.clLockView.visibility)
        assertEquals(View.VISIBLE, fullscreen.clLockView.visibility)

        // A tap on the lock view starts the VIP purchase page.
        tap(window.clLockView)
        val pay = nextStarted(FragmentHostActivity::class.java.name)
        // The host's intent carries a RouterConfig extra, and its class name shows which page the
        // host will show.
        assertEquals(PlayLetPayVipDialogFragment::class.java.name, (pay.getSerializableExtra("routerConfig") as RouterConfig).clazzName)
    }

    @Test
    fun theSpeedChosenInThePlayersMenuReachesThePlayerAndIsKept() {
        val window = player(12)
        tap(window.ivMenu)
        // The menu opens as a popup window, and the most recent one's content is bound as the menu
        // layout.
        val menu = LayoutViewPopupWindowPlayLetMenuBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
        // The row at position 3 of the speed list is the one that gives 1.5×, as the next
        // assertion checks.
        tap(waitForValue { menu.rvSpeed.findViewHolderForAdapterPosition(3) }.itemView)
        // The rate is read from the player's private mRate field, which shows the value reached
        // the player itself.
        assertEquals(1.5f, ReflectionHelpers.getField<Float>(detail.vodPlayer, "mRate"))
        val settings = PlayLetSerializer.getPlayLetSettingDataStore(RuntimeEnvironment.getApplication())
        // The DataStore write happens asynchronously, so the test polls the stored settings until
        // they show 1.5.
        assertTrue(waitFor { runBlocking { settings.data.first().rate } == 1.5f })
    }

    @Test
    fun anEpisodesEndStartsTheNextOneWhenAutoPlayNextIsOn() {
        val window = player(12)
        // Auto-play-next is on unless the user turned it off.
        assertTrue(waitFor { detail.playLetManager.errorUnused.value == true })
        // Fires the end-of-playback event straight into the listener held in the player's
        // mNewListener field, as the player would at an episode's end.
        ReflectionHelpers.getField<ITXVodPlayListener>(detail.vodPlayer, "mNewListener").onPlayEvent(detail.vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_END, Bundle())
        assertTrue(waitFor { window.tvTitle.text.toString() == "Episode 2: Romance story 12 #2" })
        // The page's episode number follows (not the episode count plus one).
        assertTrue(waitFor { detail.mBinding.tvEpisodeNum.text.toString() == "2" })
    }

    @Test
    fun aTapOnAFreeEpisodePlaysIt() {
        val window = player(12)
        val episodes = detail.mBinding.rvEpisodeList
        // The result is not asserted; a list that never reaches 8 items shows up as a failure
        // further down.
        waitFor { episodes.adapter?.itemCount == 8 }
        // The row is laid out only once it is scrolled into view, so its view holder can then be
        // found.
        episodes.scrollToPosition(2)
        tap(waitForValue { episodes.findViewHolderForAdapterPosition(2) }.itemView)
        assertTrue(waitFor { window.tvTitle.text.toString() == "Episode 3: Romance story 12 #3" })
        // Episode 3 is within the first three free episodes, so no lock shows.
        assertEquals(View.GONE, window.clLockView.visibility)
    }

    /**
     * The landscape head-unit screen is set for the layout- and touch-based tests below.
     */
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun thePagesBackClosesIt() {
        player(1)
        val page = detail.requireActivity()
        tap(page, detail.mBinding.tvBack)
        // Back finishes the hosting activity rather than only popping a fragment.
        assertTrue(page.isFinishing)
    }

    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun theFullScreenPlayersBackAndLockLeaveFullScreen() {
        // Episode 5 of playlet 3 is locked.
        runBlocking(Dispatchers.IO) { ApiClient.createService(PlayLetService::class.java).reportTrackPlay(3, 5, 30) }
        val window = player(3)
        val page = detail.requireActivity()
        val views = detail.mBinding
        // A playback start leaves the page in its window mode.
        ReflectionHelpers.getField<ITXVodPlayListener>(detail.vodPlayer, "mNewListener").onPlayEvent(detail.vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, Bundle())
        // Runs the work that the event posted to the main looper before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, views.fullscreenPlayer.visibility)
        // Runs twice, entering full screen again each time: once leaving by Back, once by the lock
        // word.
        for (leave in listOf(fullscreen.tvBack, fullscreen.tvLockView)) {
            tap(page, window.ivFullScreen)
            // The full-screen player covers the page, the video card in it, its lock word over it; the page's Back goes.
            assertEquals(bounds(views.root), bounds(views.fullscreenPlayer))
            assertEquals(bounds(views.fullscreenPlayer), bounds(views.cdVideoView))
            assertTrue(bounds(views.fullscreenPlayer).contains(bounds(fullscreen.tvLockView)))
            assertEquals(View.GONE, views.tvBack.visibility)
            tap(page, leave)
            assertEquals(View.GONE, views.fullscreenPlayer.visibility)
            // On leaving full screen the video card returns to the window player's bounds.
            assertEquals(bounds(views.windowPlayer), bounds(views.cdVideoView))
            assertEquals(View.VISIBLE, views.tvBack.visibility)
            // Back in full screen only leaves full screen; the page stays open.
            assertFalse(page.isFinishing)
        }
    }

    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun theWindowPlayersBarStaysUnderADragWhilePlaybackGoesOnAndSeeksWhereReleased() {
        dragWhilePlaying(player(1).asbProgress)
    }

    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    @Test
    fun theFullScreenPlayersBarStaysUnderADragWhilePlaybackGoesOnAndSeeksWhereReleased() {
        val window = player(1)
        tap(detail.requireActivity(), window.ivFullScreen)
        dragWhilePlaying(fullscreen.asbProgress)
    }

    /** Drags [bar] from 1/5 to 7/10 of its width, a progress update of the playback arriving meanwhile. */
    private fun dragWhilePlaying(bar: SeekBar) {
        val page = detail.requireActivity()
        val sought = ArrayList<Int>()
        // This player only records the times it is asked to seek to, so the release can be
        // checked.
        val player = object : TXVodPlayer(page) {
            override fun seek(time: Int) { sought += time }
        }
        // Both players get it, so the same record serves whichever bar is dragged.
        detail.mBinding.windowPlayer.setTXVodPlayer(player)
        detail.mBinding.fullscreenPlayer.setTXVodPlayer(player)
        // The progress pair that is in place before the drag; the later update changes only its
        // second value.
        detail.playLetManager.progress.value = 100_000 to 10_000
        // Window coordinates, matching the coordinates that the activity's dispatchTouchEvent
        // expects.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        // Every event shares the gesture's down time and hits the bar's vertical middle; each one
        // is recycled right after dispatch.
        fun touch(action: Int, fraction: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            at[0] + bar.width * fraction, at[1] + bar.height / 2f, 0).also { page.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0.2f)
        touch(MotionEvent.ACTION_MOVE, 0.7f)
        val dragged = bar.progress
        // 7/10 of the width must have moved the bar past 50_000, so the move registered as a drag.
        assertTrue(dragged > 50_000)
        detail.playLetManager.progress.value = 100_000 to 11_000
        // A playback update that arrives mid-drag must not move the bar away from the finger.
        assertEquals(dragged, bar.progress)
        touch(MotionEvent.ACTION_UP, 0.7f)
        // Exactly one seek is made, on release, to the bar's value divided by 1000; for example,
        // 70_000 gives 70.
        assertEquals(listOf(dragged / 1000), sought)
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible, so this also asserts
     * that the view is shown.
     */
    private fun bounds(view: View) = Rect().also { assertTrue(view.getGlobalVisibleRect(it)) }
}
