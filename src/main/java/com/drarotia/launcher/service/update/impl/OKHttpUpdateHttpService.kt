/*
 * Provides the update library's HTTP layer. asyncGet fetches upgrade data through ApiClient on
 * CommonScope, then on the main thread passes the Base64-encoded body to the callback and posts a
 * parsed entity to one of two LiveData on UpgradeService. asyncPost always reports an error with
 * no cause. download streams a file to disk on the IO dispatcher and reports start, progress,
 * success or error on the main thread. The downloadJob field is shared by download and
 * cancelDownload, so starting a new download cancels the one before it.
 */
package com.drarotia.launcher.service.update.impl

import com.drarotia.launcher.api.constant.ApiConfig
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OKHttpUpdateHttpService : IUpdateHttpService {

    /**
     * Set on every read to the content length in whole mebibytes, truncated: 5,500,000 bytes /
     * 1,048,576 = 5.24, stored as 5.
     */
    private var totalFileSize: Long = 0

    /**
     * Holds only the most recent download coroutine.
     */
    private var downloadJob: Job? = null


    override fun asyncGet(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        CommonScope.getScope().launch {
            // Map mode applies only on an exact match with baseUrl + "/upgrade/map/mode". It then
            // queries baseUrl + "/upgrade" with a fixed channel string instead of the device
            // channel.
            val isMapMode = url == ApiConfig.baseUrl + "/upgrade/map/mode"
            val result = if (isMapMode) {
                ApiClient.createService(UpgradeService::class.java)
                    .fetchUpgrade(ApiConfig.baseUrl + "/upgrade", "zzmsts")
            } else {
                ApiClient.createService(UpgradeService::class.java)
                    .fetchUpgrade(url, DraroTiaDevice.getChannel())
            }
            // Every non-Success response goes to the else branch. The safe cast gives onError the
            // error for NetworkResponse.Error and null for any other failure kind.
            if (result is NetworkResponse.Success) {
                withContext(Dispatchers.Main) {
                    result.body.run {
                        // The callback gets the body bytes as Base64 before the LiveData is
                        // posted. The body is then parsed with SFUpdateParser's toUpdateEntity and
                        // routed by isMapMode to statusLiveData or updateEntityLiveData.
                        callBack.onSuccess(EncodeUtils.base64Encode2String(toByteArray()))
                        if (isMapMode) {
                            com.drarotia.launcher.service.update.UpgradeService.getInstance().statusLiveData.postValue(
                                with(SFUpdateParser) { toUpdateEntity() }
                            )
                        } else {
                            com.drarotia.launcher.service.update.UpgradeService.getInstance().updateEntityLiveData.postValue(
                                with(SFUpdateParser) { toUpdateEntity() }
                            )
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    callBack.onError((result as? NetworkResponse.Error)?.error)
                }
            }
        }
    }

    override fun asyncPost(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        callBack.onError(null)
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // Cancels any earlier download before the new job replaces the reference.
        downloadJob?.cancel()
        downloadJob = CommonScope.getScope().launch {
            withContext(Dispatchers.Main) {
                callback.onStart()
            }

            try {
                downloadFile(url, path, fileName, callback)
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
            }
        }
    }

    override fun cancelDownload(url: String) {
        // The url argument is ignored; whatever download is current is cancelled.
        downloadJob?.cancel()
    }

    @Throws(IOException::class)
    private suspend fun downloadFile(
        downloadUrl: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        withContext(Dispatchers.IO) {
            val connection = URL(downloadUrl).openConnection()
            connection.connect()
            val inputStream: InputStream = connection.getInputStream()
            val data = ByteArray(1024 * 4)
            val fileSize: Long = connection.contentLength.toLong()
            val bufferedInputStream = BufferedInputStream(inputStream, 1024 * 8)
            try {
                val outputFile = File(path, fileName)
                // Removes any existing file at path/fileName and creates an empty one, so a
                // download never appends to stale data.
                FileUtils.createFileByDeleteOldFile(outputFile)
                val outputStream: OutputStream = FileOutputStream(outputFile)
                try {
                    var total: Long = 0
                    val startTime = System.currentTimeMillis()
                    var timeCount = 1

                    var count: Int
                    while (bufferedInputStream.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        totalFileSize = (fileSize / 1024.0.pow(2.0)).toLong()
                        var currentFileSize = (total / 1024.0.pow(2.0)).roundToInt()
                        // Fraction done, for example 2,097,152 of 8,388,608 bytes gives 0.25.
                        val p = total / fileSize.toFloat()
                        val currentTime = System.currentTimeMillis()
                        // report progress at most about once per second
                        if (currentTime - startTime > 1000 * timeCount) {
                            // Raising the threshold by one second per report means the first
                            // report comes after more than 1000 ms, the next after 2000 ms from
                            // the start, and so on. A slow read still yields only one report.
                            timeCount++
                            withContext(Dispatchers.Main) {
                                callback.onProgress(fileSize, p)
                            }
                        }
                        outputStream.write(data, 0, count)
                    }
                    // Reached only once read returns -1, so success is signalled after every chunk
                    // has been written.
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(outputFile)
                    }
                    outputStream.flush()
                } finally {
                    outputStream.close()
                }
            } finally {
                // Runs even when reading or writing throws, so the stream is closed and an HTTP
                // connection is disconnected before the exception reaches download's catch.
                bufferedInputStream.close()
                (connection as? HttpURLConnection)?.disconnect()
            }
        }
    }
}
