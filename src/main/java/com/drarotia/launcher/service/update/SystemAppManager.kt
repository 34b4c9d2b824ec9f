/*
 * Starts the activity com.buding.listen.MainActivity of package com.buding.listener with the
 * current login and user details as extras, and downloads and installs an app while showing
 * progress in a bound wrapper. installTingBookApp fetches JSON from ApiConfig.upgradeUrl, turns it
 * into an UpdateEntity, and hands a silent copy to an XUpdate manager whose file-download listener
 * is UpgradeService. UpgradeService passes start, progress, completion and error on to its
 * listeners list, which this singleton joins for the length of one download. bindProgressWrap must
 * run first, since it supplies the context and the progress bar that the callbacks use.
 */
package com.drarotia.launcher.service.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.impl.SFUpdateParser
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SystemAppManager : OnUpgradeFileDownloadListener {

    /**
     * These three fields are set together by bindProgressWrap. While progressWrap is null,
     * installTingBookApp returns at once.
     */
    var progressWrap: FrameLayout? = null
    var progressBar: ProgressBar? = null
    var context: Context? = null
    companion object {
        /**
         * The instance is created lazily on first access. Java callers reach it through
         * instanceOf.
         */
        val instance: SystemAppManager by lazy { SystemAppManager() }
        @JvmName("instanceOf")
        fun getInstance(): SystemAppManager = instance
    }

    fun launchListenerApp() {
        // Any exception while building or starting the intent is swallowed, so a target app that
        // cannot be started fails without notice.
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // The activity is started from the application context rather than from an activity,
            // which needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // makes sure the local app service is initialised
            LocalAppService.instance
            intent.setComponent(ComponentName("com.buding.listener", "com.buding.listen.MainActivity"))
            val login = AccountService.instance.loginInfo.value
            val user = AccountService.instance.userInfo.value
            // Each group of extras is added only when its value is non-null. The token is sent as
            // "Bearer " followed by accessToken.
            if (login != null) {
                intent.putExtra("Authorization", "Bearer ${login.accessToken}")
            }
            if (user != null) {
                intent.putExtra("id", user.id)
                intent.putExtra("avatar", user.avatar)
                intent.putExtra("username", user.username)
            }

            intent.putExtra("fullScreen", UISwitch.translucentNavigation)
            intent.putExtra("budingLaunch", true)
            intent.putExtra("X-Channel", DraroTiaDevice.channel)
            Utils.getApp().startActivity(intent)
        } catch (e: Exception) {
        }
    }

    // Fallback when no update information is available; currently does nothing.
    private fun openAppStore() {
    }

    fun bindProgressWrap(progressWrap: FrameLayout) {
        this.progressWrap = progressWrap
        this.context = progressWrap.context
        // The wrapper's first child must be a ProgressBar; otherwise the cast throws.
        this.progressBar = this.progressWrap?.getChildAt(0) as ProgressBar
    }

    /**
     * Does nothing until a wrapper is bound. It registers before the request so download callbacks
     * reach the bar. It unregisters in onDownloadComplete or onError, or when no download is started.
     */
    fun installTingBookApp() {
        if (progressWrap == null) return
        UpgradeService.instance.listeners.add(this)
        CommonScope.scope.launch {
            try {
                val service = ApiClient.createService(com.drarotia.launcher.service.update.impl.UpgradeService::class.java)
                val response = service.downloadFile(ApiConfig.upgradeUrl)
                // Only HTTP 200 goes on to parsing. Any other code unregisters this object and
                // calls openAppStore.
                if (response.raw().code == 200) {
                    val json = response.body()?.string()
                    // A missing body or malformed JSON makes entity null. Missing keys fall back
                    // to the opt defaults: "" for strings, 0 for versionCode and size, and false
                    // for forceUpdate. hasUpdate is always true.
                    val entity = runCatching {
                        UpdateEntity().apply {
                            val jsonObject = JSONObject(json)
                            setVersionName(
                                jsonObject.optString("versionName"))
                            setVersionCode(
                                jsonObject.optInt("versionCode"))
                            setDownloadUrl(
                                jsonObject.optString("downloadUrl"))
                            setUpdateContent(
                                jsonObject.optString("updateContent"))
                            setForce(jsonObject.optBoolean("forceUpdate"))
                            setMd5(jsonObject.optString("md5"))
                            setSize(jsonObject.optLong("size"))
                            setHasUpdate(true)
                        }
                    }.getOrNull()
                    // The manager is built and started on the main thread, where the download
                    // callbacks also update the views.
                    withContext(Dispatchers.Main) {
                        if (entity != null) {
                            val upgradeService = UpgradeService.instance
                            // context is set in bindProgressWrap together with progressWrap, which
                            // was checked to be non-null at the start.
                            val ctx = context!!
                            val manager = runCatching {
                                val builder = XUpdate.newBuild(ctx)
                                builder.updateUrl = ApiConfig.baseUrl + "/upgrade"
                                // Download events go to UpgradeService, which relays them to
                                // listeners, including this object.
                                builder.onFileDownloadListener = upgradeService
                                builder.build()
                            }.getOrNull()
                            if (manager != null) {
                                // The silent and notification flags are set on the copy made by
                                // SFUpdateParser, and manager.l receives that copy.
                                val copyEntity =
                                    with(SFUpdateParser) { entity.copyEntity() }
                                copyEntity.setIsSilent(true)
                                copyEntity.setShowNotification(true)
                                manager.l(copyEntity)
                            } else {
                                // No manager means no download will call back, so the listener is
                                // removed here.
                                UpgradeService.instance.listeners.remove(this@SystemAppManager)
                            }
                        } else {
                            UpgradeService.instance.listeners.remove(this@SystemAppManager)
                            openAppStore()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main){
                        UpgradeService.instance.listeners.remove(this@SystemAppManager)
                        openAppStore()
                    }
                }
            } catch (e: Exception) {
                // Failures of the request or reading the body end here. They are logged and
                // unregistered, and openAppStore is not called.
                LogUtils.i("upgradeTingBook-->e=${e.message}")
                UpgradeService.instance.listeners.remove(this@SystemAppManager)
            }
        }
    }

    override fun onDownloadStart() {
        LogUtils.d("onUpgradeStart----")
        progressWrap?.show()
        progressBar?.progress = 0
    }

    override fun onProgress(progress: Float) {
        LogUtils.d("onProgress----")
        // The fraction becomes a whole percent by truncation, for example 0.456 becomes 45.
        val progress = (progress * 100).toInt()
        progressBar?.progress = progress
    }

    override fun onDownloadComplete() {
        LogUtils.d("onCompleted----")
        // Unregistering keeps later downloads started elsewhere from driving this bar.
        UpgradeService.instance.listeners.remove(this)
        progressWrap?.hide()
    }

    override fun onError(e: Throwable?) {
        LogUtils.d("onError----")
        UpgradeService.instance.listeners.remove(this)
        progressWrap?.hide()
        // With a null throwable the toast reads "error-null".
        ToastUtils.showShort("error-${e?.message}")
    }
}
