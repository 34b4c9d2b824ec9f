/*
 * Keeps the inflated order-record row binding so the adapter can reach the row's views directly
 * when it binds an item.
 */
package com.drarotia.launcher.pay

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeOrderRecordBinding

class VisualizeViewHolder(
    val binding: LayoutItemVisualizeOrderRecordBinding
) : RecyclerView.ViewHolder(binding.root) {
}
