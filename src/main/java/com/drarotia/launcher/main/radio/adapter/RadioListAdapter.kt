/*
 * Binds radio stations into a list where each row shows a cover, a title and a highlight layer for
 * the current station. The caller supplies the list, the selected id and a tap callback, and
 * isNight chooses between night and day drawables and colours. The adapter never changes the
 * selection itself.
 */
package com.drarotia.launcher.main.radio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Radio
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.databinding.ItemLayoutRadioListBinding

/**电台列表**/
class RadioListAdapter(
    private val isNight: Boolean,
    private val dataList: ArrayList<Radio.RadioItem>,
    var selectedId: Int,
    private val onClickSelected: (Radio.RadioItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RadioListItemViewHolder(
            ItemLayoutRadioListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RadioListItemViewHolder
        dataList[position].let { item ->
            holder.binding.apply {
                // The root listener is replaced on each bind, so a recycled row always reports the
                // item it now shows.
                root.setOnClickListener { onClickSelected(item) }
                ivRadioCover.apply {
                    // Loads item.cover with the value 12 passed to load. If loading fails, the
                    // default play icon for the current theme is shown.
                    load(item.cover, 12) {
                        error(if (isNight) R.drawable.svg_icon_radio_play_default else R.drawable.svg_icon_radio_play_default_day)
                    }
                }
                tvRadioTitle.apply {
                    setTextColor(
                        context.resources.getColor(
                            if (isNight) Colors.colorWhite01 else Colors.colorFm2a2f37
                        )
                    )
                    text = item.title
                }
                ivRadioCoverFlag.apply {
                    setImageResource(if (isNight) R.drawable.shape_radio_cover_layer else R.drawable.shape_radio_cover_layer_day)
                    // The overlay is visible only on the row whose id equals selectedId, so at
                    // most one row is marked when ids are unique.
                    setVisibleIf(selectedId == item.id)
                }
            }
        }
    }
}
