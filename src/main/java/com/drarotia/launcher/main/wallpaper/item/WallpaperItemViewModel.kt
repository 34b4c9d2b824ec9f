/*
 * Loads store wallpapers for a category and publishes the collected list through
 * wallpapersLiveData. request(true) resets page and loadedWallpapers and reports loading start,
 * and it stops with a load error when there is no network. request(false) skips those steps and
 * only fetches with the current page value. The fetch runs in viewModelScope and adds results to
 * loadedWallpapers, then posts the list on the main dispatcher, reporting completion only when
 * page is 1.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.main.themestore.viewmodel.BaseLoadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 壁纸item ViewModel
 *
 */
class WallpaperItemViewModel : BaseLoadViewModel() {

    val wallpapersLiveData = MutableLiveData<ArrayList<WallpaperStore>>()

    var page = 1
    /**
     * "-1" means no category filter and is sent to the API as null.
     */
    var categoryId = "-1"
    val sourceType = "1"
    val filterType = "all"
    val loadedWallpapers = ArrayList<WallpaperStore>()

    fun request(isRefresh: Boolean, pageSize: Int = 20) {
        Log.i("gg", "request-->isRefresh=$isRefresh,pageSize=${pageSize},page=${page}")
        if (isRefresh) {
            page = 1
            if (!loadedWallpapers.isEmpty()) {
                loadedWallpapers.clear()
            }
            notifyStartLoading()
            if (!NetworkUtils.isConnected()) {
                notifyLoadError()
                return
            }
        }

        // Unless the key_wallpaper_hard_decoder flag is set, devices on API 24 or 25 have
        // categoryId forced to "0", which replaces any category the caller chose.
        if(!SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                categoryId = "0"
            }
        }
        viewModelScope.launch {
            val wallpapers = ApiClient
                .createService(WallpaperApiService::class.java)
                .getWallpaperStoreList(sourceType,
                    null,
                    categoryId.takeIf { it != "-1" },
                    filterType.takeIf{it!="all"},
                    page,
                    pageSize)
                .invokeWithToast()?.listList
            // A null or empty response adds nothing, but the list is still posted below.
            if (wallpapers?.isNotEmpty() == true) {
                loadedWallpapers.addAll(wallpapers)
            }
            withContext(Dispatchers.Main) {
                if (page == 1) {
                    notifyLoadComplete()
                    page = pageSize / 20
                }
                wallpapersLiveData.value = this@WallpaperItemViewModel.loadedWallpapers
            }
        }
    }
}
