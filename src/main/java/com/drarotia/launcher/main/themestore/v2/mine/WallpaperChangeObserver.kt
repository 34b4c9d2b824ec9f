/*
 * Sets a wallpaper item's label each time the observed current wallpaper changes. The applied
 * label takes precedence over the default label, and in every other case the label is hidden.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.Observer
import com.drarotia.launcher.R
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperChangeObserver(private val holder: WallpaperLocalViewHolder) : Observer<WallpaperService.WallpaperCurrent> {
    override fun onChanged(current: WallpaperService.WallpaperCurrent) {
        val wallpaper = holder.wallpaper
        val binding = holder.binding
        if (wallpaper != null) {
            // Marks the wallpaper that is currently applied
            val wallpaperId = WallpaperService.instance.currentWallpaperAlias.value?.item?.id
            if ("${wallpaperId}" == wallpaper.id) {
                holder.showLabel(binding.label, binding.label.resources.getString(R.string.apply_ing), R.drawable.bg_theme_apply)
                return
            }
        }
        if (wallpaper?.id == "${WallpaperService.defaultWallpaperId}") {
            holder.showLabel(
                binding.label
                ,binding.label.resources.getString(R.string.default_wallpaper),
                R.drawable.label_wallpaper_item_default
            )
            return
        }
        // Null text makes showLabel hide the label, so the -1 drawable is never used.
        holder.showLabel(binding.label, null, -1)

    }
}
