/*
 * Single shared callback that passes each received wallpaper list straight to WallpaperService's
 * setWallpapers.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.service.wallpaper.WallpaperService

object WallpaperListUpdater : (List<SFWallpaper>) -> Unit {

    override fun invoke(list: List<SFWallpaper>) {
        WallpaperService.get().setWallpapers(list)
    }
}
