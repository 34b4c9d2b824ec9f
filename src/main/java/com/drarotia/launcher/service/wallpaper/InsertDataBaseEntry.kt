/*
 * Saves a store wallpaper into the local "mine" table through wallpaperDao. It skips the save when
 * 30 rows already exist for the current orientation or the id is already stored. Failed reads are
 * caught by runCatching and treated as "no data"; the insert itself is not caught.
 */
package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.LogUtils
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity

suspend fun WallpaperService.insertDataBaseEntry(wallpaperStoreDetail: WallpaperStoreDetail) {
    //1、限制30张数量
    val localAlls = runCatching { wallpaperDao.getAll() }.getOrNull()
        ?.filter { it.isScreenLand == landscape }
    // Only rows whose isScreenLand equals landscape are counted: 30 landscape rows block a
    // landscape save but not a portrait one. If getAll fails, localAlls is null and the cap is
    // skipped.
    if (localAlls != null && localAlls.size >= 30) return
    //2、保存到我的
    val localData =
        runCatching { wallpaperDao.getById((wallpaperStoreDetail.id.toString())) }.getOrNull()
    //3、查询本地数据库--本地数据已存在
    LogUtils.d("query local data___" + localData)
    // The insert runs only when getById returned null or failed; missing image urls are stored as
    // empty strings.
    localData ?: run {
        //4、本地数据不存在，那么存入本地
        wallpaperDao.insert(
            WallpaperMineEntity(
                wallpaperStoreDetail.id.toString(),
                wallpaperStoreDetail.image?.url ?: "",
                wallpaperStoreDetail.image?.urlBlur ?: "",
                wallpaperStoreDetail.darkMode,
                isScreenLand = landscape,
                displayMode = wallpaperStoreDetail.displayMode.number
            )
        )
    }
}
