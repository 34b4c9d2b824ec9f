/*
 * Hands the currently applied plugin wallpaper to an IWallpapersCallback as an array of zero or
 * one element.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.shadow.bean.IWallpapersCallback
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 获取当前应用中的壁纸
 */
internal suspend fun getApplyingWallpaper(callback: IWallpapersCallback) {
    val wallpaper: PluginWallpaper? = PluginWallpaperService.dao.getApplyingWallpaper()
    // Only the callback is guarded here, so an exception from the DAO query above reaches the
    // caller unlogged.
    try {
        if (wallpaper == null) {
            callback.onDataCallback(emptyArray())
        } else {
            callback.onDataCallback(arrayOf(wallpaper))
        }
    } catch (e: Exception) {
        SentryLogcatAdapter.e("PluginService", "getApplyingWallpaper: ", e)
    }
}
