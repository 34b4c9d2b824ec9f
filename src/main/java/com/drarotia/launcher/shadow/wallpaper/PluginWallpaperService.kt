/*
 * Downloads a wallpaper's media to local files, stores it as a new applying entry in the plugin
 * wallpaper table, and then notifies the launcher. applyWallpaper runs on the CommonScope
 * coroutine scope. It fetches the main media and, for dynamic wallpapers, the video thumbnail at
 * the same time. A failed download only leaves the matching local path null. The database steps
 * run in order: the applying state is reset before the insert, then observers, a broadcast, the
 * callback and an event bus post follow.
 */
package com.drarotia.launcher.shadow.wallpaper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.sf.base.WallpaperStoreOuterClass.DisplayMode
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventUpdateWallPaperMine
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import com.drarotia.launcher.shadow.db.PluginWallpaperDao
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object PluginWallpaperService {
    /**
     * Fetched from the provider on first use, so nothing touches the database until a method runs.
     */
    val dao: PluginWallpaperDao by lazy { PluginDatabaseProvider.getPluginWallpaperDao() }
    private val wallpaperDownloader by lazy { WallpaperDownloader }

    fun applyWallpaper(
        wallpaper: WallpaperV3,
        isDark: Boolean,
        displayMode: DisplayMode,
        callback: ((Boolean) -> Unit)? = null
    ) {
        CommonScope.getScope().launch {
            // Started before the thumbnail job so both downloads overlap. Any Throwable becomes a
            // null path, so a failed download never stops the apply.
            val localPathDeferred = async {
                val path = try {
                    val targetUrl = if (wallpaper.dynamic) {
                        wallpaper.video.url
                    } else {
                        wallpaper.image.url
                    }
                    wallpaperDownloader.downloadWallpaper(targetUrl)
                } catch (_: Throwable) {
                    null
                }
                path?.let { Uri.fromFile(File(it)).toString() }
            }

            var localThumbnailPath: String? = null
            if (wallpaper.dynamic) {
                val thumbnailDeferred = async {
                    val path = try {
                        wallpaperDownloader.downloadWallpaper(wallpaper.video.urlThumnail)
                    } catch (_: Throwable) {
                        null
                    }
                    path?.let { Uri.fromFile(File(it)).toString() }
                }
                localThumbnailPath = thumbnailDeferred.await()
            }

            val localPath = localPathDeferred.await()

            // With a blank id, the fallback is the negated absolute hash of the video url, e.g. a
            // hash of 12345 or -12345 both give "-12345". The same url therefore always maps to
            // the same row id.
            val id = if (TextUtils.isEmpty(wallpaper.id)) {
                (-abs(wallpaper.video.url.hashCode())).toString()
            } else {
                wallpaper.id
            }

            val url = if (wallpaper.dynamic) {
                wallpaper.video.url
            } else {
                wallpaper.image.url
            }

            val urlBlur = if (wallpaper.dynamic) {
                wallpaper.video.urlBlur
            } else {
                wallpaper.image.urlBlur
            }

            val urlThumnail = if (wallpaper.dynamic) {
                wallpaper.video.urlThumnail
            } else {
                wallpaper.image.urlThumnail
            }

            // expandMethod keeps the protobuf enum number, and isLandscape compares against
            // Configuration.ORIENTATION_LANDSCAPE (2).
            val entity = PluginWallpaper(
                id = id,
                url = url,
                urlBlur = urlBlur,
                urlThumb = urlThumnail,
                isDynamic = wallpaper.dynamic,
                isDark = isDark,
                expandMethod = displayMode.number,
                applyTime = System.currentTimeMillis(),
                applying = true,
                isLandscape = App.getInstance().resources.configuration.orientation == 2,
                localPath = localPath,
                thumbLocalPath = localThumbnailPath
            )

            // Any Exception from the DAO, the broadcast or the event bus reaches the callback as
            // false. It runs on the coroutine's thread, not necessarily the main thread.
            try {
                dao.resetApplyingState()

                dao.insertWallpaper(entity)

                val appWallStoredImpl = WallpaperService.getInstance()
                // Posting a freshly incremented counter gives every apply a distinct value, so
                // observers are notified even when the wallpaper is unchanged.
                appWallStoredImpl.shadowWallpaperData.postValue(
                    appWallStoredImpl.requestCounter.incrementAndGet()
                )

                val context: Context = App.getInstance()
                val intent = Intent("com.drarotia.launcher.APP_NEW_WALLPAPER")
                intent.putExtra("com.drarotia.launcher.WALLPAPER_ENTITY", entity)
                context.sendBroadcast(intent)
                callback?.invoke(true)
                //主包壁纸
                EventBus.getDefault().post(EventUpdateWallPaperMine())
            } catch (e: Exception) {
                callback?.invoke(false)
            }
        }
    }

    /**
     * Only clears the applying state. Stored wallpaper rows stay in the table.
     */
    suspend fun clearAll() {
        dao.resetApplyingState()
    }
}
