/*
 * Holds the inflated price-item binding so the adapter can reach its views directly.
 */
package com.drarotia.launcher.main.themestore.v2.pay

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutItemPayBinding

class PriceItemViewHolder(val binding: LayoutItemPayBinding) :
    RecyclerView.ViewHolder(binding.root)
