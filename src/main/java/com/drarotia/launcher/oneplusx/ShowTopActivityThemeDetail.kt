/*
 * Looks up the current top activity, requests theme detail through the theme service's
 * voice-change call, and shows the result in a loading dialog over that activity.
 */
package com.drarotia.launcher.oneplusx

import com.blankj.utilcode.util.ActivityUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog

/**
 * 在当前顶层Activity上显示主题商品详情。
 *
 * 该函数首先获取当前顶层的Activity，如果存在，则通过调用API获取主题商品详情，并展示该详情。
 * 如果没有顶层Activity或者无法获取到主题商品详情，则函数直接返回。
 */
suspend fun showTopActivityThemeDetail() {
    // Returning here skips the service call entirely.
    val activity = ActivityUtils.getTopActivity()?: return
    val themeService = ApiClient.createService(ApiThemeService::class.java)
    val detail = themeService.getThemeVoiceChange().invokeWithToast()
    // A null detail shows nothing.
    if (detail != null) ThemeLoadingDialog.show(
        activity,
        2,
        detail
    )
}
