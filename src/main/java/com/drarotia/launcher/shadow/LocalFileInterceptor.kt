/*
 * Short-circuits an OkHttp request by building an HTTP 200 response whose body is a zip read from
 * the app's assets.
 */
package com.drarotia.launcher.shadow

import com.drarotia.launcher.App
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.buffer
import okio.source

class LocalFileInterceptor : Interceptor {
    companion object {}

    /**
     * chain.proceed is never called, so no network request is made; any request reaching this
     * interceptor gets the same zip bytes.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Serves the bundled plugin zip from assets instead of a network download
        val source = App.instance.assets.open("shadow/zip/Melody-Hub-72-release.zip").source().buffer()
        // Reads the whole asset into memory so its exact length is known before the response is
        // built.
        val zipBytes = source.readByteArray()
        source.close()
        val mineType = "application/zip".toMediaTypeOrNull()
        val len = zipBytes.size.toLong()
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(HttpURLConnection.HTTP_OK)
            .message("OK")
            .header("Content-Length", len.toString())
            .body(zipBytes.toResponseBody(mineType))
            .build()
    }
}
