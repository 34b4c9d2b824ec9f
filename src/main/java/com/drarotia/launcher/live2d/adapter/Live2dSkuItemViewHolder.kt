/*
 * Holds an inflated SKU row binding and, on each bind, wires the row's click to the selection
 * callback and sets the row's selected state.
 */
package com.drarotia.launcher.live2d.adapter

import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Live2D.Live2dPayScheme
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ItemLayoutLive2dSkuBinding

internal class Live2dSkuItemViewHolder(val binding: ItemLayoutLive2dSkuBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    fun bind(
        live2dSku: Live2dPayScheme,
        isSelected: Boolean,
        onClickSelected: (scheme: Live2dPayScheme) -> Unit
    ) {
        with(binding) {
            root.setOnClickListener {
                // 500ms 内的重复点击被忽略
                if (isThrottled(500L)) return@setOnClickListener
                onClickSelected(live2dSku)
            }
            // The flag is set on every bind, so a recycled row does not keep the previous scheme's
            // highlight.
            root.isSelected = isSelected
        }
    }
}
