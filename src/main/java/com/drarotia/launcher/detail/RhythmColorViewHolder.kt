/*
 * Holds the inflated binding for one rhythm color row.
 */
package com.drarotia.launcher.detail

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeDetailRhythmColorsBinding

class RhythmColorViewHolder(
    val bind: LayoutItemVisualizeDetailRhythmColorsBinding
) : RecyclerView.ViewHolder(bind.root)
