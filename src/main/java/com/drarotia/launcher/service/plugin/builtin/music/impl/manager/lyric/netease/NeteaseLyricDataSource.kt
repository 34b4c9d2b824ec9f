/*
 * Fetches the lyric text for one song from a remote lyric endpoint through a Retrofit service and
 * returns it as a string. requestLyric reduces the incoming song ID, calls fetchLyric with fixed
 * query parameters and reads the lyric from the parsed JSON. Any failure other than coroutine
 * cancellation, and any response code other than 200, yields an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.netease

import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.drarotia.launcher.api.ApiClient
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import kotlin.coroutines.cancellation.CancellationException

/**
 * description: 网易云歌词获取
 */
class NeteaseLyricDataSource {

    interface NeteaseLyricApi {
        @GET
        suspend fun fetchLyric(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): NeteaseLyricDownload
    }

    @Keep
    data class Song(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("name") val name: String
    )

    @Keep
    data class NeteaseLyricSearchResult(
        @Expose @SerializedName("songs") val songs: List<Song>
    )

    @Keep
    data class NeteaseLyricSearch(
        @Expose @SerializedName("code") val code: Int = 0,
        @Expose @SerializedName("result") val result: NeteaseLyricSearchResult
    )

    @Keep
    data class Lrc(
        @Expose @SerializedName("lyric") val lyric: String,
        @Expose @SerializedName("version") val version: Int
    )

    @Keep
    data class NeteaseLyricDownload(
        @Expose @SerializedName("code") val code: Int = 0,
        @Expose @SerializedName("lrc") val lrc: Lrc
    )

    /**
     * 请求歌词，失败时返回空字符串
     */
    suspend fun requestLyric(title: String, singer: String, songId: String): String {
        return try {
            val api = ApiClient.createService(NeteaseLyricApi::class.java)

            LogUtils.i("request start title=$title,singer=$singer,songId=$songId")
            // 含下划线时取第二段作为歌曲 ID
            val realSongId: String
            if (songId.contains("_")) {
                // For example, "abc_123_x" splits into three parts, and this takes "123".
                realSongId = songId.split("_")[1]
            } else {
                realSongId = songId
            }
            LogUtils.i("split after realSong=$realSongId")
            // 获取最终歌词
            val download =
                api.fetchLyric(
                    "https://music.163.com/api/song/lyric",
                    mapOf(
                        "os" to "pc",
                        "lv" to "-1",
                        "kv" to "-1",
                        "tv" to "-1",
                        "id" to realSongId
                    )
                )
            // A non-200 code returns an empty string without reading lrc.
            if (download.code != 200) {
                ""
            } else {
                return download.lrc.lyric
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // an empty result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ""
        }
    }
}
