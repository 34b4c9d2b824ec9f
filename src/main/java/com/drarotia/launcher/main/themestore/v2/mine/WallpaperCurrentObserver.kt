/*
 * Moves the selection highlight in the mini-program wallpaper adapter to the wallpaper just
 * applied, redrawing only the previously and newly selected rows.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.service.wallpaper.WallpaperService

internal class WallpaperCurrentObserver(private val fragment: TabMineFragment) :
    (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(wallpaper: WallpaperService.WallpaperCurrent) {
        val wallpaperId = wallpaper.item.id
        // The old position must be found before selectedId is overwritten below; otherwise the old
        // row could not be located for redraw.
        val lastPosition =
            fragment.adapterMineMiniProgramWallpaper.currentList.indexOfFirst { it.id == fragment.adapterMineMiniProgramWallpaper.selectedId }
        fragment.adapterMineMiniProgramWallpaper.selectedId = wallpaperId
        fragment.adapterMineMiniProgramWallpaper.currentList.let { list ->
            val currentPosition = list.indexOfFirst { it.id == wallpaperId }
            fragment.adapterMineMiniProgramWallpaper.notifyItemChanged(lastPosition)
            fragment.adapterMineMiniProgramWallpaper.notifyItemChanged(currentPosition)
        }
    }
}
