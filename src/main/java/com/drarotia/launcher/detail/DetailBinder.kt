/*
 * Fills the play screen from a ShortVideoDetail. It shows the video and window views and writes
 * the title, recommendation and category tabs. It builds a two-colour plot summary and rebuilds
 * the episode-range tabs, selecting the one that holds the watched episode. Last, it pushes the
 * subscription flag into the fragment's PlayLetManager.
 */
package com.drarotia.launcher.detail

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.color
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding

class DetailBinder(
    private val binding: LayoutFragmentPlayLetPlayBinding,
    private val fragment: PlayLetPlayFragment,
) : (ShortPlay.ShortVideoDetail) -> Unit {
    override fun invoke(it: ShortPlay.ShortVideoDetail) {
        binding.cdVideoView.show()
        binding.tvBack.show()
        binding.groupWindow.show()

        // selectedIndex takes the total episode count, and PlayerEventHandler compares retryCount
        // against it to stop advancing after the last episode.
        fragment.playLetManager.selectedIndex = it.videoTotal

        // 标题
        binding.tvTitle.text = it.videoTitle
        binding.tvRecommendation.text = it.recommendation
        // The tabs are cleared first so that a repeated detail delivery does not add duplicate
        // tabs.
        binding.tabCategory.removeAllTabs()
        it.categoriesList.forEach { searchData ->
            binding.tabCategory.addTab(binding.tabCategory.newTab().setText(searchData.name))
        }

        // 剧情简介
        binding.tvSummary.text = SpannedString(SpannableStringBuilder().apply {
            color(
                fragment.requireActivity().resolveColor(Colors.colorWhite01)
            ) { append(fragment.getString(R.string.plot_summary)) }
            color(fragment.requireActivity().resolveColor(Colors.colorWhite01_40)) {
                append(
                    it.introduce
                )
            }
        })

        // 选集
        binding.tvEpisode.show()
        binding.tvEpisodeCount.text =
            fragment.getString(
                R.string.total_episodes,
                it.videoTotal,
                fragment.getString(if (it.isEnd) R.string.completed else R.string.updating)
            )
        binding.tabEpisode.removeAllTabs()
        val segments = fragment.playLetManager.splitNumberIntoSegments(it.videoTotal)
        segments.forEach { segment ->
            binding.tabEpisode.addTab(binding.tabEpisode.newTab().setText(segment))
        }
        // Episodes are grouped 30 to a tab. Watching episode 31 gives (31-1)/30 = 1, the second
        // tab. Episode 0 gives -1/30, which truncates to 0, and any negative result is clamped to
        // 0.
        val watchingIndex = (it.watchingEpisodeNo - 1).div(30).let { if (it < 0) 0 else it }
        binding.tabEpisode.selectTab(binding.tabEpisode.getTabAt(watchingIndex))

        // 订阅状态
        fragment.playLetManager.statusUnused.value = it.isSubscribe
    }
}
