/*
 * Fetches up to remoteWallpaperSize dynamic wallpapers from the server, appends them after the
 * local records, and saves the combined list through WallpaperCommand.saveMineVideoWallpaper. Each
 * remote item becomes a WallpaperStoreDetail carrying only id, image url, thumbnail, average color
 * and dark mode.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.sf.base.Wallpapger.SFWallPapgerList
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.service.wallpaper.WallpaperCommand

suspend fun requestDynamicWallpaper(
    remoteWallpaperSize: Int,
    localWallpaperSize: Int,
    localRecordList: List<WallpaperStoreDetail>
) {

    val wallpaperService = ApiClient.createService(WallpaperApiService::class.java)
    val remote =
        wallpaperService.getDynamicWallpapers(size = remoteWallpaperSize).invokeWithToast<SFWallPapgerList>()

    val target = mutableListOf<WallpaperStoreDetail>()

    // The local records are added only when localWallpaperSize is positive, so passing 0 drops
    // them even if the list has items.
    if (localWallpaperSize > 0) {
        target.addAll(localRecordList)
    }

    // A null response counts as an empty list, so the local part is still saved.
    val remoteVideoList = remote?.listList.orEmpty()
    val remoteVideoSize = remoteVideoList.size

    if (remoteVideoSize > 0) {
        remoteVideoList.forEach {
            target.add(wallpaperStoreDetail {
                id = it.id
                image = wallpaperStoreImage {
                    url = it.image.url
                    urlThumnail = it.image.urlThumnail
                    avgColor = it.image.avgColor
                }
                darkMode = it.darkMode
            })
        }
    }

    WallpaperCommand.saveMineVideoWallpaper(target)
}
