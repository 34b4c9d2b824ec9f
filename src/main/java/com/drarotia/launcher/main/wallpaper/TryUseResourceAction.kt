/*
 * Starts a trial of the wallpaper detail captured at construction; the resource argument is not
 * used, so every invocation tries that same detail.
 */
package com.drarotia.launcher.main.wallpaper

import com.sf.base.WallpaperStoreOuterClass

internal class TryUseResourceAction(
    private val fragment: WallpaperDetailFragment,
    private val detail: WallpaperStoreOuterClass.WallpaperStoreDetail,
) : (WallpaperStoreOuterClass.WallpaperStoreResource) -> Unit {
    override fun invoke(resource: WallpaperStoreOuterClass.WallpaperStoreResource) {
        fragment.tryUseWallpaper(detail)
    }
}
