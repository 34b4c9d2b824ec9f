package com.drarotia.launcher.detail

import android.os.Bundle
import android.view.View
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
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A playlet's player screen: a free episode plays unlocked; a VIP one stays locked for a user without VIP, its lock offering the VIP. */
class PlayLetEpisodeTest : AppTestBase() {

    private lateinit var fullscreen: LayoutViewPlayLetPlayerFullscreenBinding

    /** The detail screen of playlet [videoId] (its first 3 episodes free), once its episode is in the players, window and full screen. */
    private fun player(videoId: Int): LayoutViewPlayLetPlayerWindowBinding {
        val host = openRoute("drarotia://launcher/play_let/detail", started, Bundle().apply { putInt("key_play_let_video_id", videoId) }) as FragmentActivity
        val detail = host.supportFragmentManager.fragments.first { it is PlayLetPlayFragment } as PlayLetPlayFragment
        waitForValue { detail.viewModel.episodeDetail.value }
        fullscreen = LayoutViewPlayLetPlayerFullscreenBinding.bind(detail.mBinding.fullscreenPlayer.getChildAt(0))
        return LayoutViewPlayLetPlayerWindowBinding.bind(detail.mBinding.windowPlayer.getChildAt(0))
    }

    @Test
    fun aFreeEpisodeShowsInThePlayerUnlocked() {
        val window = player(1)
        assertEquals("Episode 1: Drama story 1 #1", window.tvTitle.text.toString())
        assertEquals(View.GONE, window.clLockView.visibility)
        assertEquals(View.GONE, fullscreen.clLockView.visibility)
    }

    @Test
    fun aVipEpisodeIsLockedForAUserWithoutVipAndItsLockOpensTheVipPurchase() {
        // The user stopped at episode 5 of playlet 3; its detail opens there.
        runBlocking(Dispatchers.IO) { ApiClient.createService(PlayLetService::class.java).reportTrackPlay(3, 5, 30) }
        val window = player(3)
        assertEquals("Episode 5: Action story 3 #5", window.tvTitle.text.toString())
        assertEquals(View.VISIBLE, window.clLockView.visibility)
        assertEquals(View.VISIBLE, fullscreen.clLockView.visibility)

        tap(window.clLockView)
        val pay = nextStarted(FragmentHostActivity::class.java.name)
        assertEquals(PlayLetPayVipDialogFragment::class.java.name, (pay.getSerializableExtra("routerConfig") as RouterConfig).clazzName)
    }
}
