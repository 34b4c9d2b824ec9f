/*
 * Holds the inflated row binding so the adapter and listeners reach its views directly.
 */
package com.drarotia.launcher.main.themestore

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding

class MineThemeItemViewHolder(val binding: LayoutFragmentThemeTabMineThemeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
