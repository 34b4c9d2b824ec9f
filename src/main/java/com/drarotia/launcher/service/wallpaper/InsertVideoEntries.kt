/*
 * Records a dynamic store wallpaper in the local video table and, unless a plugin or OnePlusX
 * theme is current, in the plugin wallpaper table as well. The local step uses the same rules as
 * the image table: at most 30 rows per orientation, and nothing is done when the id already
 * exists. The plugin step has its own id check, so an id already present there is not written
 * twice.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.res.Configuration
import com.blankj.utilcode.util.LogUtils
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.drarotia.launcher.App
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme

suspend fun WallpaperService.insertVideoEntries(wallpaperStoreDetail: WallpaperStoreDetail) {
    //1、限制30张数量
    val localAlls = runCatching { wallpaperVideoDao.getAll() }.getOrNull()
        ?.filter { it.isScreenLand == landscape }
    // Rows are counted only for the current landscape value, and a failed read gives null, so the
    // cap is skipped.
    if (localAlls != null && localAlls.size >= 30) return
    //2、保存到我的
    val localData =
        runCatching { wallpaperVideoDao.getById((wallpaperStoreDetail.id.toString())) }.getOrNull()
    //3、查询本地数据库--本地数据已存在
    LogUtils.d("query local data___" + localData)
    // An existing local row returns from the whole function, so the plugin table is left unchanged
    // too.
    localData?.let {
        return
    } ?: run {
        //4、本地数据不存在，那么存入本地
        wallpaperVideoDao.update(
            WallpaperVideoEntity(
                wallpaperStoreDetail.id.toString(),
                wallpaperStoreDetail.image?.url ?: "",
                wallpaperStoreDetail.darkMode,
                isScreenLand = landscape
            )
        )
        // With a plugin theme or a OnePlusX theme current, only the local video row is written.
        if (HomeThemeService.getInstance().curTheme.isPluginTheme() || PlusOneXThemeHelper.hasCurrentTheme()) return
        PluginDatabaseProvider.getPluginWallpaperDao()
            .findWallpaperById(wallpaperStoreDetail.id)
            ?.run { return }
            ?: PluginDatabaseProvider.getPluginWallpaperDao()
                .insertWallpaper(
                    PluginWallpaper(
                        wallpaperStoreDetail.id,
                        wallpaperStoreDetail.image.url,
                        null,
                        null,
                        wallpaperStoreDetail.dynamic,
                        wallpaperStoreDetail.darkMode,
                        wallpaperStoreDetail.displayMode.number,
                        System.currentTimeMillis(),
                        true,
                        App.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                        "file://${
                            WallpaperHelper.getVideoCacheFile(wallpaperStoreDetail.image.url).absolutePath
                        }",
                        null
                    )
                )
    }
}
