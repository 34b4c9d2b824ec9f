package com.drarotia.launcher.main.widgets

import androidx.lifecycle.Observer
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * The three wallpaper observers of a [DarkModeImageView], told apart by [type]: 0 the current
 * wallpaper, 1 the looping-wallpaper state, 2 WallpaperManager's wallpaper (default theme). Each
 * tints the image with lightColor over a dark wallpaper and darkColor otherwise, as
 * DarkModeTextView does for its text.
 */
class DarkModeImageViewObserver(
    private val view: DarkModeImageView,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (!view.forceEnable) return
        when (type) {
            0 -> {
                if (ThemeUtils.isDarkMode()) return
                val current = value as? WallpaperService.WallpaperCurrent ?: return
                view.setColorFilter(if (current.item.darkMode) view.lightColor else view.darkColor)
            }
            1 -> {
                if (ThemeUtils.isDarkMode() || !WallpaperService.getInstance().loopVideoActive) return
                val wallpaperWhite = value as? Boolean ?: return
                view.setColorFilter(if (wallpaperWhite) view.lightColor else view.darkColor)
            }
            else -> {
                val wallpaperWhite = value as? Boolean ?: return
                view.setColorFilter(if (wallpaperWhite) view.lightColor else view.darkColor)
            }
        }
    }
}
