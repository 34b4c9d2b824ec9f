/*
 * Supplies a new WallpaperService on every call, never a shared one.
 */
package com.drarotia.launcher.service.wallpaper

internal object WallpaperServiceInstanceLambda : () -> WallpaperService {
    override fun invoke(): WallpaperService {
        return WallpaperService()
    }
}
