/*
 * Binds a detailed playlet card: after the base cover and title, it puts the total episode count
 * in the overlay and builds an episode line where only the current-episode part gets a highlight
 * color.
 */
package com.drarotia.launcher.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.sf.base.ShortPlay.ShortVideoBasicInfo
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.widget.PlayLetItemView

open class DetailedPlayLetListItemViewHold(private val playLetItemView: PlayLetItemView) : PlayLetListViewHold(playLetItemView) {
    final override fun bind(playLetInfo: ShortVideoBasicInfo) {
        super.bind(playLetInfo)
        val total = itemView.context.getString(R.string.total_episodes_count, playLetInfo.videoTotal)
        playLetItemView.overlayText = total

        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(itemView.context.getString(R.string.watched_up_to))

        val fontColor = Color.parseColor("#FFE5445B")
        val colorSpan = ForegroundColorSpan(fontColor)
        // start is read after the prefix is appended, so the color span runs only from here to the
        // builder's end, covering just the episode text.
        val start = spannableBuilder.length
        // A watchingEpisodeNo of 0 is displayed as 1, so 0 gives episode 1 while 7 stays 7.
        val watchingEpisode = itemView.context.getString(R.string.current_episode, playLetInfo.watchingEpisodeNo.let {
            if (it == 0) 1 else it
        })
        spannableBuilder.append(watchingEpisode)
        spannableBuilder.setSpan(colorSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)// 设置部分文本颜色
        // Wrapped in an immutable SpannedString, so later edits to the builder cannot change the
        // shown text.
        playLetItemView.episode = SpannedString(spannableBuilder)
    }
}
