/*
 * Binds each PluginWallpaper in the banner by loading its url() image with Glide, center-cropped,
 * into the item's wallpaperImage. Holders wrap a freshly inflated item binding.
 */
package com.drarotia.launcher.u_tab_pro.widget.loop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drarotia.launcher.databinding.PluginWallpaperItemViewBinding
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.bean.url
import com.youth.banner.adapter.BannerAdapter

@UnstableApi
class PluginWallpaperAdapter(dataList: List<PluginWallpaper> = emptyList()) :
    BannerAdapter<PluginWallpaper, BannerViewHolder>(dataList) {

    override fun onBindView(
        holder: BannerViewHolder,
        data: PluginWallpaper,
        position: Int,
        size: Int
    ) {
        // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any load
        // still pending on a reused holder.
        data.url().let { img ->
            Glide.with(holder.binding.wallpaperImage)
                .load(img)
                .transform(CenterCrop())
                .into(holder.binding.wallpaperImage)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = PluginWallpaperItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerViewHolder(binding)
    }

}
