/*
 * Shows paged WallpaperV3 items, each bound by a MineCollectViewHolder inflated from one layout.
 * Binding passes the adapter's current tag and, when a listener was given, a click callback that
 * reports the wallpaper with its position in the loaded list.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.databinding.LayoutItemMineCollectBinding

class MineCollectAdapter(
    private val onItemClickListener: ((WallpaperV3, Int) -> Unit)? = null
) : PagingDataAdapter<WallpaperV3, RecyclerView.ViewHolder>(WALLPAPER_DIFF_CALLBACK)  {

    /**
     * Read at every bind, so a change only affects rows bound afterwards.
     */
    var tag: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemMineCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineCollectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholder positions are left unbound.
        val wallpaper = getItem(position) ?: return
        // The index is looked up at click time from snapshot(), so it follows the list as it is
        // then; indexOf gives -1 if no equal item is present.
        val onClick: ((WallpaperV3) -> Unit)? = onItemClickListener?.let { listener ->
            { _: WallpaperV3 ->
                listener.invoke(wallpaper, snapshot().indexOf(wallpaper))
            }
        }
        (holder as MineCollectViewHolder).bind(tag, wallpaper, onClick)
    }

    companion object {
        private val WALLPAPER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<WallpaperV3>() {
            override fun areItemsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3): Boolean {
                // Rows are matched by id, while contents compare whole objects, so any changed
                // field rebinds the row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3): Boolean {
                return oldItem == newItem
            }
        }
    }
}
