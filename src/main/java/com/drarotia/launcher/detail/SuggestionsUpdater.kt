/*
 * Shows the recommendation heading and hands the received suggested videos to the recommend list
 * adapter.
 */
package com.drarotia.launcher.detail

import com.sf.base.ShortPlay
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding

internal class SuggestionsUpdater(
    private val binding: LayoutFragmentPlayLetPlayBinding,
    private val fragment: PlayLetPlayFragment
) : (ShortPlay.ShortVideoSuggestions) -> Unit {
    override fun invoke(data: ShortPlay.ShortVideoSuggestions) {
        with(binding) {
            tvRecommend.show()
            // submitList replaces the adapter's list, and the heading is shown even when that list
            // is empty.
            fragment.mRecommendListAdapter.submitList(data.shortVideosList)
        }
    }
}
