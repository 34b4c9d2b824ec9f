/*
 * Keeps the launcher's login state, user profile, latest notification and remote switch
 * configuration in LiveData, and persists the token and profile through SPUtils. init must run
 * first. It attaches a permanent observer to loginInfo that fetches the profile and broadcasts a
 * login action when a LoginInfo appears, or clears the profile and broadcasts a logout action when
 * the value becomes null. It then restores the saved token, starts the notification poll and loads
 * the configs. login and logout drive that observer by writing loginInfo on the main thread, and
 * network work runs on CommonScope.io() before results are posted or handed back on
 * Dispatchers.Main.
 */
package com.drarotia.launcher.service.account.login

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Tool
import com.sf.base.User
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.UserService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.log.UploadSnapshotLogger
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Response

class AccountService {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a
         * single AccountService.
         */
        private val instanceLazy = lazy { AccountService() }
        fun getInstance() = instanceLazy.value

        @get:JvmName("instanceOf")
        val instance: AccountService get() = getInstance()

        fun isLoggedIn(): Boolean = getInstance().isLoggedIn()

        @get:JvmName("loggedInValue")
        val isLoggedIn: Boolean get() = getInstance().isLoggedIn()

        /** The user's stored access token, or null when logged out. */
        val accessToken: String? get() = SPUtils.getInstance().getString(getInstance().accessTokenKey, null)
    }

    fun isLogin(): Boolean = isLoggedIn()

    @get:JvmName("loggedInValue")
    val isLoggedIn: Boolean get() = isLoggedIn()

    val loginInfo = MutableLiveData<LoginInfo?>()
    /**
     * This is the same object as loginInfo, not a copy, so a write through either name reaches
     * every observer.
     */
    val loginInfoData: MutableLiveData<LoginInfo?> = loginInfo

    val userInfo = MutableLiveData<User.UserInfo?>()
    val userInfoData: MutableLiveData<User.UserInfo?> = userInfo

    /**
     * This key is public because the companion's accessToken getter reads the token under it.
     */
    val accessTokenKey = "key_account_access_token"

    private val userInfoKey = "key_account_user_info"

    /**
     * Each login cancels the previous job, so only the most recently received code can update the
     * login state.
     */
    private var loginJob: Job? = null
    private var notificationJob: Job? = null

    /**
     * Only init resets this counter, and success does not, so the ten quick retries are shared
     * across the whole session.
     */
    private var notificationRetryCount = 0

    private val notificationLiveData = MutableLiveData<Tool.Notification?>()
    val notificationData: MutableLiveData<Tool.Notification?> = notificationLiveData

    private val appConfigLiveData = MutableLiveData<Tool.GlobalSwitchConfigList?>()
    val appConfigData: MutableLiveData<Tool.GlobalSwitchConfigList?> = appConfigLiveData

    private val gson = Gson()

    /**
     * The loop keeps itself going: the call at the end of the coroutine cancels the finishing job
     * and starts a new one, so a call from outside restarts the loop instead of adding a second
     * one.
     */
    fun getLatestNotification(tryAgain: Boolean = false) {
        notificationJob?.cancel()
        notificationJob =
            CommonScope.io().launch {
                // Calls made within 200 ms of each other cancel the pending job during this delay,
                // so only the last one sends a request.
                delay(200)
                val configId = PlusOneXThemeResourceManager.getThemeId(
                    ServiceShortcuts.homeThemeName(HomeThemeService),
                    App.getInstance().resources.configuration.orientation
                )
                val service = ApiClient.createService(UserService::class.java)
                val result = service.getNotifications(configId.toString()).invoke()
                // Only the first item is shown, and both a failed request and an empty list post
                // null.
                if (result != null && result.itemsList.isNotEmpty()) {
                    notificationLiveData.postValue(result.itemsList.first())
                } else {
                    notificationLiveData.postValue(null)
                }
                //请求失败时短间隔重试，否则每10分钟轮询一次
                if (tryAgain && result == null && notificationRetryCount < 10) {
                    notificationRetryCount += 1
                    delay(2000)
                } else {
                    delay(1000 * 60 * 10)
                }
                getLatestNotification(tryAgain)
            }
    }

    /**
     * No job is kept, so each call starts an independent request, and whichever finishes last sets
     * the LiveData.
     */
    fun getMyAppConfigs() {
        CommonScope.io().launch {
            val service = ApiClient.createService(UserService::class.java)
            val result = service.getSwitchConfig().invoke()
            if (result != null) {
                appConfigLiveData.postValue(result)
                result.itemsList.forEach {
                    try {
                        // Each item carries its own JSON string, and a parse error or missing key
                        // is caught for that item alone, so the other items are still processed.
                        val jsonObject = JSONObject(it.data)
                        val type = jsonObject.getString("type")//这个位置是你这个item是什么类型
                        // Only this type is acted on, and other types are ignored. If several
                        // items match, the last one's package names overwrite the earlier ones.
                        when (type) {
                            "app_sign_in_activity" -> {
                                val packageNames = jsonObject.getString("package_names")//功能所需参数
                                LogUtils.d("savePackageNames $packageNames")
                                //保存包名方式
                                SPUtils.getInstance()
                                    .put("key_reward_app_packagenames", packageNames)
                            }

                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

            } else {
                // On failure observers receive an empty list rather than null.
                appConfigLiveData.postValue(Tool.GlobalSwitchConfigList.newBuilder().build())
            }
        }
    }

    fun init() {
        // observeForever is never removed, so calling init twice would send every login or logout
        // broadcast twice.
        loginInfo.observeForever { loginInfo ->
            if (loginInfo != null) {
                // The broadcast is sent even when the profile request fails, in which case gson
                // serialises the null result as "null".
                fetchUserInfo { result ->
                    val intent = Intent("com.drarotia.launcher.ACTION_LOGIN")
                    intent.putExtra("key_login_info", gson.toJson(loginInfo))
                    intent.putExtra("key_user_info", gson.toJson(result))
                    App.getInstance().sendBroadcast(intent)
                }
            } else {
                userInfo.value = null
                kotlin.runCatching {
                    SPUtils.getInstance().remove(userInfoKey)
                }
                val intent = Intent("com.drarotia.launcher.ACTION_LOGOUT")
                App.getInstance().sendBroadcast(intent)
            }
        }
        // Setting the restored token here fires the observer above, which starts a profile fetch
        // in the background.
        loginInfo.value =
            SPUtils.getInstance().getString(accessTokenKey, null)?.let { LoginInfo(it) }
        // The cached profile is a Base64-encoded protobuf. Corrupt data decodes to null instead of
        // throwing, and the cache is skipped entirely when no token is stored.
        userInfo.value = if (isLoggedIn()) SPUtils.getInstance().getString(userInfoKey, null)?.let {
            kotlin.runCatching {
                User.UserInfo.parseFrom(EncodeUtils.base64Decode(it))
            }.getOrNull()
        } else null
        // Resetting the counter gives each init a fresh set of ten quick retries.
        notificationRetryCount = 0
        getLatestNotification(tryAgain = true)
        getMyAppConfigs()
    }

    fun isLoggedIn(): Boolean {
        return loginInfo.value != null
    }

    /**
     * The callback runs on the main thread whether or not the exchange succeeded, and before
     * loginInfo changes.
     */
    fun login(code: String, result: (() -> Unit)? = null) {
        LogUtils.d("login code received")
        loginJob?.cancel()
        loginJob = CommonScope.io().launch {
            val service = ApiClient.createService(UserService::class.java)
            val loginResult = service.loginWithWx(code).invokeWithToast()
            withContext(Dispatchers.Main) {
                result?.invoke()
                // A null result leaves the stored token and loginInfo unchanged.
                if (loginResult != null) {
                    // The token is saved before loginInfo is set, so the observer and the
                    // companion accessToken read the same login.
                    SPUtils.getInstance().put(accessTokenKey, loginResult.accessToken)
                    loginInfo.value = LoginInfo(loginResult.accessToken)
                    fetchUserInfo()
                }
            }
        }
    }

    fun logout() {
        SPUtils.getInstance().remove("key_sf_car_device_token")
        SPUtils.getInstance().remove(accessTokenKey)
        SPUtils.getInstance().remove(userInfoKey)
        // Setting null fires the observer, which clears the profile again and sends the logout
        // broadcast.
        loginInfo.value = null
        userInfo.value = null
        RadioManager.getInstance(App.getInstance()).stopRadio()
        //关闭插件展示
        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
        ServiceShortcuts.postPluginShowEvent(EventBus.getDefault())
        //如果当前处于插件主题，需要切换到默认主题
        if (HomeThemeService.getInstance().getCurTheme().isPluginTheme()) {
            CommonScope.io().launch {
                Shadow.exitPlugin(App.getInstance())
                Shadow.removePluginTheme(App.getInstance())
            }

        }
        SkinService.getInstance().resetToDefaultTheme()
        HomeThemeService.getInstance().setCurTheme("theme_default", true)
        CommonScope.io().launch {
            App.getInstance().getThemeGoodsDetailStore().updateData {
                // Logout clears the stored theme goods details and sets the trial duration to -1.
                it.toBuilder().clear().setTrialDuration(-1).build()
            }
            //清空所有插件类型的壁纸
            PluginWallpaperService.clearAll()
            PlusOneXThemeResourceManager.clear()
        }
        // Navigation to the main activity happens before the activity stack is cleared.
        Utils.jumpToMainActivity()
        ActivityStackManager.clearActivityStack()
    }

    /**
     * When logged out, the callback gets null at once and no request is made. Otherwise it gets
     * the server result on the main thread.
     */
    fun fetchUserInfo(result: ((User.UserInfo?) -> Unit)? = null) {
        if (!isLoggedIn()) {
            result?.invoke(null);return
        }
        CommonScope.io().launch {
            val service = ApiClient.createService(UserService::class.java)
            val userInfoResult = service.getUserProfile().invoke()
            withContext(Dispatchers.Main) {
                // A failed request keeps the previous profile in memory and in the cache.
                userInfoResult?.run {
                    userInfo.value = userInfoResult
                    SPUtils.getInstance().put(
                        userInfoKey,
                        EncodeUtils.base64Encode2String(userInfoResult.toByteArray())
                    )
                }
                result?.invoke(userInfoResult)
            }
        }
    }

    fun upLoadLogFile(
        context: Context,
        resultComplete: () -> Unit = {},
        resultSuccess: (feedbackId: String) -> Unit
    ) {
        // resultComplete runs in finally, so it is called on every path, including the missing-log
        // case, thrown exceptions and cancellation.
        CommonScope.scope().launch {
            try {
                withContext(Dispatchers.IO) {
                    UploadSnapshotLogger.writeSnapshot(context.applicationContext,userInfo.value)
                }

                val logCacheFile = FileConfig.cacheCommonDir
                val appLogFile = File(FileConfig.appLogDir)
                // Without a log directory the user only sees a toast, and nothing is uploaded.
                if (!appLogFile.exists()) {
                    ToastUtils.showLong(context.getString(R.string.log_empty))
                } else {
                    try {
                        var response: Response<ResponseBody>? = null
                        withContext(Dispatchers.IO) {
                            val localFile = File(logCacheFile, "log.zip")
                            // Any old archive is deleted first, so a previous log.zip is never
                            // sent again.
                            if (localFile.exists()) localFile.delete()
                            localFile.createNewFile()
                            // If zipping fails, response stays null and the run block below is
                            // skipped, so no toast is shown.
                            if (ZipUtils.zipFile(appLogFile, localFile)) {
                                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                                val userId = userInfo.value?.id
                                // The userId part is sent only when a profile is loaded.
                                if (userId != null) multipartBuilder.addFormDataPart("userId", userId)
                                multipartBuilder.addFormDataPart("logFile", localFile.name, localFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                                val greetingBody: RequestBody = multipartBuilder.build()
                                val service = ApiClient.createService(UserService::class.java)
                                response = service.uploadLog(greetingBody)
                            }
                        }
                        response?.run {
                            // Only status 200 counts as success, and any other code shows the
                            // server's status message. optString returns an empty string when the
                            // body has no id.
                            if (raw().code == 200) {
                                ToastUtils.showLong(context.getString(R.string.log_upload_success))
                                val json = JSONObject(body()?.string()!!)
                                val id = json.optString("id")
                                resultSuccess.invoke(id)
                            } else {
                                ToastUtils.showLong(
                                    context.getString(R.string.log_upload_failed) + raw().message
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Network and parsing exceptions end up here and are shown with their
                        // message.
                        ToastUtils.showLong(context.getString(R.string.log_upload_failed) + e.message)
                    }
                }
            } finally {
                resultComplete.invoke()
            }

        }
    }
}
