/*
 * List adapter for playlet cards that hands holder creation and binding to a
 * PlayLetViewHolderFactory. DiffUtil works out the row updates each time a new list is submitted.
 */
package com.drarotia.launcher.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.sf.base.ShortPlay.ShortVideoBasicInfo

class PlayLetItemListAdapter<T : PlayLetListViewHold>(
  val viewHolderFactory: PlayLetViewHolderFactory<T>
) : ListAdapter<ShortVideoBasicInfo, T>(itemDiffCallback) {

  companion object {
    val itemDiffCallback = object : DiffUtil.ItemCallback<ShortVideoBasicInfo>() {
      // Rows are matched by videoId. Matched rows are then compared with ==, so an item with the
      // same id but unequal contents is rebound in place instead of being removed and re-inserted.
      override fun areItemsTheSame(
        oldItem: ShortVideoBasicInfo, newItem: ShortVideoBasicInfo
      ): Boolean {
        return oldItem.videoId == newItem.videoId
      }

      override fun areContentsTheSame(
        oldItem: ShortVideoBasicInfo, newItem: ShortVideoBasicInfo
      ): Boolean {
        return oldItem == newItem
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
    return viewHolderFactory.createViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: T, position: Int) {
    val videoKitInfo = getItem(position)
    // The item and its position go straight to the factory's bind function, which does all view
    // updates.
    viewHolderFactory.bindViewHolder(holder, videoKitInfo, position)
  }
}
