/*
 * Shows paged theme wallpapers. Each row loads its cover, is shaded when its position equals
 * selectedPosition, shows a flag when the wallpaper is in use, and shows a video flag when dynamic
 * is 1. Clicks are throttled by isFastClick and passed to clickListener with the bound item and
 * the holder's current position. selectedPosition and selectedWallpaper are only set from outside,
 * and changing them does not rebind rows, so the caller must refresh the affected items.
 * findPosition maps a wallpaper id back to a position.
 */
package com.drarotia.launcher.u_tab_pro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.ViewMusicWallpaperSelectorItemLayoutBinding

//音乐主题换壁纸界面
class ThemeMusicReplaceWallpaperAdapter :
    PagingDataAdapter<Theme.ThemePluginWallpaper, ThemeMusicReplaceWallpaperAdapter.ViewHolder>(diffCallback) {

    //监听器
    var clickListener: ((wallpaper: Theme.ThemePluginWallpaper?, position: Int) -> Unit)? = null

    companion object {
        /**
         * Rows keep their identity by id, and a row is rebound only when == reports that the item
         * changed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Theme.ThemePluginWallpaper>() {

            override fun areItemsTheSame(
                oldItem: Theme.ThemePluginWallpaper,
                newItem: Theme.ThemePluginWallpaper
            ): Boolean = oldItem.id == newItem.id//同一个项目

            override fun areContentsTheSame(
                oldItem: Theme.ThemePluginWallpaper,
                newItem: Theme.ThemePluginWallpaper
            ): Boolean = oldItem == newItem//内容是否相同
        }
    }

    //设置选中的位置
    var selectedPosition = -1

    //当前选中的壁纸
    var selectedWallpaper: Theme.ThemePluginWallpaper? = null

    class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView)

    /**
     * 根据壁纸id查找位置，找不到返回null
     */
    fun findPosition(id: Int): Int? {
        /**
         * Scans in order and returns the first match; unloaded placeholders are null and never
         * match.
         */
        for (index in 0 until itemCount) {
            val item = getItem(index)
            if (item?.id == id) {
                return index
            }
        }
        return null
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val binding = ViewMusicWallpaperSelectorItemLayoutBinding.bind(holder.itemView)

        //设置数据
        val data = getItem(position)
        binding.ivShow.load(data?.cover, 2) { error(R.drawable.bg_music_cover) }//设置封面
        // The default of -1 matches no position, so no row is shaded.
        binding.ivShadow.setVisible(selectedPosition == position)//选中后有阴影
        // A null item or a null isUsing hides the flag.
        binding.tvFlag.setVisible(data?.isUsing == true)//当前壁纸
        binding.ivVideoFlag.setVisible(data?.dynamic == 1)//视频壁纸

        //点击事件
        binding.root.setOnClickListener {
            // The item is captured at bind time and the position is read at click time. The item
            // is null for an unloaded placeholder.
            if (isFastClick()) return@setOnClickListener
            // Positions can shift after binding, so the current position is read instead of the
            // one from bind time.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener?.invoke(data, currentPosition)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewMusicWallpaperSelectorItemLayoutBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_music_wallpaper_selector_item_layout, parent, false)
        )
        // The layout root must be a ConstraintLayout to fit ViewHolder.
        return ViewHolder(binding.root)
    }


}
