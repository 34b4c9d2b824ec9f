/*
 * Shows a paged list of Live2D items and tracks one selected item. The diff callback matches rows
 * by id and compares contents by equality. setSelectedItem finds the old and new rows by scanning
 * the loaded items and has RecyclerView rebind them. onBindViewHolder then reads selectedItem to
 * show the preview flag and to decide whether a click reports the item. The selectable flag
 * switches each row between a store look with pay and like counts and an owned look with validity
 * and an invalid overlay.
 */
package com.drarotia.launcher.live2d.adapter

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.sf.base.Live2D.Live2dItem
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.ViewLive2dItemBinding

class Live2dListAdapter(
    val selectable: Boolean,
    private val onItemSelected: (Live2dItem) -> Unit,
) : PagingDataAdapter<Live2dItem, RecyclerView.ViewHolder>(LIVE2D_DIFF_CALLBACK) {

    companion object {
        val LIVE2D_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Live2dItem>() {
            override fun areContentsTheSame(oldItem: Live2dItem, newItem: Live2dItem) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Live2dItem, newItem: Live2dItem) =
                oldItem.id == newItem.id
        }
    }

    /**
     * Kept apart from the paged data, so it survives list refreshes; null until the first call to
     * setSelectedItem.
     */
    private var selectedItem: Live2dItem? = null

    /**
     * Scans every loaded position and returns the first whose item id matches, or null when none
     * matches or the item is not loaded yet.
     */
    private fun findPositionById(id: Int): Int? {
        return (0 until itemCount).firstOrNull { getItem(it)?.id == id }
    }

    fun setSelectedItem(item: Live2dItem) {
        val newPosition =
            findPositionById(item.id)
                .takeIf { it == null || it != -1 } ?: return run {
                val oldSelectedItem = selectedItem
                selectedItem = item
                if (oldSelectedItem != null) {
                    findPositionById(oldSelectedItem.id)?.let {
                        notifyItemChanged(it)
                    }
                }
            }
        val oldSelectedItem = selectedItem
        selectedItem = item
        if (oldSelectedItem != null) {
            findPositionById(oldSelectedItem.id)?.let {
                notifyItemChanged(it)
            }
        }
        // Both the old and new rows rebind, which recomputes isSelectedItem for each.
        notifyItemChanged(newPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Live2dItemViewHold).binding.run {
            val live2dItem = getItem(position) ?: return

            // Captured at bind time; the click listener below sees a changed selection only after
            // setSelectedItem triggers a rebind.
            val isSelectedItem = live2dItem.id == selectedItem?.id

            root.setOnClickListener(Live2dItemClickListener(selectable, live2dItem) {
                if (!isSelectedItem) {
                    onItemSelected(live2dItem)
                }
            })

            with(groupPreviewFlag) {
                setVisible(isSelectedItem)
            }

            ivCover.load(
                if (root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) live2dItem.landscapeCoverUrl else live2dItem.portraitCoverUrl,
                6,
            )

            tvPay.setVisible(selectable && live2dItem.isPay == 1)

            tvName.text = live2dItem.name

            tvFavoriteCount.setVisible(selectable)
            // 点赞数
            tvFavoriteCount.text =
                root.context.getString(R.string.like_count_format, live2dItem.likeCount)

            tvValidTime.setVisible(!selectable && live2dItem.validDays != 0)
            // For example, validDays 7 gives the days format and -1 the forever text. A value of 0
            // gives empty text with the view hidden and groupInvalid shown.
            tvValidTime.text = when (live2dItem.validDays) {
                0 -> ""
                -1 -> root.context.getString(R.string.validity_forever)
                else -> root.context.getString(
                    R.string.validity_days_format,
                    live2dItem.validDays
                )
            }

            groupInvalid.setVisible(!selectable && live2dItem.validDays == 0)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            ViewLive2dItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_live2d_item, parent, false),
            )
        return Live2dItemViewHold(binding)
    }
}
