/*
 * Applies a chosen wallpaper and then records that choice. On the IO dispatcher it saves the last
 * selection and loads the new one locally, passing the result callback along. A try-use starts a
 * trial. Otherwise a remote image is reported to the server and stored after success, while a
 * local file image is moved to the front of the in-memory list, persisted and stored, and an
 * update event is posted.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.base.EventUpdateWallPaperMine
import com.drarotia.launcher.base.extensions.isFileScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

internal suspend fun WallpaperService.select(
    isMiniProgramWallpaper: Boolean,
    isTryUse: Boolean,
    wallpaper: WallpaperStoreOuterClass.WallpaperStoreDetail,
    context: Context,
    restore: Boolean,
    result: ((Boolean) -> Unit)?,
) {

    withContext(Dispatchers.IO) {
        saveLastSelectedWallpaper()
        loadLocalSelect(context, wallpaper, restore, callback = result)

    }


    // Mini-program wallpapers are never recorded on the server or in the list, and neither is a
    // saved choice loaded again (restore false).
    if (isMiniProgramWallpaper || !restore) return

    if (isTryUse) {
        startTryUse(wallpaper)
    } else {
        // 壁纸记录到服务端

        val isLocalImage = wallpaper.image?.url?.isFileScheme() == true
        if (isLocalImage.not()) {
            // 远程地址

            val hashMap = HashMap<String, Any>()
            hashMap["id"] = wallpaper.id
            hashMap["goods_id"] = wallpaper.goodsId
            val contentType = "application/json;charset=UTF-8".toMediaType()
            val json = GsonUtils.toJson(hashMap).toRequestBody(contentType)
            val response = ApiClient.createService(WallpaperApiService::class.java).useWallpaperGoods(json)

            // Only a successful response posts the update event and writes the database; any other
            // response is ignored.
            if (response is NetworkResponse.Success) {
                LogUtils.d("bus send key---")
                EventBus.getDefault().post(EventUpdateWallPaperMine())
                insertDataBase(wallpaper)
            }


        } else {

            wallpaperList.firstOrNull {
                it.id == wallpaper.id
            }?.let {

                val index = wallpaperList.indexOf(it)

                // An entry already at index 0 leaves the list unchanged, so nothing is saved, but
                // the event below is still posted.
                if (index != 0) {
                    wallpaperList.remove(it)
                    // The passed wallpaper object replaces the matched entry, so its fields are
                    // the ones kept.
                    wallpaperList.add(0, wallpaper)
                    saveImageUrls()
                    insertDataBase(wallpaper)
                }
            } ?: run {
                wallpaperList.add(0, wallpaper)
                saveImageUrls()
                insertDataBase(wallpaper)
            }
            EventBus.getDefault().post(EventUpdateWallPaperMine())
        }

    }
}
