/*
 * Binds paged rhythm items into store cards, showing each item's cover, title and price, and
 * marking the item whose id equals the selected id given at construction. The paging diff callback
 * matches items by id, onCreateViewHolder inflates a card binding, and onBindViewHolder fills that
 * binding and wires listeners that pass the tapped item back to the host.
 */
package com.drarotia.launcher.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.MusicRhythm.MusicRhythmItem
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.showIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeStoreRhythmBinding

class VisualizeListAdapter(
    private val selectedId: Int?,
    private val onClick: (MusicRhythmItem) -> Unit,
    private val onLongClick: (MusicRhythmItem) -> Unit = {}
) : PagingDataAdapter<MusicRhythmItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    companion object {
        class ItemDiffCallback : DiffUtil.ItemCallback<MusicRhythmItem>() {
            /**
             * Two items count as the same entry when their ids match, so rows stay in place when a
             * page reloads.
             */
            override fun areItemsTheSame(oldItem: MusicRhythmItem, newItem: MusicRhythmItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MusicRhythmItem, newItem: MusicRhythmItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder in this adapter only returns a
        // VisualizeViewHolder.
        val vh = holder as VisualizeViewHolder
        // getItem yields null for a position whose data is not loaded yet, and in that case
        // nothing is rebound.
        getItem(position)?.let { item ->
            val isSelected = selectedId == item.id
            val binding = vh.binding
            binding.tvLabel.showIf(isSelected)
            binding.ivCover.load(item.cover, 6)
            binding.tvTitle.text = item.title
            if (item.price > 0) {
                // price is stored in cents
                val price = String.format("%.2f", item.price / 100.0)
                binding.tvPrice.text = binding.tvPrice.context.getString(R.string.starting_price, price)
            } else {
                // The price is cleared explicitly so a recycled card does not keep the price of an
                // item it showed earlier.
                binding.tvPrice.text = ""
            }
            binding.root.setOnClickListener {
                // Taps are dropped while isThrottled(500L) returns true, which guards against
                // repeated clicks.
                if (isThrottled(500L)) return@setOnClickListener
                onClick(item)
            }
            // Long press is offered only for items that are neither selected nor default. The else
            // branch removes the listener because a recycled view keeps listeners from earlier
            // binds.
            if (!isSelected && !item.isDefault) {
                binding.root.setOnLongClickListener {
                    onLongClick(item)
                    true
                }
            } else {
                binding.root.setOnLongClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemVisualizeStoreRhythmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisualizeViewHolder(binding)
    }
}
