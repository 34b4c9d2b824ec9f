/*
 * Refreshes the shadow of the current wallpaper whenever the observed plugin wallpaper version
 * changes.
 */
package com.drarotia.launcher.service.wallpaper

import kotlin.jvm.internal.Ref

internal class WallpaperShadowVersionLambda(
    private val observedPluginWallpaperVersion: Ref.ObjectRef<Long?>,
    private val service: WallpaperService,
    private val updateShadow: (WallpaperService.WallpaperCurrent) -> Unit,
) : (Long?) -> Unit {
    override fun invoke(version: Long?) {
        // The shared ref holds the last version seen, so a repeated value, null included, causes
        // no refresh; nothing runs while no wallpaper is current.
        if (version != observedPluginWallpaperVersion.element) {
            observedPluginWallpaperVersion.element = version
            service.currentWallpaper.value?.let {
                updateShadow(it)
            }
        }
    }
}
