/*
 * Row holder that binds like its parent, then shows the video's viewersText as the item view's
 * overlay text.
 */
package com.drarotia.launcher.adapter

import com.sf.base.ShortPlay
import com.drarotia.launcher.widget.PlayLetItemView

class WatchingPlayLetListItemViewHold(val playLetItemView: PlayLetItemView) :
    PlayLetListViewHold(playLetItemView) {
    override fun bind(playLetInfo: ShortPlay.ShortVideoBasicInfo) {
        super.bind(playLetInfo)
        playLetItemView.overlayText = playLetInfo.viewersText
    }
}
