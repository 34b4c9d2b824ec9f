/*
 * Shows the user's mini-program wallpapers as a ListAdapter, so rows come from submitted lists
 * diffed by ItemDiffCallback. Each bind loads the video thumbnail for dynamic items and the image
 * thumbnail otherwise. It shows either the category tag or the only-me label depending on
 * visibility, shows the play icon for dynamic items and marks the row whose id equals selectedId.
 * It then attaches a WallpaperClickListener and may request the next page.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutItemMineMiniProgramWallpaperBinding

class MiniProgramWallpaperAdapter(
    callback: ItemCallback<WallpaperV3>
) : ListAdapter<WallpaperV3, RecyclerView.ViewHolder>(callback) {

    /**
     * Must be set before loadMoreEnabled is turned on, because binding the last row force-unwraps
     * it and throws if it is null.
     */
    var onLoadMore: (() -> Unit)? = null
    var loadMoreEnabled = false

    /**
     * Null matches no row, and changing it does not rebind any rows by itself.
     */
    var selectedId: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MiniProgramWallpaperViewHolder).apply {
            val item = getItem(position)
            val itemSelectedId = selectedId == getItem(position).id

            binding.apply {
                ivCover.load(
                    if (item.dynamic) item.video.urlThumnail else item.image.urlThumnail, 6
                )
                // Visibility 1 shows the category tag, which stays hidden when categoryName is
                // empty; any other value shows only_me_visible instead.
                if (item.visibility == 1) {
                    tvFlagVisible.invisible()
                    tvFlagType.text = item.categoryName
                    tvFlagType.setVisibleIf(item.categoryName.isNotEmpty())
                } else {
                    tvFlagType.invisible()
                    tvFlagVisible.text = root.context.getString(R.string.only_me_visible)
                    tvFlagVisible.show()
                }

                ivPlay.setVisibleIf(item.dynamic)

                label.setVisibleIf(itemSelectedId)

                root.setOnClickListener(WallpaperClickListener(binding, item))

                if (loadMoreEnabled) {
                    if (position >= itemCount - 1) {
                        onLoadMore!!.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MiniProgramWallpaperViewHolder(
        LayoutItemMineMiniProgramWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {

        class ItemDiffCallback : ItemCallback<WallpaperV3>() {
            /**
             * Items match by id and count as unchanged only when equal by ==, so an edited
             * wallpaper with the same id is rebound in place.
             */
            override fun areItemsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WallpaperV3, newItem: WallpaperV3) = oldItem == newItem
        }
    }
}
