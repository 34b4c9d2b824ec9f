/*
 * Applies a chosen wallpaper to a view tree by finding the wallpaper container inside the target,
 * switching it to the file type and passing the wallpaper to its callback.
 */
package com.drarotia.launcher.service.wallpaper

import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.WallpagerContainerView

internal class WallpaperAttachLambda(
    private val target: View,
) : (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(current: WallpaperService.WallpaperCurrent) {
        val wrap = target.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)
        // Does nothing when the target holds no such container.
        if (null == wrap) return
        wrap.switchWallpaper(current.fileType, true)
        wrap.wallpaperCallBack?.applyWallpaper(current)
    }
}
