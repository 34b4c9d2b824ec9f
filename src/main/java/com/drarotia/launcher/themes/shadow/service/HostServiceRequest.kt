/*
 * Sends one blocking HTTP request through the shared plugin client and hands the outcome to a
 * callback under the caller's request id. Method codes 0 and 3 put args into the URL, while 1 and
 * 2 send them as a form body. Any exception becomes an unsuccessful response with no body.
 */
package com.drarotia.launcher.themes.shadow.service

import android.os.Bundle
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.themes.shadow.service.network.PluginNetworkRequestManager
import com.drarotia.launcher.themes.shadow.service.network.PluginNetworkResponse
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

internal fun requestData(requestMethod: Int, path: String, args: Bundle?, callback: IRequestDataCallbackV2?, requestId: String){
    val client = PluginNetworkRequestManager.client
    val result = try {
        val url: HttpUrl
        val formBody: FormBody?
        when (requestMethod) {
            0 -> {
                formBody = null
                url = PluginNetworkRequestManager.buildUrl(args, path)
            }

            1, 2 -> {
                url = PluginNetworkRequestManager.buildUrl(null, path)
                formBody = PluginNetworkRequestManager.buildFormBody(args)
            }

            3 -> {
                formBody = null
                url = PluginNetworkRequestManager.buildUrl(args, path)
            }

            else -> throw IllegalArgumentException("Unsupported request method: $requestMethod")
        }

        val request = Request.Builder().url(url).apply {
            when (requestMethod) {
                0 -> method("GET", null)
                1 -> post(formBody ?: throw IllegalArgumentException("POST requires a body"))
                2 -> method("PUT", formBody ?: throw IllegalArgumentException("PUT requires a body"))
                3 -> delete()
            }
        }.build()

        // execute() blocks the calling thread until the response arrives, and the whole body is
        // read into a byte array.
        client.newCall(request).execute().run {
            PluginNetworkResponse(isSuccessful, body?.bytes())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        PluginNetworkResponse(false, null)
    }
    // Reached on success and failure alike, so a non-null callback gets exactly one reply per
    // call.
    callback?.onResponse(requestId, result)
}
