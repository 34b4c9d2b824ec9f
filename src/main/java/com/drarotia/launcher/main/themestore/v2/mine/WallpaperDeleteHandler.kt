/*
 * Deletes a mine wallpaper through the view model and, inside its completion callback, drops it
 * from the adapter list, then cleans up on an IO coroutine. That cleanup deletes the matching
 * video or image database row, removes the related file under the wallpaper directories, and
 * deletes the plugin database's entry by id. Last, it sends one broadcast chosen by the saved loop
 * type. Every step after the view model call runs inside that callback.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.imagescan.file.FileUtils
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class WallpaperDeleteHandler(private val fragment: TabMineFragment) :
    (WallpaperStoreOuterClass.MineWallpaperStore) -> Unit {
    override fun invoke(wallpaper: WallpaperStoreOuterClass.MineWallpaperStore) {
        fragment.viewModel.delete(wallpaper) {
            val adapter = fragment.adapterMineWallpaper
            val root = fragment.binding.root
            val wallpapers = adapter.wallpapers
            // indexOf gives -1 when the wallpaper is no longer listed; the range check then skips
            // the removal and its notification.
            val index = wallpapers.indexOf(wallpaper)
            if (index >= 0 && index < wallpapers.size) {
                wallpapers.removeAt(index)
                // Notified right after the removal, keeping the adapter in step with wallpapers.
                adapter.notifyItemRemoved(index)
            }
            // Database, file and broadcast work runs in CommonScope off the main thread (Room
            // refuses the main thread), after the list update.
            CommonScope.get().launch(Dispatchers.IO) {
                // Videos and images live in separate tables, so the URL's file type picks the DAO.
                // Both entities record the orientation read from ScreenUtils.isLandscape() at
                // deletion time.
                if (FileTypeUtil.isVideoFile(wallpaper.image.url)) {
                    WallpaperService.getInstance().getWallpaperVideoDao().deleteAll(listOf(
                        WallpaperVideoEntity(
                            wallpaper.id,
                            wallpaper.image.url,
                            wallpaper.darkMode,
                            ScreenUtils.isLandscape()
                        )
                    ))
                } else {
                    WallpaperService.getInstance().getWallpaperDao().delete(
                        WallpaperMineEntity(
                            wallpaper.id, wallpaper.image.url,
                            wallpaper.image.urlBlur,
                            darMode = wallpaper.darkMode,
                            isScreenLand = ScreenUtils.isLandscape()
                        )
                    )
                }
                // An empty URL skips all file cleanup, while the plugin database and broadcast
                // steps below still run.
                if (wallpaper.image.url.isNotEmpty()) {
                    val fileName = FileUtils.formatFileName(wallpaper.image.url)
                    if (FileTypeUtil.isVideoFile(wallpaper.image.url)) {
                        // Video files sit in the current wallpaper directory, under the name
                        // FileUtils.formatFileName derives from the URL.
                        val filePath =
                            FileConfig.currentWallpaperDir + "/" + fileName
                        if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
                            com.blankj.utilcode.util.FileUtils.delete(filePath)
                        }
                    } else {
                        // The image branch deletes a single file named default_blur followed by
                        // the wallpaper id and .png; for example, id 42 gives default_blur42.png
                        // in wallpaperDir.
                        val filePath =
                            FileConfig.wallpaperDir + File.separator + "default_blur" + wallpaper.id + ".png"
                        if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
                            com.blankj.utilcode.util.FileUtils.delete(filePath)
                        }
                    }
                }
                // The plugin-side wallpaper entry is removed by id, whatever the file type.
                PluginDatabaseProvider.getPluginWallpaperDao()
                    .deleteWallpaperById(wallpaper.id)
                val sp = SPUtils.getInstance()
                // A missing key_loop_type reads as 0, which falls to the else branch and sends the
                // new-wallpaper broadcast.
                val type = sp.getInt("key_loop_type", 0)
                // Restart the wallpaper loop for loop types 1 and 2, otherwise refresh the wallpaper
                when (type) {
                    // Types 1 and 2 send the same START_WALLPAPER_LOOP action and differ only in
                    // the WALLPAPER_TYPE extra: true for type 1, false for type 2.
                    1 -> App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.START_WALLPAPER_LOOP").apply {
                        putExtra(
                            "com.drarotia.launcher.WALLPAPER_TYPE",
                            true
                        )
                    })

                    2 -> App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.START_WALLPAPER_LOOP").apply {
                        putExtra(
                            "com.drarotia.launcher.WALLPAPER_TYPE",
                            false
                        )
                    })

                    else -> App.getInstance()
                        .sendBroadcast(Intent("com.drarotia.launcher.APP_NEW_WALLPAPER"))
                }
            }
        }
    }
}
