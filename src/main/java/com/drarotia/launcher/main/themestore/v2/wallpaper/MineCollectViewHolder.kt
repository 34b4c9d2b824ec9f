/*
 * Binds one wallpaper row in one of two layouts chosen by tag. The "mimi_program" layout shows the
 * cover, a category or only-me flag and a play icon, and its click opens the apply screen. The
 * default layout shows the thumbnail, ID, hot label and favorite count; its click goes through
 * checkLoginView, then calls the supplied callback or, without one, opens the detail screen. Each
 * branch hides the other layout and sets every label it owns, because recycled holders keep
 * earlier state. Both clicks are dropped while isThrottled(500) returns true.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import androidx.recyclerview.widget.RecyclerView
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.extensions.visibleIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutItemMineCollectBinding
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.formatCount
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.ex.checkLoginView

class MineCollectViewHolder(val binding: LayoutItemMineCollectBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: String, wallpaper: WallpaperV3, onItemClickListener: ((WallpaperV3) -> Unit)? = null) {
        // Exact match only; every other tag, including the adapter's empty default, takes the
        // default layout.
        if (tag == "mimi_program") {
            val miniLayout = binding.includedLayoutMiniProgramWallpaper
            binding.clDefault.gone()
            miniLayout.clRoot.visible()
            val previewImage = miniLayout.ivCover
            val rootLayout = miniLayout.root
            val flagTypeText = miniLayout.tvFlagType
            val flagVisibleText = miniLayout.tvFlagVisible
            // A dynamic wallpaper uses the video thumbnail, any other uses the image thumbnail.
            previewImage.load(
                if (wallpaper.dynamic) {
                    wallpaper.video.urlThumnail
                } else {
                    wallpaper.image.urlThumnail
                },
                6
            )

            // Visibility 1 shows the category, hidden when its name is empty; any other value
            // shows the only-me label instead.
            if (wallpaper.visibility == 1) {
                flagVisibleText.gone()
                flagTypeText.text = wallpaper.categoryName
                flagTypeText.visibleIf(wallpaper.categoryName.isNotEmpty())
            } else {
                flagTypeText.gone()
                flagVisibleText.text = rootLayout.context.getString(R.string.only_me_visible)
                flagVisibleText.visible()
            }

            miniLayout.ivPlay.visibleIf(wallpaper.dynamic)
            // This branch ignores onItemClickListener and always navigates to the apply route.
            rootLayout.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                navigationV2(
                    miniLayout.root.context,
                    "drarotia://launcher/wallpaper/apply",
                    WallpaperApplyFragment.createArguments(wallpaper)
                )
            }
        } else {
            val defaultLayout = binding.clDefault
            val favoriteCountView = binding.favoriteCount
            val heatLabelView = binding.heatLabel
            val goodReviewsLabelView = binding.goodReviewsLabel
            val img = binding.img
            val playLabel = binding.playLabel
            defaultLayout.visible()
            binding.includedLayoutMiniProgramWallpaper.clRoot.gone()

            if (wallpaper.dynamic) {
                playLabel.visible()
                img.load(wallpaper.video.urlThumnail, 6)
            } else {
                playLabel.gone()
                img.load(wallpaper.image.urlThumnail, 6)
            }

            binding.tvId.text = "ID:" + wallpaper.id

            // The good-reviews label is hidden either way, so only the heat label ever shows.
            if (wallpaper.hot) {
                goodReviewsLabelView.gone()
                heatLabelView.visible()
            } else {
                goodReviewsLabelView.gone()
                heatLabelView.gone()
            }

            // A count of zero or less clears the text, so a recycled row does not keep an earlier
            // count.
            if (wallpaper.favoriteCount > 0) {
                favoriteCountView.text = wallpaper.favoriteCount.formatCount()
            } else {
                favoriteCountView.text = null
            }

            itemView.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                it.checkLoginView {
                    // Inside let, it is the callback; the clicked wallpaper is passed to it.
                    onItemClickListener?.let {
                        it.invoke(wallpaper)
                    } ?: run {
                        // In run, it still refers to the clicked view, since run introduces no
                        // parameter.
                        it.navigationV2(
                            "drarotia://launcher/wallpaper/detail/v2",
                            WallpaperDetailFragment.createArguments(wallpaper)
                        )
                    }
                }
            }
        }
    }
}
