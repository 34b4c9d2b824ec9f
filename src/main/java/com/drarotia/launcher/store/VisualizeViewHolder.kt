/*
 * Holds the binding of a store rhythm item so the adapter can reach its views; viewType 0 marks
 * this holder's item type.
 */
package com.drarotia.launcher.store

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeStoreRhythmBinding

class VisualizeViewHolder(bind: LayoutItemVisualizeStoreRhythmBinding) : RecyclerView.ViewHolder(bind.root) {
    val binding: LayoutItemVisualizeStoreRhythmBinding = bind

    companion object {
        const val viewType = 0
    }
}
