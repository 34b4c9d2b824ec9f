/*
 * Fetches lyrics for a song ID with Retrofit and turns the returned line list into LRC through
 * KuwoLyricConverter. requestLyric throws only on coroutine cancellation. An empty ID, a failed
 * response or any other error is logged and yields an empty string. The nested data classes mirror
 * the JSON body that Gson maps the response into.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kuwo

import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.drarotia.launcher.api.ApiClient
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import kotlin.coroutines.cancellation.CancellationException

/**
 * 酷我歌词数据源。
 */
class KuwoLyricDataSource {

    /**
     * 请求酷我歌词并转换为标准 LRC。
     *
     * @param songId 播放器 MediaSession 中的歌曲 ID
     */
    suspend fun requestLyric(songId: String): String {
        val sourceSongId = songId.trim()
        if (sourceSongId.isEmpty()) {
            val message = "request skipped: MediaSession songId is empty"
            LogUtils.i(message)
            return ""
        }
        return try {
            LogUtils.i("request start songId=$sourceSongId")
            val service = ApiClient.createService(KuwoLyricApi::class.java)
            val response = service.fetchLyric("https://www.zenrevik.cn/openapi/v1/www/lyric/getlyric", sourceSongId)
            // The code must be exactly 200 and success must be exactly true; a missing field
            // counts as failure.
            if (response.code != 200 || response.success != true) {
                val message = "request failed songId=$sourceSongId,code=${response.code},message=${response.message.orEmpty()}"
                LogUtils.i(message)
                return ""
            }
            val lrc = KuwoLyricConverter.convertToLrc(response.data?.lyricList.orEmpty())
            // An empty LRC is only logged as failed; the empty string is still returned.
            val result = if (lrc.isEmpty()) "failed" else "success"
            LogUtils.i("request $result songId=$sourceSongId,lineCount=${response.data?.lyricList?.size ?: 0},lrcLength=${lrc.length}")
            lrc
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the calling coroutine stop instead of treating
            // cancellation as a lyric error.
            if (e is CancellationException) throw e
            val message = "request exception songId=$sourceSongId,message=${e.message}"
            LogUtils.i(message)
            ""
        }
    }

    interface KuwoLyricApi {
        @GET
        suspend fun fetchLyric(
            @Url url: String,
            @Query("musicId") musicId: String
        ): KuwoLyricResponse
    }

    @Keep
    data class KuwoLyricResponse(
        @SerializedName("code")
        @Expose
        val code: Int? = null,
        @SerializedName("msg")
        @Expose
        val message: String? = null,
        @SerializedName("success")
        @Expose
        val success: Boolean? = null,
        @SerializedName("data")
        @Expose
        val data: KuwoLyricData? = null
    )

    @Keep
    data class KuwoLyricData(
        @SerializedName("lrclist")
        @Expose
        val lyricList: List<KuwoLyricLine> = emptyList()
    )

    @Keep
    data class KuwoLyricLine(
        @SerializedName("time")
        @Expose
        val time: String = "",
        @SerializedName("lineLyric")
        @Expose
        val text: String = ""
    )
}
