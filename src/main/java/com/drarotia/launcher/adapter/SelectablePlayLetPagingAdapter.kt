/*
 * Shows paged short videos with a check mark and turns taps into selection toggles. On bind, the
 * item's state sets the row's checkMark. A tap on a SELECTED or UNSELECT row writes the opposite
 * state into the item at that position in snapshot() and redraws the row with notifyItemChanged.
 * It then reports the new value through onItemCheckedChanged. UNAVAILABLE rows report onItemClick
 * instead.
 */
package com.drarotia.launcher.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.widget.PlayLetItemView

class SelectablePlayLetPagingAdapter(
    val itemClickListener: OnItemClickListener,
) :
    PagingDataAdapter<SelectableShortVideoBasicInfo, SelectablePlayLetListItemViewHold>(itemDiffCallback) {

    companion object {
        private val itemDiffCallback = object :
            DiffUtil.ItemCallback<SelectableShortVideoBasicInfo>() {
            // Rows match by videoId. Contents use data-class equality, which includes state, so a
            // state change alone counts as changed content.
            override fun areItemsTheSame(
                oldItem: SelectableShortVideoBasicInfo,
                newItem: SelectableShortVideoBasicInfo
            ) =
                oldItem.data.videoId == newItem.data.videoId

            override fun areContentsTheSame(
                oldItem: SelectableShortVideoBasicInfo,
                newItem: SelectableShortVideoBasicInfo
            ) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: SelectablePlayLetListItemViewHold, position: Int) {
        getItem(position)?.also { info ->
            holder.bind(info.data)
            holder.playLetItemView.checkMark = info.state
            holder.itemView.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // The branch is chosen from the view's current checkMark, not from the captured
                // info.
                val cacheState = holder.playLetItemView.checkMark
                // Unavailable items report a plain click instead of toggling selection
                if (cacheState == CheckBoxState.UNAVAILABLE) {
                    itemClickListener.onItemClick(info.data)
                } else if (cacheState == CheckBoxState.SELECTED) {
                    // Example: tapping a SELECTED row sets its snapshot item to UNSELECT, redraws
                    // it, and calls onItemCheckedChanged(data, false).
                    val adapterPosition = holder.bindingAdapterPosition
                    // getOrNull skips the write when the position is outside the snapshot, such as
                    // NO_POSITION (-1).
                    snapshot().getOrNull(adapterPosition)?.state = CheckBoxState.UNSELECT
                    notifyItemChanged(adapterPosition)
                    itemClickListener.onItemCheckedChanged(info.data, false)
                } else {
                    val adapterPosition = holder.bindingAdapterPosition
                    snapshot().getOrNull(adapterPosition)?.state = CheckBoxState.SELECTED
                    notifyItemChanged(adapterPosition)
                    itemClickListener.onItemCheckedChanged(info.data, true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectablePlayLetListItemViewHold {
        return SelectablePlayLetListItemViewHold(
            PlayLetItemView(parent.context)
        )
    }
}
