/*
 * Holds the inflated order row binding, so the adapter reaches its views without lookups.
 */
package com.drarotia.launcher.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPurchaseOrderBinding

class PurchaseOrderViewHolder(val binding: LayoutItemPurchaseOrderBinding) :
    RecyclerView.ViewHolder(binding.root)
