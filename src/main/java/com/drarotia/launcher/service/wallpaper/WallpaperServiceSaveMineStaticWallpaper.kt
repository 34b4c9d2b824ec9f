/*
 * Syncs the stored mine wallpapers for the current orientation with the given static list,
 * rewriting them when none are stored or they differ.
 */
package com.drarotia.launcher.service.wallpaper

import com.sf.base.WallpaperStoreOuterClass

/**
 * 保存静态壁纸
 */
internal suspend fun WallpaperService.saveMineStaticWallpaper(
    staticWallpapers:List<WallpaperStoreOuterClass.WallpaperStoreDetail>,
    remoteWallpaperId:String?
){

    //对静态壁纸做保存
    val mineList = runCatching { wallpaperDao.getAll() }.getOrNull()

    mineList?.filter { return@filter it.isScreenLand == landscape }.apply {
        if (this.isNullOrEmpty()){
            updateDBMineWallpaper(staticWallpapers)
        }else{
            kotlin.runCatching {
                // Rewrites when the counts differ, when the first stored id differs from the first
                // given id, or when a non-null remoteWallpaperId is not the last stored id.
                val flag = this.size != staticWallpapers.size || this[0].let {
                    it.id != "${staticWallpapers[0].id}"
                } || run {

                    remoteWallpaperId?.let { it != this@apply.last().id }?:false
                }
                if (flag){//需要重新存储
                    wallpaperDao.insertAll(this)
                    updateDBMineWallpaper(staticWallpapers)
                }
            }
        }
    }


}
