/*
 * Exposes download, launch, install-state and token calls to a WebView's JavaScript. Each call
 * receives the name of a JS function and answers by passing a JSON or plain string to it through
 * jsCallback. Work runs in CommonScope coroutines, and jsCallback posts the result on the main
 * thread.
 */
package com.drarotia.launcher.business

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.query
import com.drarotia.launcher.service.account.login.AccountService
import com.calvatix.launcher.downloader.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下载平台
 */
@Keep
class DownloadJsInterface(private val webView: WebView) {

    //下载APP
    @JavascriptInterface
    fun downloadApp(packageName: String, function: String) {
        LogUtils.d("downloadApp $packageName")
        // Makes sure the page hears about the download start only once, even if the download
        // callback fires repeatedly; it is read and set only on the main thread, so two callbacks
        // cannot both pass.
        var startDownload = false
        val dataCallback: (DownloadState) -> Unit = {
            CommonScope.get().launch {
                withContext(Dispatchers.Main) {
                    if (startDownload) return@withContext
                    startDownload = true
                    delay(20)
                    val data = GsonUtils.toJson(hashMapOf("packageName" to packageName, "startDownload" to true))
                    jsCallback(webView, function, data)
                }
            }
        }
        // Starts the download with the callback; later progress is not reported to the page from
        // this call.
        packageName.download(dataCallback)
    }

    //打开APP
    @JavascriptInterface
    fun launchApp(packageName: String, function: String) {
        LogUtils.d("launchApp $packageName")
        AppUtils.launchApp(packageName)
    }

    //判断APP是否安装
    @JavascriptInterface
    fun getAppState(packageName: String, function: String) {
        CommonScope.get().launch {
            val isInstalled = AppUtils.isAppInstalled(packageName)
            val state = query(packageName)
            // Percentage of bytes downloaded, truncated toward zero; for example, 300 of 1200
            // gives 25. It is 0 when there is no state or no progress.
            val downloadProgress = state?.progress?.let { (it.downloadedSize.toFloat() / it.totalSize * 100).toInt() } ?: 0
            // The state's class name serves as the state label sent to the page, empty when the
            // query returns nothing.
            val downloadState = state?.javaClass?.simpleName ?: ""
            val json = GsonUtils.toJson(hashMapOf(
                "packageName" to packageName,
                "isInstalled" to isInstalled,
                "downloadProgress" to downloadProgress,
                "downloadState" to downloadState
            ))
            LogUtils.d("getAppState $json")
            jsCallback(webView, function, json)
        }
    }

    //获取token
    @JavascriptInterface
    fun getToken(function: String) {
        LogUtils.d("getToken")
        CommonScope.get().launch {
            // Sends an empty string when no login info or token is held.
            val token = AccountService.getInstance().loginInfoData.value?.accessToken ?: ""
            delay(20)
            jsCallback(webView, function, token)
        }
    }
}
