/*
 * Shows rhythm colors as tinted swatches and lets a tap move the selection, which is marked by a
 * visible divider. Items are diffed by id and color, and each row is bound through
 * RhythmColorViewHolder. The selection is held both as an id and as a position: binding the row
 * whose id matches records its position, so a tap can refresh exactly the old and new rows.
 */
package com.drarotia.launcher.detail

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.sf.base.MusicRhythm.MusicRhythmColor
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeDetailRhythmColorsBinding

class RhythmColorAdapter: ListAdapter<MusicRhythmColor, RhythmColorViewHolder>(ItemDiffCallback()) {

    /**
     * Id of the selected color; rows compare against it when bound, so changing it from outside
     * shows only on rows that are rebound.
     */
    var selectedId = 0

    /**
     * Learned only when the selected row is bound, so it stays 0 until then.
     */
    var selectedPosition = 0

    private var onClickSelected: (MusicRhythmColor) -> Unit = {}

    override fun onBindViewHolder(holder: RhythmColorViewHolder, position: Int) {
        val data = getItem(position)
        if (selectedId == data.id) {
            selectedPosition = position
        }
        val isSelected = selectedId == data.id
        holder.bind.run {
            data.color.parseColorOrNull()?.let { colorId ->
                colorIcon.backgroundTintList = ColorStateList.valueOf(colorId)
            }
            colorDivider.setVisible(isSelected)
            root.setOnClickListener {
                // Ignore clicks that follow the previous one within 500 ms
                if (isThrottled(500L)) return@setOnClickListener
                onClickSelected.invoke(data)
                selectedId = data.id
                val lastSelectedPosition = selectedPosition
                // The position captured when this row was bound; for example, tapping row 3 while
                // row 1 is selected refreshes rows 1 and 3, hiding one divider and showing the
                // other.
                selectedPosition = position
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RhythmColorViewHolder = RhythmColorViewHolder(
        LayoutItemVisualizeDetailRhythmColorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        class ItemDiffCallback : DiffUtil.ItemCallback<MusicRhythmColor>() {

            /**
             * Rows match by id; a changed color string under the same id rebinds that row in
             * place.
             */
            override fun areItemsTheSame(oldItem: MusicRhythmColor, newItem: MusicRhythmColor): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MusicRhythmColor, newItem: MusicRhythmColor): Boolean {
                return oldItem.id == newItem.id && oldItem.color == newItem.color
            }
        }
    }
}
