/*
 * Reacts to integer player events. 2004 requests audio focus, and 2026 sets flagUnused so that
 * ProgressUploadHandler uploads a play record on the next progress tick. 2006 records progress and
 * moves to the next episode: it updates the episode tab and the adapter highlight, then fetches
 * that episode's detail.
 */
package com.drarotia.launcher.detail

import android.content.Context
import android.media.AudioManager
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding
import com.drarotia.launcher.tools.AudioFocusHelper
import com.drarotia.launcher.tools.PlayLetManager

class PlayerEventHandler(
    private val fragment: PlayLetPlayFragment,
    private val manager: PlayLetManager,
    private val binding: LayoutFragmentPlayLetPlayBinding,
) : (Int?) -> Unit {
    override fun invoke(evt: Int?) {
        when (evt) {
            2004 -> {
                // 音频焦点
                val audioFocusHelper = AudioFocusHelper()
                audioFocusHelper.audioManager = fragment.requireContext()
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioFocusHelper.requestAudioFocus()
            }

            2026 -> {
                manager.flagUnused = true
            }

            2006 -> {
                // The handler advances only when errorUnused is true and the current episode
                // retryCount is below the total held in selectedIndex.
                if (fragment.playLetManager.errorUnused.value != true) return
                if (manager.retryCount >= manager.selectedIndex) return

                // 添加播放记录
                fragment.viewModel.uploadTrackPlay(
                    fragment.videoId,
                    fragment.playLetManager.retryCount,
                    fragment.playLetManager.progress.value?.second ?: 0
                )

                fragment.autoPlay = true

                // 播放下一集
                val preSelectedIndex = manager.retryCount
                val selectedIndex = preSelectedIndex + 1
                val preSelectedTabPosition = preSelectedIndex / 30
                val selectedTabPosition = selectedIndex / 30
                if (preSelectedTabPosition != manager.errorCode) {
                    binding.tabEpisode.selectTab(binding.tabEpisode.getTabAt(selectedTabPosition))
                }
                // Rows are 0-based within a 30-episode page. Moving from episode 5 to 6, the old
                // highlight is row (5-1)%30 = 4 and the new one is row 5%30 = 5.
                val preSelectedEpisodePosition =
                    (fragment.mEpisodeListAdapter.selectedEpisodeNo - 1) % 30
                val selectedEpisodePosition = preSelectedIndex % 30
                fragment.mEpisodeListAdapter.selectedEpisodeNo = selectedIndex

                // Both rows are refreshed so that the old highlight is cleared and the new one is
                // drawn.
                fragment.mEpisodeListAdapter.notifyItemChanged(preSelectedEpisodePosition)
                fragment.mEpisodeListAdapter.notifyItemChanged(selectedEpisodePosition)
                fragment.viewModel.getEpisodeDetail(fragment.videoId, selectedIndex)
            }
        }
    }
}
