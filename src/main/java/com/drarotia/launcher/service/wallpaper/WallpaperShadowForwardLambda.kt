/*
 * Wraps a shadow-update function as an object; each call forwards the wallpaper unchanged.
 */
package com.drarotia.launcher.service.wallpaper

internal class WallpaperShadowForwardLambda(
    private val updateShadow: (WallpaperService.WallpaperCurrent) -> Unit,
) : (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(shadowData: WallpaperService.WallpaperCurrent) {
        updateShadow(shadowData)
    }
}
