/*
 * Fetches expired themes from the theme API and passes their list to startHandleExpiredTheme.
 */
package com.drarotia.launcher.service.home.skin

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService

internal suspend fun SkinService.handleExpiredTheme3() {
    val resp = ApiClient.createService(ApiThemeService::class.java).getExpiredThemes().invoke()
    // A null response from invoke skips both the log and the handling.
    resp?.let {
        LogUtils.i("handleExpiredTheme-->resp=$it")
        startHandleExpiredTheme(it.listList)
    }
}
