/*
 * Adds no members; being its own class keeps its ViewModel store entry apart from other
 * WallpaperModel instances.
 */
package com.drarotia.launcher.main.themestore.v2.dynamic

import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModel

class DynamicWallpaperModel(
    wallpaperType: Int,
    delete: Boolean = true,
    uid: Int? = null
) : WallpaperModel(wallpaperType, delete, uid)
