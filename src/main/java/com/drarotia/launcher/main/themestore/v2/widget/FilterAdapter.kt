/*
 * Turns a list of filter values into clickable text rows for a RecyclerView. onCreateViewHolder
 * builds each row in code as a padded TextView. onBindViewHolder fills the row with the text from
 * onShowText, colors it by whether the item equals selectedItem, and forwards clicks to
 * onFilterSelected. The selection is fixed when the adapter is built, so showing a different
 * selection takes a new adapter.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled

internal class FilterAdapter<T>(
    private val filters: List<T>,
    private val onShowText: (T) -> String,
    private val selectedItem: T?,
    private val onFilterSelected: (T) -> Unit
) :
    RecyclerView.Adapter<FilterViewHolder>() {

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filters[position]
        val text = onShowText(item)
        // Uses equals, so a null selectedItem highlights no row, and every item equal to it is
        // highlighted.
        val isSelected = item == selectedItem
        // The cast holds because onCreateViewHolder always creates a bare TextView as the item
        // view.
        val textView = holder.itemView as TextView
        textView.text = text
        textView.setTextColor(
            textView.context.contextColor(
                if (isSelected) Colors.colorTitle01
                else Colors.colorWhite01_40
            )
        )
        holder.itemView.setOnClickListener {
            // A click for which isThrottled(500) returns true is dropped and never reaches
            // onFilterSelected.
            if (isThrottled(500)) return@setOnClickListener
            onFilterSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder = FilterViewHolder(
        TextView(parent.context).apply {
            textSize = 16f
            setBackgroundResource(R.drawable.filter_item_selector_bg)
            val horizontalPadding = parent.context.dpToPx(19)
            val verticalPadding = parent.context.dpToPx(4)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
    )
}
