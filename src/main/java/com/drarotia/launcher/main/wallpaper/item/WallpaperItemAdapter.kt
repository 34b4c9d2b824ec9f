package com.drarotia.launcher.main.wallpaper.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemItemBinding
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * Grid of store wallpapers. A tap opens the wallpaper's topic page when it belongs to a topic,
 * unless the list already is that topic (isTopic), and the wallpaper detail otherwise. Binding the
 * last row while hasMore is set asks for the next page through notifyLoadMore.
 */
class WallpaperItemAdapter : RecyclerView.Adapter<WallpaperItemViewHolder>() {

    val dataList = ArrayList<WallpaperStore>()

    var isTopic = false

    var hasMore = false

    var notifyLoadMore: (() -> Unit)? = null

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperItemViewHolder =
        WallpaperItemViewHolder(
            LayoutFragmentWallpaperItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: WallpaperItemViewHolder, position: Int) {
        val wallpaper = dataList[position]
        holder.wallpaper = wallpaper
        holder.binding.image.load(wallpaper.image.urlThumnail, 6)
        holder.updateLabel(wallpaper)
        holder.binding.root.setOnClickListener(
            if (!isTopic && wallpaper.topicId > 0) TopicClickListener(wallpaper)
            else WallpaperDetailClickListener(wallpaper)
        )
        if (hasMore && position >= dataList.size - 1) notifyLoadMore?.invoke()
    }

    override fun onViewAttachedToWindow(holder: WallpaperItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Paired with the removal below, as observeForever has no lifecycle.
        WallpaperService.getInstance().currentWallpaperAlias.observeForever(holder.labelRefresher)
    }

    override fun onViewDetachedFromWindow(holder: WallpaperItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        WallpaperService.getInstance().currentWallpaperAlias.removeObserver(holder.labelRefresher)
    }
}
