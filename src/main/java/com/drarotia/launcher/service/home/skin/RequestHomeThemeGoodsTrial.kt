/*
 * Starts a theme trial by saving the current theme name and current portrait and landscape skins
 * as the last ones, then posting the goods id to the trial endpoint and passing any response to
 * handleCompressPackage with the trial flag and duration.
 */
package com.drarotia.launcher.service.home.skin

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.service.home.HomeThemeService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun SkinService.requestHomeThemeGoodsTrial3(
    themeGoodsDetailId: Int,
    trialDuration: Int
) {
    val homeThemeService = HomeThemeService.getInstance2()
    // This snapshot is taken before the request, so it is saved even when the request yields null.
    homeThemeService.getCurTheme().apply {
        SPUtils.getInstance().put("key_last_theme_name", this)
    }

    saveLastPortSkin(getCurPortSkin())
    saveLastLandSkin(getCurLandSkin())

    val jsonParams =
        GsonUtils.toJson(mapOf("id" to themeGoodsDetailId))
    val requestBody =
        jsonParams.toRequestBody("application/json;charset=UTF-8".toMediaType())
    ApiClient.createService(ApiThemeService::class.java)
        .startThemeTrialWithBody(requestBody)
        .invoke()
        ?.let {
            handleCompressPackage(it, themeGoodsDetailId, true, trialDuration)
        }
}
