/*
 * Holds the generated binding of one theme row, so listeners can reach its views.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.ThemeItemViewHolderBinding

class ThemeItemViewHolder(val binding: ThemeItemViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root)
