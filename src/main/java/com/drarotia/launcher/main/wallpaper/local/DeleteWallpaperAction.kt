/*
 * Removes a local wallpaper once its confirmation result arrives. It first takes the wallpaper out
 * of the fragment adapter's list and posts a removal notice to the root view. A coroutine then
 * deletes the matching database row and, if downloaded, its file in the wallpaper directory.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import common.LocalWallpaperUtils
import common.isValidIndex
import config.StoreKeys
import kotlinx.coroutines.launch
import tasks.NotifyItemRemovedTask

class DeleteWallpaperAction(
    private val fragment: WallpaperLocalFragment,
    private val wallpaper: SFWallpaper
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        val adapter = fragment.localAdapter
        val view = fragment.binding.root
        // indexOf matches by equals and returns -1 when the wallpaper is no longer in the list.
        val index = adapter.wallpapers.indexOf(wallpaper)
        if (adapter.wallpapers.isValidIndex(index)) {
            adapter.wallpapers.removeAt(index)
            // The notice for one item is posted to the view rather than sent directly, after the
            // backing list has already shrunk.
            view.post(NotifyItemRemovedTask(index, 1, adapter))
        }
        CommonScope.scope().launch {
            // The entity takes its orientation from ScreenUtils.isLandscape() at delete time, not
            // from a stored value.
            WallpaperService.get().wallpaperMineDao.delete(
                WallpaperMineEntity(
                    wallpaper.id,
                    wallpaper.image.url,
                    wallpaper.darkMode,
                    ScreenUtils.isLandscape()
                )
            )
            if (wallpaper.image.url.isNotEmpty()) {
                // Example: ".../img/a.jpg" yields "a.jpg"; a URL with no slash gives lastIndexOf
                // -1, so the whole URL is used as the name.
                val fileName = wallpaper.image.url.substring(wallpaper.image.url.lastIndexOf("/") + 1)
                if (LocalWallpaperUtils.isDownloaded(wallpaper.image.url) && FileUtils.isFileExists(StoreKeys.WALLPAPER_DIR + "/" + fileName)) {
                    FileUtils.delete(StoreKeys.WALLPAPER_DIR + "/" + fileName)
                }
            }
        }
    }
}
