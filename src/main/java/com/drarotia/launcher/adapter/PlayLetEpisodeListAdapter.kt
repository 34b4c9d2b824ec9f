/*
 * Renders each entry of episodes as a numbered cell. Its text color and background depend on
 * whether the episode is bought, is the selected one, or neither, and taps are reported through
 * onClickSelected. Callers fill episodes and set selectedEpisodeNo. Nothing here sends change
 * notifications, so callers must refresh the adapter after changing either one.
 */
package com.drarotia.launcher.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.ShortPlay.ShortVideoEpisode
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPlayLetEpisodeListBinding

class PlayLetEpisodeListAdapter(
  val onClickSelected: (Int, ShortVideoEpisode) -> Unit
) : RecyclerView.Adapter<PlayLetEpisodeListHolder>() {

  /**
   * Compared against each episode's episodeNo; the default 0 highlights nothing unless an episode
   * is numbered 0.
   */
  var selectedEpisodeNo = 0

  val episodes = ArrayList<ShortVideoEpisode>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayLetEpisodeListHolder {
    val binding = LayoutItemPlayLetEpisodeListBinding.inflate(
      LayoutInflater.from(parent.context), parent, false,
    )
    return PlayLetEpisodeListHolder(binding)
  }

  override fun getItemCount() = episodes.size

  override fun onBindViewHolder(holder: PlayLetEpisodeListHolder, position: Int) {
    val episode = episodes[position]
    val binding = holder.binding
    (binding.root).apply {
      val titleText = binding.tvNumber
      titleText.text = "${episode.episodeNo}"
      // isBuy is checked first, so a bought episode keeps its own color and background even when
      // it is also the selected one.
      val textColor = when {
        episode.isBuy -> {
          Color.parseColor("#FFFFD78A")
        }

        episode.episodeNo == selectedEpisodeNo -> {
          // 选中状态
          Color.parseColor("#FFE5445B") // 高亮文字
        }

        else -> {
          // 未选中状态
          resolveColor(Colors.colorWhite01, titleText)
        }
      }

      val bgRes = when {
        episode.isBuy -> R.drawable.shape_re_r4_solid_e1c286

        episode.episodeNo == selectedEpisodeNo -> {
          // 选中状态
          R.drawable.shape_re_r4_solid_e5445b_stroke_1 // 高亮背景
        }

        else -> {
          // 未选中状态
          R.drawable.shape_re_r4_solid_21222b // 默认背景
        }
      }

      titleText.setTextColor(textColor)
      titleText.setBackgroundResource(bgRes)

      val ivLock = binding.ivLock
      // The lock icon is shown only for bought episodes.
      ivLock.setVisible(episode.isBuy)

      setOnClickListener {
        // When isThrottled(500L) reports true, the click is dropped and onClickSelected is not
        // called.
        if (isThrottled(500L)) return@setOnClickListener
        onClickSelected.invoke(episode.episodeNo, episode)
      }
    }
  }
}
