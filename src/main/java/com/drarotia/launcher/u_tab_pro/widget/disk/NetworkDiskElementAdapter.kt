/*
 * Shows a list of Theme.FolderFile entries in a RecyclerView and hands a tapped entry to the
 * caller. onCreateViewHolder picks one of two row bindings from the viewType given to the
 * constructor, so every row shares a layout. onBindViewHolder then checks which binding the holder
 * carries and fills that layout's text, colour, icon and click listeners. Rows are read from
 * listData by position, so a caller that changes the list must notify the adapter.
 */
package com.drarotia.launcher.u_tab_pro.widget.disk

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getContextColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.databinding.LayoutHotMusicCollectionItemBinding
import com.drarotia.launcher.databinding.LayoutUTabProElementNetwork3402ItemBinding

class NetworkDiskElementAdapter(
    private val elementSource: ElementSourceBean?,
    private val viewType: Int,
    val listData: ArrayList<Theme.FolderFile>,
    private val onItemClick: (Theme.FolderFile) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // NetworkDiskElementViewHolder.
        val itemHolder = holder as NetworkDiskElementViewHolder
        // Rows are numbered from one, so position 0 is shown as 1.
        val index = position + 1
        val item = listData[position]
        onItemClick.let { callback ->
            when (val binding = itemHolder.binding) {
                is LayoutUTabProElementNetwork3402ItemBinding -> {
                    binding.apply {
                        // title
                        tvTitle.apply {
                            // For example, position 2 with title "a" shows "3. a".
                            text = "${index}. ${item.title}"
                            // Uses fontColor01 when the source is present and its colour parses;
                            // otherwise it falls back to the white colour from Colors.
                            setTextColor(
                                elementSource?.fontColor01?.parseColorOrNull()
                                    ?: App.instance.getContextColor(Colors.colorWhite01)
                            )

                            loadTypeface(elementSource?.fontStyle) {
                                // A null typeface from loading fontStyle falls back to the default
                                // typeface.
                                typeface = it ?: Typeface.DEFAULT
                            }
                        }

                        // icon
                        ivFile.load(elementSource?.transfer) {
                            // This icon is shown when loading the transfer image fails.
                            error(R.drawable.svg_icon_u_tab_pro_network_file)
                        }

                        // In this layout a tap anywhere on the row passes its item to the
                        // callback.
                        root.setOnClickListener {
                            callback.invoke(item)
                        }
                    }
                }

                is LayoutHotMusicCollectionItemBinding -> {
                    binding.apply {
                        // Pads to two digits: 7 shows "07", while 12 and 123 show unchanged.
                        tvIndex.text =
                            if (index < 10) {
                                "0${index}"
                            } else {
                                "$index"
                            }
                        tvTitle.text = item.title
                        // The size is shown as its raw toString value, with no unit formatting.
                        tvSize.text = item.size.toString()
                        // Here only the save icon and its label pass the item to the callback.
                        setOnClickListeners(ivSave, tvSave) {
                            callback.invoke(item)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Checks the constructor's viewType, not the parameter; 1 picks the network row layout and
        // any other value picks the music collection layout.
        return if (this.viewType == 1) {
            NetworkDiskElementViewHolder(
                LayoutUTabProElementNetwork3402ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            NetworkDiskElementViewHolder(
                LayoutHotMusicCollectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class NetworkDiskElementViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        companion object {
            const val TYPE_DEFAULT = 0
        }
    }
}
