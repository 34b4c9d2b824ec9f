/*
 * Fetches song lyrics from the app's backend and two other lyric sources, and fetches app details
 * by package name through an in-memory cache. requestLyric runs one coroutine from CommonScope and
 * may call the callback up to three times, each with type 4, in this order: the backend lyric,
 * then the MCar lyric, then the Kugou lyric. Lyrics found by MCar or Kugou are sent back to the
 * backend through uploadLyric.
 */
package com.drarotia.launcher.main.themestore.v2

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou.KugouLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.mcar.MCarLyricDataSource
import com.drarotia.launcher.themes.shadow.service.IRequestDataCallback
import io.sentry.android.core.SentryLogcatAdapter
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object SourceModel {
    // App info already fetched, keyed by package name
    private val appInfoCache = mutableMapOf<String, Sfgj.AppInfo>()

    /**
     * Posts the lyric and its song fields to ToolsService as a JSON body; the lyric goes as base64
     * of its UTF-8 bytes, the same form requestLyric decodes, and the response is only logged.
     */
    private suspend fun uploadLyric(
        title: String,
        singer: String,
        album: String,
        duration: String,
        lyric: String,
        musicPackName: String
    ) {
        LogUtils.i("uploadLyric-->title=$title,singer=$singer,album=$album,duration=$duration,musicPackName=$musicPackName,lyric=$lyric")
        val map = HashMap<String, String>()
        map["name"] = title
        map["author"] = singer
        map["album"] = album
        map["duration"] = duration
        map["music_packname"] = musicPackName
        map["lyric"] = EncodeUtils.base64Encode2String(lyric.toByteArray())
        val json = GsonUtils.toJson(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val resp = ApiClient.createService(ToolsService::class.java).uploadLyric(body).invoke()
        LogUtils.i("uploadLyric-->resp=$resp")
    }

    /**
     * Returns at once; results reach the caller only through callback. The duration goes to the
     * network calls as a string and to MCar as an Int.
     */
    @JvmStatic
    fun requestLyric(
        title: String,
        singer: String,
        album: String,
        duration: Int,
        musicPackName: String,
        callback: IRequestDataCallback
    ) {
        LogUtils.i("requestLyricByNetwork title=$title,singer=$singer,album=$album,duration=$duration ")
        CommonScope.getScope().launch {
            try {
                val resp = ApiClient.createService(ToolsService::class.java)
                    .getLyric(title, singer, album, duration.toString(), musicPackName)
                    .invoke()
                // A null response skips only this step; MCar and Kugou are still queried even when
                // the backend already returned a lyric.
                resp?.let {
                    val lyric: String = String(
                        EncodeUtils.base64Decode(it.lyric),
                        Charset.defaultCharset()
                    )
                    LogUtils.i("get local lyric=$lyric")
                    if (lyric.isNotEmpty()) {
                        callback.onDataReceived(
                            4,
                            lyric.toByteArray()
                        )
                    }

                }
                LogUtils.i("start request mcarlyric")
                val lyric = MCarLyricDataSource().fetchLyric(
                    title,
                    singer,
                    album,
                    duration,
                    musicPackName
                )
                LogUtils.i("get mcar lyric=$lyric")
                if (lyric.isNotEmpty()) {
                    callback.onDataReceived(
                        4,
                        lyric.toByteArray()
                    )
                    // The MCar lyric is uploaded after the callback; anything thrown here ends the
                    // coroutine before Kugou is tried.
                    uploadLyric(
                        title,
                        singer,
                        album,
                        duration.toString(),
                        lyric,
                        musicPackName
                    )
                }
                LogUtils.i("start request kugou lyric")
                val lyric2 = KugouLyricDataSource().requestLyric(
                    title,
                    singer
                )
                LogUtils.i("get kugou lyric=$lyric2")
                if (lyric2.isNotEmpty()) {
                    // The Kugou lyric is looked up by title and singer only, and is uploaded
                    // before the callback rather than after it.
                    uploadLyric(
                        title,
                        singer,
                        album,
                        duration.toString(),
                        lyric2,
                        musicPackName
                    )
                }
                // This call runs even when lyric2 is empty, passing an empty byte array.
                callback.onDataReceived(
                    4,
                    lyric2.toByteArray()
                )
            } catch (e: Exception) {
                // Failures are logged with the tag PluginService, and the callback is not told
                // about them.
                SentryLogcatAdapter.e("PluginService", "requestLyric: ", e)
            }
        }

    }

    suspend fun fetchAppInfo(packageName: String): Sfgj.AppInfo? {
        appInfoCache[packageName]?.let { 
            return it 
        }
        
        // Only a non-null result is cached, so a lookup that yields null is retried on the next
        // call.
        return ApiClient.createService(AppService::class.java)
            .getAppDetailByPackage(packageName)
            .invokeWithToast()
            ?.also { info ->
                appInfoCache[packageName] = info
            }
    }


}
