/*
 * Theme listener that reloads the service's wallpaper after a theme is applied.
 */
package com.drarotia.launcher.service.wallpaper

import com.drarotia.launcher.service.theme.ThemeService

private class WallpaperServiceInitListener(val service: WallpaperService) : ThemeService.OnThemeApplyListener {
    override fun onThemeApplied() {
        service.loadWallpaper()
    }
}
