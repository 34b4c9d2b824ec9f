/*
 * Replaces the episode adapter's whole list with a newly loaded page of episodes, marks one
 * episode as selected and redraws the list once.
 */
package com.drarotia.launcher.detail

import com.sf.base.ShortPlay

internal class EpisodeListUpdater(
    private val fragment: PlayLetPlayFragment
) : (ShortPlay.ShortVideoEpisodeList) -> Unit {
    override fun invoke(data: ShortPlay.ShortVideoEpisodeList) {
        val episodeListAdapter = fragment.mEpisodeListAdapter
        val episodesList = data.shortEpisodesList
        // The selection comes from playLetManager.retryCount and is set before the list is
        // swapped, so the redraw already shows it.
        episodeListAdapter.selectedEpisodeNo = fragment.playLetManager.retryCount
        with(episodeListAdapter.episodes) {
            clear()
            addAll(episodesList)
            // A full refresh is needed because clear and addAll change the adapter's backing list
            // directly.
            episodeListAdapter.notifyDataSetChanged()
        }
    }
}
