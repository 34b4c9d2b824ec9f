/*
 * Shows paged WallpaperV3 items in a RecyclerView, inflating one wallpaper_view_holder cell per
 * row and binding each item as Paging delivers it. The diff callback matches rows by id and
 * redraws a row only when the whole item differs by equals. A click reports the item and its index
 * in the current snapshot to the optional callback.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.WallpaperViewHolderBinding

class TabWallpaperAdapter(
    private val onItemClick: ((wallpaper: WallpaperV3, position: Int) -> Unit)? = null
) : PagingDataAdapter<WallpaperV3, WallpaperViewHolder>(WALLPAPER_DIFF_CALLBACK) {

    companion object {
        private val WALLPAPER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<WallpaperV3>() {
            // Matching by id means an item whose id stays the same but whose fields change is
            // updated in place, not removed and reinserted.
            override fun areItemsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        // getItem can return null for a placeholder, and then the holder keeps whatever it showed
        // last.
        val item = getItem(position) ?: return
        holder.bind(item) {
            // The index is looked up when the click happens, not when the row is bound, so it
            // reflects the current list; indexOf uses equals and gives -1 if the item is no longer
            // there.
            onItemClick?.invoke(item, snapshot().indexOf(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the cell
        // itself.
        return WallpaperViewHolder(
            WallpaperViewHolderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.wallpaper_view_holder,
                    parent,
                    false
                )
            )
        )
    }

}
