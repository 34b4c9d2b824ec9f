/*
 * Holds the inflated station row binding so RadioListAdapter can set the cover, title and overlay
 * views directly.
 */
package com.drarotia.launcher.main.radio.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.ItemLayoutRadioListBinding

class RadioListItemViewHolder(val binding: ItemLayoutRadioListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val zero = 0
    }
}
