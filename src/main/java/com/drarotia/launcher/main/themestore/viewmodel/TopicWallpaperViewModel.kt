/*
 * Pages a topic's wallpapers from the wallpaper service into an accumulating list and publishes
 * that list through wallpapersLiveData. A reset starts again at page 1 with an empty list. Any
 * other call moves on one page only if the previous request returned items, and otherwise does
 * nothing. The aspect ratio sent depends on screen orientation.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicWallpaperViewModel : ViewModel() {

    var hasMore = false

    val wallpapersLiveData = MutableLiveData<List<WallpaperStore>>()

    val wallpapersLiveDataView: MutableLiveData<List<WallpaperStore>> = wallpapersLiveData

    var pageIndex: Int = 1
    val wallpapers = arrayListOf<WallpaperStore>()

    /**
     * Sent with every request and stays -1 unless it is set from outside this class.
     */
    var lastId = -1

    fun loadWallpapers(reset: Boolean) {
        if (reset) {
            pageIndex = 1
            if (wallpapers.isNotEmpty()) {
                wallpapers.clear()
            }
        } else {
            if (hasMore) {
                pageIndex += 1
            } else {
                return
            }
        }

        // Landscape reads the "ratio" preference, defaulting to 16:9, and portrait reads
        // "bsp_ratio", defaulting to 9:16.
        val ratio = if (ScreenUtils.isLandscape())
            SPUtils.getInstance()
                .getString("ratio", "16:9")
        else
            SPUtils.getInstance()
                .getString("bsp_ratio", "9:16")


        viewModelScope.launch {
            val service = ApiClient.createService(WallpaperApiService::class.java)
            val response =
                service.getWallpaperStoreListByTopic(lastId, pageIndex, ratio)
                    .invokeWithToast()
            // Cleared before the check, so a null or empty response blocks later non-reset loads
            // until a reset.
            hasMore = false
            response?.let {
                if (it.listList?.isNotEmpty() == true) {
                    hasMore = true
                    wallpapers.addAll(it.listList)
                }
            }
            withContext(Dispatchers.Main) {
                wallpapersLiveData.value = wallpapers
            }
        }
    }
}
