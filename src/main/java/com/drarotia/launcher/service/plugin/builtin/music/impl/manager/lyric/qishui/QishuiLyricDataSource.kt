/*
 * Fetches a track's share page over Retrofit and hands the HTML to QishuiSsrLyricParser, returning
 * LRC text for a song id. request trims the id, creates the service through ApiClient on every
 * call, downloads the page with the id as the track_id query, and logs the outcome. Blank ids and
 * failures become an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.qishui

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.api.ApiClient
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import kotlin.coroutines.cancellation.CancellationException

class QishuiLyricDataSource {

    interface QishuiLyricApi {
        @GET
        @Headers(
            "Accept: text/html,application/xhtml+xml",
            "User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Chrome/134.0.0.0 Safari/537.36"
        )
        suspend fun fetchTrackPage(
            @Url url: String,
            @Query("track_id") trackId: String
        ): ResponseBody
    }

    /**
     * Returns an empty string for a blank id, any request or parse exception, or a page without
     * lyrics; only cancellation is rethrown.
     */
    suspend fun request(songId: String): String {
        val id = songId.trim()
        if (id.isEmpty()) {
            LogUtils.i("request skipped: MediaSession songId is empty")
            return ""
        }
        return runCatching {
            LogUtils.i("request start songId=$id")
            val service = ApiClient.createService(QishuiLyricApi::class.java)
            // string() reads the whole page body into memory before parsing.
            val html = service.fetchTrackPage(TRACK_URL, id).string()
            val lyric = QishuiSsrLyricParser.parseLyric(html, id)
            if (lyric.isEmpty()) {
                LogUtils.i("request failed: SSR lyric is empty songId=$id")
            } else {
                LogUtils.i("request success songId=$id,htmlLength=${html.length},lrcLength=${lyric.length}")
            }
            lyric
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            LogUtils.i("request exception songId=$id,message=${throwable.message}")
            ""
        }
    }

    companion object {
        private const val TRACK_URL = "https://music.douyin.com/qishui/share/track"
    }
}
