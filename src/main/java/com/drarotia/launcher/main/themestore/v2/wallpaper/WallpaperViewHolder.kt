/*
 * Binds one WallpaperV3 to a list cell: thumbnail, play and heat badges, 4K marker, id text and
 * favorite count. A throttled click requires login, then either calls the supplied onItemClick or
 * opens the detail route with arguments built from the wallpaper.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.WallpaperViewHolderBinding
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.formatCount
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.ex.checkLoginView

class WallpaperViewHolder(val binding: WallpaperViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(
        wallpaper: WallpaperStoreOuterClass.WallpaperV3,
        onItemClick: ((WallpaperStoreOuterClass.WallpaperV3) -> Unit)? = null
    ) {
        // Dynamic wallpapers show the play badge and the video thumbnail. Static ones use the
        // image.
        if (wallpaper.dynamic) {
            show(binding.playLabel)
            binding.img.load(wallpaper.video.urlThumnail, 6)
        } else {
            hide(binding.playLabel)
            // An empty image thumbnail URL falls back to the full image URL.
            binding.img.load(wallpaper.image.urlThumnail.takeUnless {
                it.isEmpty()
            } ?: wallpaper.image.url, 6)
        }
        binding.idText.text = "ID:${wallpaper.id}"
        setVisible(binding.tv4k, wallpaper.is4K)
        // goodReviewsLabel is hidden in both branches, so only heatLabel follows the hot flag.
        if (wallpaper.hot) {
            hide(binding.goodReviewsLabel)
            show(binding.heatLabel)
        } else {
            hide(binding.goodReviewsLabel)
            hide(binding.heatLabel)
        }
        if (wallpaper.favoriteCount > 0) {
            binding.favoriteCountText.text = wallpaper.favoriteCount.formatCount()
        } else {
            // The count is cleared explicitly because a recycled holder would otherwise keep the
            // previous item's count.
            binding.favoriteCountText.text = null
        }
        // The listener is replaced on every bind, so it captures the wallpaper currently shown.
        itemView.setOnClickListener { v ->
            if (isThrottled(500L)) return@setOnClickListener
            v.checkLoginView {
                // invoke returns Unit, never null, so navigation runs only when onItemClick itself
                // is null.
                onItemClick?.invoke(wallpaper) ?: v.navigationV2(
                    "drarotia://launcher/wallpaper/detail/v2",
                    WallpaperDetailFragment.createArguments(wallpaper)
                )
            }
        }
    }
}
