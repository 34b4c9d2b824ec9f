/*
 * Shows radio categories as a row of tabs and reports taps to the caller, which owns the list and
 * the selected id. Each bound row compares its item id with selectedId to pick its text colour and
 * selected state, while isNight picks the background drawable set.
 */
package com.drarotia.launcher.main.radio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Radio
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ItemLayoutRadioCategoryBinding

class RadioCategoryAdapter(
    private val isNight: Boolean,
    private val categoryDates: ArrayList<Radio.CategoryItem>,
    var selectedId: Int,
    private val onClickSelected: (Radio.CategoryItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = categoryDates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RadioCategoryItemViewHolder(
            ItemLayoutRadioCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RadioCategoryItemViewHolder
        // A row counts as selected when item.id equals selectedId. Changing selectedId affects
        // only rows bound afterwards, since this class issues no notify call.
        categoryDates[position].let { item ->
            holder.binding.titleView.apply {
                setBackgroundResource(if (isNight) R.drawable.selector_radio_category_tab_bg else R.drawable.selector_radio_category_tab_bg_day)
                setTextColor(
                    if (item.id == selectedId) context.resources.getColor(Colors.colorTitle14)
                    else {
                        context.resources.getColor(if (isNight) Colors.colorWhite01_60 else Colors.colorFm2a2f37_60)
                    }
                )
                text = item.name
                isSelected = item.id == selectedId
                // The listener is replaced on every bind, so a recycled view reports the item it
                // now shows. Taps are dropped whenever isThrottled(500L) returns true.
                setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    onClickSelected(item)
                }
            }
        }
    }
}
