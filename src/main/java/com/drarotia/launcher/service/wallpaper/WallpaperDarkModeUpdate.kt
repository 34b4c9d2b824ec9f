/*
 * Copies a store wallpaper's darkMode value onto the saved local row with the same id and writes
 * it back; a failed or empty lookup changes nothing.
 */
package com.drarotia.launcher.service.wallpaper

import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity

internal suspend fun WallpaperService.updateDarkModeEntity(
    wallpaper: WallpaperStoreOuterClass.WallpaperStoreDetail,
) {
    runCatching { wallpaperDao.getById(wallpaper.id.toString()) }.getOrNull()
        ?.let {
            it.darMode = wallpaper.darkMode
            wallpaperDao.update(it)
        }
}
