package com.drarotia.launcher.main.widgets

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * The wallpaper observers of a [CommonToolBar], told apart by [type]: 0 the current wallpaper,
 * 1 WallpaperManager's wallpaper (default theme), 2 the looping-wallpaper state. Each colours the
 * title and back icon Gray06 over a dark wallpaper and Gray01 otherwise, the colours the
 * DarkModeTextView title uses.
 */
class CommonToolBarObserver(
    private val toolBar: CommonToolBar,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val dark = when (type) {
            0 -> {
                if (ThemeUtils.isDarkMode()) return
                (value as? WallpaperService.WallpaperCurrent ?: return).item.darkMode
            }
            1 -> value as? Boolean ?: return
            else -> {
                if (ThemeUtils.isDarkMode() || !WallpaperService.getInstance().loopVideoActive) return
                value as? Boolean ?: return
            }
        }
        toolBar.setColor(resolveColor(if (dark) Colors.colorGray06 else Colors.colorGray01, toolBar))
    }
}
