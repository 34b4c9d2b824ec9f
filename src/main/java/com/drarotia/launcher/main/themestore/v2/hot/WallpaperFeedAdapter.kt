/*
 * Shows paged wallpapers in a RecyclerView, inflating one FeedViewHolder per row and binding each
 * loaded item with the optional click callback. The DiffUtil callback matches rows by wallpaper id
 * and rebinds only rows whose whole item changed, so page refreshes avoid redrawing the entire
 * list.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.databinding.FeedItemViewHolderBinding

@UnstableApi
class WallpaperFeedAdapter(
    private val onItemClick: ((Int) -> Unit)? = null
) : PagingDataAdapter<WallpaperV3, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<WallpaperV3>() {
            // Rows with the same id count as the same row even if fields changed;
            // areContentsTheSame then decides whether to rebind.
            override fun areItemsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3) =
                oldItem == newItem
        }
    }

    /**
     * The cast relies on onCreateViewHolder, which only ever creates FeedViewHolder; positions
     * whose item is still null are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedViewHolder).let {
            val item = getItem(position)
            item?.let { wallpaper -> holder.bind(wallpaper, onItemClick) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val itemBinding = FeedItemViewHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false,
        )
        return FeedViewHolder(itemBinding)
    }

}
