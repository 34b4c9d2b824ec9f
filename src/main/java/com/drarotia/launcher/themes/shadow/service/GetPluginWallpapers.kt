/*
 * Loads the plugin wallpapers that match the isDynamic flag and passes them to the callback as one
 * array, which is empty when nothing matches.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.shadow.bean.IWallpapersCallback
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 获取插件壁纸数据
 */
internal suspend fun getPluginWallpapers(isDynamic: Boolean, callback: IWallpapersCallback) {
    val list: List<PluginWallpaper> = PluginWallpaperService.dao.getWallpapersByDynamic(isDynamic)
    // The DAO query sits outside this try, so only callback failures are logged.
    try {
        callback.onDataCallback(list.toTypedArray())
    } catch (e: Exception) {
        SentryLogcatAdapter.e("PluginService", "getPluginWallpapers: ", e)
    }
}
