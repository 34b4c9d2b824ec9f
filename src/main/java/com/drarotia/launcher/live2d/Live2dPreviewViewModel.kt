/*
 * Holds the state behind a Live2D preview: which item is being previewed, the fetched detail of
 * the current item, and a favorite flag, each exposed as a read-only flow over a mutable one. The
 * detail and apply calls first resolve a home theme id from the orientation through the theme
 * resource manager, then call the repository's service. Only a NetworkResponse.Success is acted
 * on; every other response is dropped or turned into null. Apply and favorite requests run in
 * viewModelScope and report back through callbacks rather than through flows.
 */
package com.drarotia.launcher.live2d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.container.ServiceShortcuts
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.drarotia.launcher.live2d.repository.Live2dRepository
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class Live2dPreviewViewModel : ViewModel() {

    private val repository = Live2dRepository()

    companion object {
        // 默认的占位live2d，id为-1
        val defaultItem: Live2D.Live2dItem = Live2D.Live2dItem.newBuilder().setId(-1).build()
    }

    /**
     * Replay of 1 keeps only the latest item, so a collector that subscribes late still receives
     * the current preview, which starts as the placeholder emitted in init.
     */
    internal val mutablePreviewingLive2d = MutableSharedFlow<Live2D.Live2dItem>(1)

    val previewingLive2d: SharedFlow<Live2D.Live2dItem> = mutablePreviewingLive2d.asSharedFlow()

    init {
        // Emitting the placeholder with id -1 here means collectors get a value before any real
        // item is chosen.
        viewModelScope.launch {
            mutablePreviewingLive2d.emit(defaultItem)
        }
    }

    /**
     * 预览live2d
     */
    fun updatePreviewingLive2d(newLive2dItem: Live2D.Live2dItem) {
        // emit is a suspending call, so it is launched rather than called directly.
        viewModelScope.launch {
            mutablePreviewingLive2d.emit(newLive2dItem)
        }
    }

    // 当前预览的主题的详情
    private val mutableDetail = MutableStateFlow<Live2D.Live2dDetail?>(null)
    val detail: StateFlow<Live2D.Live2dDetail?> = mutableDetail.asStateFlow()

    /**
     * 获取live2d详情
     */
    suspend fun getLive2dDetail(
        // 横竖屏类型
        orientation: Int,
        live2dId: Int
    ): Live2D.Live2dDetail? {
        // 解析主题id
        val homeThemeId = PlusOneXThemeResourceManager.instance.getThemeId(
            ServiceShortcuts.homeThemeName(HomeThemeService.instance),
            orientation
        )

        val response = repository.live2dService.getLive2dDetail(
            homeThemeId,
            live2dId
        )
        // On success the body is stored in detail and also returned. A failure returns null and
        // leaves detail unchanged, so it still holds the previous item's detail.
        return when (response) {
            is NetworkResponse.Success -> {
                response.body.also {
                    mutableDetail.value = it
                }
            }

            else -> {
                return null
            }
        }
    }

    /**
     * 应用live2d主题
     */
    fun loadLive2dTheme(
        // 横竖屏类型
        orientation: Int,
        live2dId: Int,
        // 主题类型
        type: Int,
        callback: (Live2D.Live2dDetail) -> Unit
    ) {
        viewModelScope.launch {
            // 解析主题id
            val homeThemeId = PlusOneXThemeResourceManager.instance.getThemeId(
                ServiceShortcuts.homeThemeName(HomeThemeService.instance),
                orientation
            )
            // A type of 2 applies the item through useLive2d. Every other value, including an
            // unknown one, requests a trial. Both send the same theme_id and id map.
            val response = when (type) {
                2 -> {
                    repository.live2dService.useLive2d(
                        mapOf(
                            "theme_id" to homeThemeId,
                            "id" to live2dId
                        )
                    )
                }

                else -> {
                    repository.live2dService.requestTrial(
                        mapOf(
                            "theme_id" to homeThemeId,
                            "id" to live2dId
                        )
                    )
                }
            }

            when (response) {
                is NetworkResponse.Success -> {
                    // The callback runs only for a success with a non-null body. Failures and
                    // empty bodies give the caller no signal.
                    response.body?.let { detail ->
                        callback(detail)
                    }
                }

                else -> {

                }
            }
        }
    }

    val mutableFavorite = MutableStateFlow(false)
    val favorite: StateFlow<Boolean> = mutableFavorite.asStateFlow()

    fun toggleFavoriteLive2d(
        live2dId: Int,
        favorite: Boolean,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // The id is sent as a string.
            val response = repository.toggleFavoriteLive2d(live2dId.toString(), favorite)

            when (response) {
                is NetworkResponse.Success -> {
                    // The callback receives the requested favorite value, not one read from the
                    // response, and this method never writes mutableFavorite.
                    response.body?.let {
                        callback(favorite)
                    }
                }

                else -> {

                }
            }
        }
    }
}
