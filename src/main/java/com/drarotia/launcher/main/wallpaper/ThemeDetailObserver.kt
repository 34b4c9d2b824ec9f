/*
 * Observer that forwards each loaded wallpaper detail to the fragment's updateThemeDetail, the
 * same redraw the buy-again handler calls.
 */
package com.drarotia.launcher.main.wallpaper

import com.sf.base.WallpaperStoreOuterClass

internal class ThemeDetailObserver(
    private val fragment: WallpaperDetailFragment
) : (WallpaperStoreOuterClass.WallpaperStoreDetail) -> Unit {
    override fun invoke(detail: WallpaperStoreOuterClass.WallpaperStoreDetail) {
        fragment.updateThemeDetail(detail)
    }
}
