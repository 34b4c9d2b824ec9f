/*
 * Binds a list of Theme.FolderFile entries into RecyclerView rows, each showing a numbered title,
 * a file icon and a tinted background, and reports taps through onItemClick. Styling comes from
 * the optional ElementSourceBean: its button background, font colour, font style and icon source
 * fall back to a fixed colour, the default typeface or a bundled drawable when missing.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder casts the holder back
 * to NetworkDiskElementViewHolder to fill it.
 */
package com.drarotia.launcher.theme.component.widget.networkdisk

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNetworkDisk3402ItemBinding

@SuppressLint("NotifyDataSetChanged")
class NetworkDiskElementAdapter(
    val elementSource: ElementSourceBean?,
    val listData: ArrayList<Theme.FolderFile>,
    val onItemClick: ((Theme.FolderFile) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInitThemeElementNetworkDisk3402ItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let {
            NetworkDiskElementViewHolder(it)
        }
        return viewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates NetworkDiskElementViewHolder; any
        // other holder type would throw ClassCastException.
        holder as NetworkDiskElementViewHolder
        // Positions are zero-based, so the row at position 0 is labelled "1. title".
        val index = position + 1
        val itemData = listData[position]
        holder.run {
            val onItemClick = onItemClick
            binding.run {
                val llItem = llItem
                val tvTitle = tvTitle

                // mutate() gives this row its own drawable state, so recolouring it does not tint
                // the background other rows share; the colour is set only when the background is a
                // GradientDrawable.
                val rootViewBg = llItem.background?.mutate()
                if (rootViewBg is GradientDrawable) {
                    rootViewBg.setColor(
                        elementSource?.buttonBG?.run {
                            parseColorOrNull()
                        } ?: llItem.context.resolveColor(Colors.color2b2f32_80)
                    )
                }

                tvTitle.run {
                    text = "$index. ${itemData.title}"

                    setTextColor(
                        elementSource?.fontColor01?.run {
                            parseColorOrNull()
                        } ?: App.getInstance().resolveColor(Colors.colorWhite01)
                    )

                    loadTypeface(elementSource?.fontStyle) {
                        // A null typeface from the callback resets the row to Typeface.DEFAULT.
                        typeface = it ?: Typeface.DEFAULT
                    }
                }

                ivFile.load(
                    elementSource?.transfer
                ) {
                    error(com.drarotia.launcher.theme.component.R.drawable.svg_icon_network_disk_file)
                }

                // The listener is replaced on every bind and captures this position's itemData, so
                // a recycled row reports the item it now shows.
                root.setOnClickListener {
                    onItemClick(itemData)
                }
            }
        }
    }

    class NetworkDiskElementViewHolder(
        val binding: LayoutInitThemeElementNetworkDisk3402ItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
