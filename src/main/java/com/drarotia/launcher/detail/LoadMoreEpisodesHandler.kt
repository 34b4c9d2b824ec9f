/*
 * When it receives true, it clears the loading flag and requests the 30-episode page starting at
 * errorCode*30+1 (errorCode 2 gives episode 61). It then reloads episode retryCount's detail with
 * auto-play on. A false value is ignored.
 */
package com.drarotia.launcher.detail

import com.drarotia.launcher.tools.PlayLetManager

class LoadMoreEpisodesHandler(
    private val manager: PlayLetManager,
    private val fragment: PlayLetPlayFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            manager.loading.value = false
            fragment.viewModel.run {
                val videoId = fragment.videoId
                val episodeNo = manager.errorCode * 30 + 1
                getEpisodeList(videoId, episodeNo)
            }
            fragment.autoPlay = true
            fragment.viewModel.getEpisodeDetail(fragment.videoId, manager.retryCount)
        }
    }
}
