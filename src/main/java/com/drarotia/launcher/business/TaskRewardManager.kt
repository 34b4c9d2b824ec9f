/*
 * Reports to the server, through UserService.signIn, that the user launched an app whose package
 * is in the reward list stored in SPUtils.
 */
package com.drarotia.launcher.business

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.UserService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 任务奖励管理
 */
object TaskRewardManager {
    @JvmStatic
    fun uploadIfRewardApp(app: LocalAppInfo) {
        //上传用户运行了某一应用
        val rewardAppPackageNames = SPUtils.getInstance().getString("key_reward_app_packagenames")
        // The stored value is a comma-separated list matched exactly: "a.b,c.d" gives
        // ["a.b","c.d"], so pkg "c.d" matches but " c.d" with a leading space would not.
        val list = rewardAppPackageNames.split(",")
        val isRewardApp = list.contains(app.pkg)
        if (!isRewardApp) return
        val packageName = app.pkg
        // The upload runs in CommonScope, so the caller returns at once, and the response is only
        // logged.
        CommonScope.get().launch {
            val userService = ApiClient.createService(UserService::class.java)
            val map = mapOf("package_name" to packageName)
            val requestBody = GsonUtils.toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            val response = userService.signIn(requestBody)
            LogUtils.d("uploadLaunchAppRecord $packageName $response")
        }
    }
}
