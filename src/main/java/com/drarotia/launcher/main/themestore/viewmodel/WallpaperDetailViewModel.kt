/*
 * Loads a wallpaper store item's detail, creates a payment order, fetches its pay status and
 * requests a trial resource, each through a WallpaperApiService created from ApiClient inside
 * viewModelScope. Each result is posted to its own MutableLiveData, exposed by a getter, and a
 * null result leaves that LiveData unchanged. Only the detail request drives the loading state of
 * BaseLoadViewModel.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WallpaperDetailViewModel : BaseLoadViewModel() {
    private val _wallpaperDetailLiveData = MutableLiveData<WallpaperStoreOuterClass.WallpaperStoreDetail>()
    val wallpaperDetailLiveData get() = _wallpaperDetailLiveData

    private val _payUrlLiveData = MutableLiveData<Theme.PayUrl>()
    val payUrlLiveData get() = _payUrlLiveData

    private val _payStatusLiveData = MutableLiveData<Theme.PayStatus>()
    val payStatusLiveData get() = _payStatusLiveData

    private val _goodsResourceLiveData = MutableLiveData<WallpaperStoreOuterClass.WallpaperStoreResource>()
    val goodsResourceLiveData get() = _goodsResourceLiveData

    /**
     * 获取主题购买支付链接
     */
    fun requestThemeOrder(goodsId: Int, paySchemeId: Int, id: String) {
        // Launching in viewModelScope ties the request to this ViewModel, so it is cancelled when
        // the ViewModel is cleared; payUrlLiveData changes only when invokeWithToast yields a
        // non-null order.
        viewModelScope.launch{
            ApiClient.createService(WallpaperApiService::class.java)
                    .createWallpaperOrder(id, goodsId, paySchemeId)
                    .invokeWithToast()?.apply {
                        _payUrlLiveData.value = this
                    }
        }
    }

    /**
     * 获取主题支付结果
     */
    fun requestThemePayStatus(orderId: String) {
        // Each call sends one status request and posts one result; nothing here repeats the
        // request.
        viewModelScope.launch{
            ApiClient.createService(WallpaperApiService::class.java)
                    .getPayStatus(orderId)
                    .invokeWithToast()?.apply {
                        _payStatusLiveData.value = this
                    }
        }
    }

    /**
     * 请求壁纸详情
     */
    fun requestWallpaperDetail(goodsId: Int, id: String) {
        // Start is signalled before the connectivity check, so an offline call goes from start
        // straight to error and launches no request.
        notifyStartLoading()
        if (!NetworkUtils.isConnected()){
            notifyLoadError()
            return
        }

        viewModelScope.launch {
            ApiClient.createService(WallpaperApiService::class.java)
                    .getWallpaperStoreDetail(id, goodsId)
                    .invokeWithToast()?.apply {
                        // Completion is signalled only when a result arrives; a null result
                        // signals a load error.
                        notifyLoadComplete()
                        _wallpaperDetailLiveData.value = this
                    } ?: notifyLoadError()

        }
    }

    /**
     * 请求试用壁纸
     */
    fun requestWallpaperGoodsTrial(goodsId: Int, id: String) {
        viewModelScope.launch {
            // The body is a JSON object holding id and goods_id, e.g. id "a1" and goodsId 7 give
            // {"id":"a1","goods_id":7}, with key order left to HashMap.
            val postMap = HashMap<String, Any>()
            postMap["id"] = id
            postMap["goods_id"] = goodsId
            val content = GsonUtils.toJson(postMap)
            val body: MediaType = "application/json;charset=UTF-8".toMediaType()
            ApiClient.createService(WallpaperApiService::class.java)
                    .requestWallpaperTrial(content.toRequestBody(body))
                    .invoke()?.apply {
                        _goodsResourceLiveData.value = this
                    }
        }
    }

}
