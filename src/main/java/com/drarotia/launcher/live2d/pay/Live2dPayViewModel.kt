/*
 * Keeps the Live2d pay dialog's network state. Order creation and status checks run on
 * viewModelScope and write their results into two state flows, which start as null and are shown
 * read-only to observers. Theme loading and order creation first look up the theme id for the
 * current home theme name and orientation, then call the repository's live2d service.
 */
package com.drarotia.launcher.live2d.pay

import androidx.lifecycle.viewModelScope
import androidx.media3.container.ServiceShortcuts
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.live2d.repository.Live2dRepository
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class Live2dPayViewModel : BaseViewModel() {

    val repository = Live2dRepository()

    val payUrlState = MutableStateFlow<Theme.PayUrl?>(null)
    val payUrl: StateFlow<Theme.PayUrl?> = payUrlState.asStateFlow()

    val payStatusState = MutableStateFlow<Theme.PayStatus?>(null)
    val payStatus: StateFlow<Theme.PayStatus?> = payStatusState.asStateFlow()

    /**
     * This suspends and returns the service result to the caller instead of writing a flow, so it
     * must be called from a coroutine.
     */
    suspend fun loadLive2dTheme(orientation: Int, themeId: Int) =
        PlusOneXThemeResourceManager.instance.getThemeId(ServiceShortcuts.homeThemeName(HomeThemeService.instance), orientation).let {
            repository.live2dService.useLive2d(mapOf("theme_id" to it, "id" to themeId)).invoke()
        }

    fun createLive2dOrderGen(orientation: Int, live2dId: Int, paySchemeId: Int) {
        viewModelScope.launch {
            PlusOneXThemeResourceManager.instance.getThemeId(ServiceShortcuts.homeThemeName(HomeThemeService.instance), orientation).let {
                repository.live2dService.createPayUrl(it, live2dId, paySchemeId).invoke()
            }?.let { payUrlState.value = it }
        }
    }

    fun getLive2dOrderStatus(orderId: String) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so when status checks overlap, the one that
            // finishes last decides the value.
            repository.live2dService.getPayStatus(orderId).invoke()?.let { payStatusState.value = it }
        }
    }

    companion object
}
