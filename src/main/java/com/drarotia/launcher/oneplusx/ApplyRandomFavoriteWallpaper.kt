/*
 * Picks one wallpaper at random from getWallpapers, applies it stretched in that entry's own dark
 * mode, then logs success or failure with its video or image URL.
 */
package com.drarotia.launcher.oneplusx

import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService

/**
 * 更换壁纸
 */
private suspend fun applyRandomFavoriteWallpaper() {
    val wallpapers =
        getWallpapers() ?: return
    if (wallpapers.listList.isEmpty()) {
        return
    }
    // random() throws on an empty list, so the emptiness check above must stay before this line.
    val wallpaper = wallpapers.listList.random()
    PluginWallpaperService.applyWallpaper(
        wallpaper,
        wallpaper.darkMode,
        WallpaperStoreOuterClass.DisplayMode.STRETCH,
    ) { isSuccess ->
        WallpaperActionLogger.write(
            wallpaper.id,
            wallpaper.dynamic,
            if (isSuccess) "success" else "failed",
            if (wallpaper.dynamic) wallpaper.video.url else wallpaper.image.url,
        )
    }
}
