/*
 * Prepares the player for a chosen episode. It reports a missing episode, sets autoplay and the
 * resume position, and starts playback only when isBuy is false. In every non-null case it then
 * shows the episode on both player views.
 */
package com.drarotia.launcher.detail

import com.sf.base.ShortPlay
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.startVodPlay

internal class EpisodeSelectionHandler(
    private val binding: LayoutFragmentPlayLetPlayBinding,
    private val fragment: PlayLetPlayFragment
) : (ShortPlay.ShortVideoEpisode?) -> Unit {
    override fun invoke(episode: ShortPlay.ShortVideoEpisode?) {
        if (episode == null) {
            // A null episode posts event -2306 and leaves the player and both views unchanged.
            fragment.playLetManager.postPlayEvent(-2306)
            return
        }

        if (episode.isBuy) {
            fragment.vodPlayer.pause()
        }
        // autoPlay is a one-shot flag, cleared here after use, so only the first episode handled
        // after it is set starts by itself.
        if (fragment.autoPlay) {
            fragment.vodPlayer.setAutoPlay(true)
            fragment.autoPlay = false
        } else {
            fragment.vodPlayer.setAutoPlay(false)
        }
        // A saved position above zero becomes pendingSeekMs; zero or less clears it, so an earlier
        // episode's seek is not reused.
        if (episode.watchingDuration > 0) {
            fragment.playLetManager.pendingSeekMs = episode.watchingDuration
        } else {
            fragment.playLetManager.pendingSeekMs = null
        }
        if (!episode.isBuy) {
            // A blank app id becomes "0" before toInt; any other value must parse as an integer.
            fragment.vodPlayer.startVodPlay(
                TXPlayInfoParams(
                    episode.tcplayerAppId.ifBlank { "0" }.toInt(),
                    episode.tcplayerFileId,
                    episode.tcplayerSign
                )
            )
        }
        // Both views get the episode info whether or not playback was started above.
        binding.windowPlayer.setPlayLetInfo(episode)
        binding.fullscreenPlayer.setPlayLetInfo(episode)
    }
}
