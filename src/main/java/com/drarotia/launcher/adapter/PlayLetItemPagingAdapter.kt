/*
 * Paging version of the list adapter. It uses the same videoId and equality diff and the same
 * factory-driven create and bind, but its items come from PagingData instead of submitted lists.
 */
package com.drarotia.launcher.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sf.base.ShortPlay.ShortVideoBasicInfo

class PlayLetItemPagingAdapter<T : PlayLetListViewHold>(
  val viewHolderFactory: PlayLetViewHolderFactory<T>
) : PagingDataAdapter<ShortVideoBasicInfo, T>(itemDiffCallback) {

  companion object {
    val itemDiffCallback = object : DiffUtil.ItemCallback<ShortVideoBasicInfo>() {
      override fun areItemsTheSame(
        oldItem: ShortVideoBasicInfo, newItem: ShortVideoBasicInfo
      ): Boolean {
        // Identity is videoId alone, so reloaded pages keep existing rows stable.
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
    // getItem returns null for a placeholder that is not yet loaded. The null is passed through
    // unchanged, which the factory's nullable item type allows.
    val videoKitInfo = getItem(position)
    viewHolderFactory.bindViewHolder(holder, videoKitInfo, position)
  }
}
