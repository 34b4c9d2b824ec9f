/*
 * Generic adapter for the filter popup, where each entry of filters becomes a row whose label
 * comes from onShowText. The row equal to selectedFilter is highlighted with a tick and the title
 * colour. Other rows take a colour chosen by theme, and a tap hands the item to onFilterSelected.
 */
package com.drarotia.launcher.main.radio.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ItemLayoutFilterPopupAreaBinding

internal class FilterAdapter<T>(
    private val theme: Int,
    private val filters: List<T>,
    private val onShowText: (T) -> String,
    private val selectedFilter: T?,
    private val onFilterSelected: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = filters.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterPopupAreaItemViewHolder(
            theme,
            ItemLayoutFilterPopupAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterPopupAreaItemViewHolder
        filters[position].let { item ->
            val showText = onShowText(item)
            // Selection is decided by equals. With selectedFilter null, no non-null item matches,
            // so no row is marked.
            val selected = item == selectedFilter
            holder.binding.apply {
                tvAreaName.apply {
                    setTextColor(
                        if (selected) {
                            context.resources.getColor(Colors.colorTitle14)
                        } else {
                            // Theme 0 is treated as night and gets light text; every other value
                            // falls to the day colour.
                            if (holder.theme == 0) {
                                // 暗色模式使用亮色文本
                                context.resources.getColor(Colors.colorWhite01)
                            } else {
                                // 亮色模式使用暗色文本
                                context.resources.getColor(Colors.colorFm2a2f37)
                            }
                        }
                    )
                    text = showText
                    isSelected = selected
                }
                ivSelectedArea.setVisibleIf(selected)
                // Clicks are taken on the llAreaName container rather than only on the text. They
                // are dropped whenever isThrottled(500L) returns true.
                llAreaName.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    onFilterSelected(item)
                }
            }
        }
    }
}
