/*
 * Shows a list of filter values as tappable text chips and tracks one selected value. The chip
 * whose value equals selectedItem gets the highlighted background. A click reports the value
 * through onFilterSelected first, then stores it as selectedItem and rebinds every row, so the
 * highlight moves only after the caller has been told.
 */
package com.drarotia.launcher.tools

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.getCompatColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.playlet.R

internal class FilterAdapter<T>(
    private val filters: List<T>,
    private var selectedItem: T?,
    private val onFilterSelected: (T) -> Unit,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // The label is the value's string form followed by "X", e.g. a filter of 1.5 shows as
        // "1.5X".
        val filter = "${filters[position]}X"
        // Matching uses ==, so T's equals decides. A null selectedItem highlights no chip unless
        // the list itself holds a null.
        val isSelected = filters[position] == selectedItem
        // The cast holds because onCreateViewHolder makes each item view a bare TextView.
        val filterTextView = holder.itemView as TextView
        filterTextView.apply {
            text = filter
            setTextColor(context.getCompatColor(Colors.colorWhite01))
            setBackgroundResource(
                if (isSelected) {
                    R.drawable.shape_re_r4_solid_e5445b
                } else {
                    R.drawable.shape_re_r4_solid_343540
                }
            )
        }
        holder.itemView.setOnClickListener {
            // ignore rapid repeated clicks
            if (isThrottled(500L)) return@setOnClickListener
            onFilterSelected(filters[position])
            selectedItem = filters[position]
            // A full rebind is needed because both the old and the new selected rows must change
            // background.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val textView = TextView(parent.context)
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setPadding(parent.context.dp2px(11), parent.context.dp2px(2), parent.context.dp2px(11), parent.context.dp2px(2))
        return FilterViewHolder(textView)
    }


    class FilterViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
