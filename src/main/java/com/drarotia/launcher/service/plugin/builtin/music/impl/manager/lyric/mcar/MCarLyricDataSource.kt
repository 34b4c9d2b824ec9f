/*
 * Fetches a song's lyric text from a remote lyric service and returns it as a plain string.
 * fetchLyric builds a Retrofit service through ApiClient and posts the song's name, singer, album,
 * duration and player package as form fields to a fixed endpoint. It then decodes the base64 lrc
 * field of the JSON reply into text. Any failure other than coroutine cancellation yields an empty
 * string, so callers see "" both when no lyric matches and when an error occurs.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.mcar

import androidx.annotation.Keep
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.drarotia.launcher.api.ApiClient
import java.nio.charset.Charset
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import kotlin.coroutines.cancellation.CancellationException

class MCarLyricDataSource {

    suspend fun fetchLyric(
        name: String,
        singer: String,
        albumName: String,
        duration: Int,
        musicPackName: String
    ): String {
        return try {
            LogUtils.i("request-->name=$name,singer=$singer,albumName=$albumName,duration=$duration,musicPackName=$musicPackName")
            val service: MCarLyricApi = ApiClient.createService(MCarLyricApi::class.java)
            val result = service.getMusicInfo(
                "https://car.mvvs.cn/ashx/mcar.ashx",
                "get.music.info",
                0,
                musicPackName,
                name,
                singer,
                albumName,
                duration
            )
            // Only code 1 counts as success; any other code returns "" without reading result.
            if (result.code == 1) {
                // The lyric text is delivered base64-encoded
                String(EncodeUtils.base64Decode(result.result.lrc), Charset.defaultCharset())
            } else {
                ""
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; otherwise a cancelled
            // fetch would look like an empty lyric.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ""
        }
    }

    interface MCarLyricApi {
        @FormUrlEncoded
        @POST
        suspend fun getMusicInfo(
            @Url url: String,
            @Field("method") method: String,
            @Field("versioncode") versioncode: Int,
            @Field("music_packname") musicPackname: String,
            @Field("name") name: String,
            @Field("singer") singer: String,
            @Field("albumName") albumName: String,
            @Field("duration") duration: Int
        ): MCarLyricSearch
    }

    @Keep
    data class MCarLyricSearch(
        @SerializedName("code")
        @Expose
        val code: Int = 0,
        @SerializedName("message")
        @Expose
        val message: String = "",
        @SerializedName("result")
        @Expose
        val result: MCarLyricSearchBean
    )

    @Keep
    data class MCarLyricSearchBean(
        @SerializedName("img")
        @Expose
        val img: String = "",
        @SerializedName("lrc")
        @Expose
        val lrc: String = "",
        @SerializedName("key")
        @Expose
        val key: String = "",
        @SerializedName("key1")
        @Expose
        val key1: String = ""
    )
}
