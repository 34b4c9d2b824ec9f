/*
 * Predicate that matches a MineWallpaperStore to the given SFWallpaper by comparing their id
 * fields only.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.sf.base.Wallpapger.SFWallpaper

internal class WallpaperIdMatch(
    private val wallpaper: SFWallpaper
) : (MineWallpaperStore) -> Boolean {

    override fun invoke(it: MineWallpaperStore): Boolean {
        return it.id == wallpaper.id
    }
}
