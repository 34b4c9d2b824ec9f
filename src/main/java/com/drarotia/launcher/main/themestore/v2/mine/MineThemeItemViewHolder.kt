/*
 * Holds the inflated owned-theme row binding so MineThemeAdapter can reach the row's views while
 * binding.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding

class MineThemeItemViewHolder(val binding: LayoutFragmentThemeTabMineThemeItemBinding) : RecyclerView.ViewHolder(binding.root)
