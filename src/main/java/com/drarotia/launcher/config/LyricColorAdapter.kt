/*
 * Builds each swatch in code as a 36 dp view with a 12 dp end margin and an oval GradientDrawable
 * background in the parsed colour. The adapter holds selectedIndex. A tap moves it, rebinds the
 * old and new rows so the ring moves, then calls onSelected.
 */
package com.drarotia.launcher.config

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.service.floatlyric.FloatPluginLyric

/**
 * Swatches of the float lyric colours (FloatPluginLyric.lyricColors); the selected one is ringed.
 * A tap selects it and reports its index.
 */
class LyricColorAdapter(
    private var selectedIndex: Int,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val swatches = FloatPluginLyric.lyricColors

    override fun getItemCount(): Int = swatches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.context.dpToPx(36)
        val view = View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                marginEnd = parent.context.dpToPx(12)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // each entry must be a colour string such as "#RRGGBB".
            setColor(Color.parseColor(swatches[position]))
            if (position == selectedIndex) setStroke(holder.itemView.context.dpToPx(3), Color.WHITE)
        }
        holder.itemView.setOnClickListener {
            val old = selectedIndex
            // The position is read when the tap happens, not the one captured at bind time, so it
            // still points at the right row after items shift.
            selectedIndex = holder.bindingAdapterPosition
            // Both rows are rebound so the old swatch loses its ring and the new one gains it.
            // Tapping the selected swatch notifies the same row twice.
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            onSelected(selectedIndex)
        }
    }
}
