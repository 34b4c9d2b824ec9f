/*
 * Shows paged theme plugin wallpapers with a cover, an in-use flag, a dynamic flag and a selection
 * shadow. Items are matched by id and compared by equality when diffing. The caller owns
 * selectedPosition and wallpaper, and rebinds rows after changing them. Clicks go out through
 * onItemClick and change no state here, so the caller must update the selection itself.
 * findPositionById lets the caller find a wallpaper among the loaded items.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMusicWallpaperSelectorItemLayoutBinding

class ThemeMusicReplaceWallpaperAdapter :
    PagingDataAdapter<Theme.ThemePluginWallpaper, ThemeMusicReplaceWallpaperAdapter.ViewHolder>(LIVE2D_DIFF_CALLBACK) {

    /**
     * -1 means nothing is picked; the row of [wallpaper], the restored one, is then marked.
     */
    var selectedPosition = -1
    var wallpaper: Theme.ThemePluginWallpaper? = null
    /**
     * Receives the bound bean, which may be null, and the holder's adapter position at click time.
     */
    var onItemClick: ((Theme.ThemePluginWallpaper?, position: Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Scans indices 0 until itemCount and returns the first index with a matching id, skipping
     * null placeholders; it returns null if none match. Calling getItem counts as an access for
     * paging, so a full scan can prompt more pages to load.
     */
    fun findPositionById(id: Int): Int? {
        for (index in 0 until itemCount) {
            getItem(index)?.takeIf { it.id == id }?.run {
                return index
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewMusicWallpaperSelectorItemLayoutBinding.bind(holder.itemView).run {
            val bean = getItem(position)
            ivShow.load(bean?.cover, 2) { error(R.drawable.bg_music_cover) }
            // Selection is keyed by position, so changing selectedPosition needs the old and new
            // rows rebound; until one is picked, the row of the restored wallpaper is marked.
            ivShadow.setVisible(if (selectedPosition == -1) bean != null && bean.id == wallpaper?.id else selectedPosition == position)
            tvFlag.setVisible(bean?.isUsing == true)
            // Only dynamic equal to 1 shows the video flag.
            ivVideoFlag.setVisible(bean?.dynamic == 1)
            root.setOnClickListener {
                // Clicks are dropped while isThrottled(500L) returns true.
                if (isThrottled(500L)) return@setOnClickListener
                // Bean may be null for a placeholder; the position is read at click time.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.invoke(bean, currentPosition)
            }
        }
    }

    /**
     * The item view is inflated without attaching to parent, because RecyclerView attaches it. The
     * binding is not kept, so onBindViewHolder binds itemView again on each call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewMusicWallpaperSelectorItemLayoutBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_music_wallpaper_selector_item_layout, parent, false)
        )
        return ViewHolder(binding.root)
    }

    companion object {
        val LIVE2D_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Theme.ThemePluginWallpaper>() {
            override fun areItemsTheSame(
                oldItem: Theme.ThemePluginWallpaper,
                newItem: Theme.ThemePluginWallpaper
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Theme.ThemePluginWallpaper,
                newItem: Theme.ThemePluginWallpaper
            ) = oldItem == newItem
        }
    }
}
