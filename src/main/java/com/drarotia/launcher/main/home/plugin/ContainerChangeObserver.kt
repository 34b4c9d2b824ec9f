/*
 * Reapplies the container's theme on every change of the observed value. Mode 0 casts the value to
 * a wallpaper-current object and any other mode to Boolean; a mismatched type throws before the
 * theme is applied.
 */
package com.drarotia.launcher.main.home.plugin

import androidx.lifecycle.Observer
import com.drarotia.launcher.service.wallpaper.WallpaperService

class ContainerChangeObserver(
    private val container: HomeTheme2PluginContainer,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(current: Any?) {
        when (mode) {
            0 -> {
                current as WallpaperService.WallpaperCurrent
                container.applyTheme()
            }
            else -> {
                current as Boolean
                container.applyTheme()
            }
        }
    }
}
