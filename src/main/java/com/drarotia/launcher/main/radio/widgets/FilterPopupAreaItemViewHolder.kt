/*
 * Keeps the theme value beside the row binding; FilterAdapter reads holder.theme to pick
 * unselected text colours.
 */
package com.drarotia.launcher.main.radio.widgets

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.ItemLayoutFilterPopupAreaBinding

internal class FilterPopupAreaItemViewHolder(
    val theme: Int,
    val binding: ItemLayoutFilterPopupAreaBinding
) :
    RecyclerView.ViewHolder(binding.root)
