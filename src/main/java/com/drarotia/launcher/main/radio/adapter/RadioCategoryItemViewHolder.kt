/*
 * Holds the inflated category row binding so the adapter can reach titleView directly.
 */
package com.drarotia.launcher.main.radio.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.ItemLayoutRadioCategoryBinding

class RadioCategoryItemViewHolder(val binding: ItemLayoutRadioCategoryBinding) :
    RecyclerView.ViewHolder(binding.root)
