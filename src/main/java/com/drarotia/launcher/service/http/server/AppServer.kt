/*
 * Runs an HTTP server on port 18899 that serves bundled web pages from assets and accepts two form
 * posts. Paths under /api/ go either to the upload handler, which renames the received temp file
 * and reports it through onUpload, or to the handler that passes a name and URL to onLightAppAdd.
 * Other /api/ paths get 404. Other GETs are answered from the aft asset folder, with a MIME type
 * chosen by extension. Other methods get 405. When a callback is unset, the request still returns
 * OK without further action.
 */
package com.drarotia.launcher.service.http.server

import android.content.Context
import fi.iki.elonen.NanoHTTPD
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File

class AppServer(
    val appContext: Context
): NanoHTTPD(18899) {
    var onUpload: ((filePath: String, fileName: String) -> Unit)? = null
    var onLightAppAdd: ((url: String, name: String) -> Unit)? = null

    override fun serve(session: IHTTPSession): Response {
        var uri = session.uri
        if (uri == null) {
            uri = "/"
        }
        // api uri
        if (uri.startsWith("/api/")) {
            if (uri == "/api/upload") {
                val files: MutableMap<String, String> = HashMap()
                // parseBody writes uploaded file parts to temp files and fills the map with their
                // paths, keyed by field name.
                session.parseBody(files)
                val parms = session.parameters
                if (files.isNotEmpty() && parms != null && parms.containsKey("file")) {
                    val tempFilePath = files.values.first()
                    // File.name keeps only the last path segment of the client-supplied name, so
                    // dir/a.png becomes a.png.
                    val destFileName = File((parms["file"] as List<String>?)?.first() ?: "").name
                    // The name is appended to the temp path string, not placed inside a folder.
                    // For example, /tmp/up1 plus a.png gives /tmp/up1a.png.
                    val destFilePath = "$tempFilePath$destFileName"
                    val destFile = File(destFilePath)
                    File(tempFilePath).renameTo(destFile)
                    onUpload?.invoke(destFilePath, destFileName)
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"status\": \"ok\"}")
            } else if (uri == "/api/lightAPP/add") {
                val files: MutableMap<String, String> = HashMap()
                session.parseBody(files)
                val parms = session.parameters
                val name = (parms["name"] as List<String>?)?.first() ?: ""
                val url = (parms["url"] as List<String>?)?.first() ?: ""
                if (name.isNotEmpty() && url.isNotEmpty()) {
                    onLightAppAdd?.invoke(url, name)
                    return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"status\": \"ok\"}")
                } else {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "application/json", "name and url cannot empty")
                }
            } else {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "Not Found")
            }
        }
        // asset uri
        return if (session.method == Method.GET) {
            // print request uri
            SentryLogcatAdapter.e("URI", uri)
            // The root path maps to the upload page. For example, /style.css opens asset
            // aft/style.css.
            val resPath = "aft${(if (uri == "/") "/upload.html" else uri)}"
            val inputStream = appContext.assets.open(resPath)
            val mimeType = when {
                resPath.endsWith(".css") -> "text/css"
                resPath.endsWith(".js") -> "application/javascript"
                resPath.endsWith(".png") -> "image/png"
                resPath.endsWith(".jpg") || resPath.endsWith(".jpeg") -> "image/jpeg"
                resPath.endsWith(".gif") -> "image/gif"
                resPath.endsWith(".svg") -> "image/svg+xml"
                resPath.endsWith(".ico") -> "image/x-icon"
                else -> "text/html"
            }
            newFixedLengthResponse(Response.Status.OK, mimeType, inputStream, inputStream.available().toLong())
        } else {
            newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, "text/plain", "Method not allowed")
        }
    }
}
