/*
 * Reads the saved wallpaper display mode as an int and maps it to a DisplayMode by its position in
 * values(). It falls back to STRETCH when nothing is stored or the value is out of range.
 */
package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.SPUtils
import com.sf.base.WallpaperStoreOuterClass

class WallpaperDisplayHelper {
    companion object {
        fun loadDisplayMode(): WallpaperStoreOuterClass.DisplayMode {
            val value = SPUtils.getInstance().getInt("key-image-display-mode", WallpaperStoreOuterClass.DisplayMode.STRETCH.number)
            val displayModes = WallpaperStoreOuterClass.DisplayMode.values()
            return if (value in 0..displayModes.lastIndex) {
                displayModes[value]
            } else {
                WallpaperStoreOuterClass.DisplayMode.STRETCH
            }
        }
    }
}
