/*
 * Posts a theme goods id to the use endpoint, then optionally hands the response to
 * handleCompressPackage.
 */
package com.drarotia.launcher.service.home.skin

import com.blankj.utilcode.util.GsonUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun SkinService.requestHomeThemeGoodsApply3(
    themeGoodsDetailId: Int,
    needHandle: Boolean
) {
    // The body is a JSON object with one id field, e.g. {"id":12} for id 12.
    val jsonParams =
        GsonUtils.toJson(mapOf("id" to themeGoodsDetailId))
    val requestBody =
        jsonParams.toRequestBody("application/json;charset=UTF-8".toMediaType())
    ApiClient.createService(ApiThemeService::class.java)
        .useThemeGoodsWithBody(requestBody)
        .invoke()
        ?.let {
            // With needHandle false the request is still sent, but its response is dropped.
            if (needHandle) {
                // Passes false and a zero duration, where the trial path passes true and the trial
                // duration.
                handleCompressPackage(it, themeGoodsDetailId, false, 0)
            }
        }
}
