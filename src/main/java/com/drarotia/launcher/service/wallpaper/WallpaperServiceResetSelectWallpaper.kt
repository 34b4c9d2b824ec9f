/*
 * Clears the wallpaper selection on the main thread, then initialises selection again when the
 * current wallpaper is the default one.
 */
package com.drarotia.launcher.service.wallpaper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 重置选择的壁纸
 */
internal suspend fun WallpaperService.resetSelectWallpaper() {
    withContext(Dispatchers.Main) {
        clearWallpaperSelection()
    }
    if (currentWallpaper.value?.item?.id == WallpaperService.defaultWallpaperId) {
        initSelectWallpaper()
    }

}
