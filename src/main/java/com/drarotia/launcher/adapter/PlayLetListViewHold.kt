/*
 * Base holder for playlet cards that copies the cover image and title from a playlet's info onto
 * its PlayLetItemView. DetailedPlayLetListItemViewHold calls it before setting its own fields.
 */
package com.drarotia.launcher.adapter

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.sf.base.ShortPlay.ShortVideoBasicInfo
import com.drarotia.launcher.widget.PlayLetItemView

abstract class PlayLetListViewHold(private val playLetItemView: PlayLetItemView) : ViewHolder(playLetItemView) {

  open fun bind(playLetInfo: ShortVideoBasicInfo) {
    val coverImage = playLetInfo.logoImg
    playLetItemView.coverImage = coverImage
    val spoTitle = playLetInfo.videoTitle
    playLetItemView.title = spoTitle
  }
}
