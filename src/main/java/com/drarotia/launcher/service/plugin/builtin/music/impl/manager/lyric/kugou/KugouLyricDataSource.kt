/*
 * Fetches LRC lyrics for a song through three chained HTTP requests: a search by title and artist
 * gives a song hash, the hash gives lyric candidates with an id and access key, and those download
 * a base64-encoded lyric body. The nested data classes are Gson-mapped response bodies. The
 * Retrofit interface takes a full URL on each call, so every request goes to the address passed at
 * the call site. Each step uses the first result of the previous response, and any bad status,
 * empty list or thrown error ends the chain with an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou

import androidx.annotation.Keep
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.drarotia.launcher.api.ApiClient
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.nio.charset.Charset
import kotlin.coroutines.cancellation.CancellationException

class KugouLyricDataSource {

    /**
     * Song search response; the first entry of data.info supplies the hash for the lyric lookup.
     */
    @Keep
    data class KugouLyricSearchSong(
        @Expose @SerializedName("status")
        val status: Int = 0,
        @Expose @SerializedName("data")
        val data: KugouLyricSearchSongData
    )

    @Keep
    data class KugouLyricSearchSongData(
        @Expose @SerializedName("info")
        val info: List<KugouLyricSearchSongInfo>
    )

    @Keep
    data class KugouLyricSearchSongInfo(
        @Expose @SerializedName("hash")
        val hash: String = "",
        @Expose @SerializedName("songname")
        val songname: String = "",
        @Expose @SerializedName("album_name")
        val album_name: String = "",
        @Expose @SerializedName("singername")
        val singername: String = "",
    )

    @Keep
    data class KugouLyricSearch(
        @Expose @SerializedName("status")
        val status: Int = 0,
        @Expose @SerializedName("candidates")
        val candidates: List<KugouLyricSearchAccesskey> = ArrayList()
    )

    /**
     * The id and accesskey of a candidate are passed together to the download request.
     */
    @Keep
    data class KugouLyricSearchAccesskey(
        @Expose @SerializedName("accesskey")
        val accesskey: String = "",
        @Expose @SerializedName("id")
        val id: String = "",
        @Expose @SerializedName("singer")
        val singer: String = "",
        @Expose @SerializedName("song")
        val song: String = "",
    )

    /**
     * content holds the base64 lyric text, which is used only when fmt is "lrc" and status is 200.
     */
    @Keep
    data class KugouLyricDownload(
        @Expose @SerializedName("status")
        val status: Int = 0,
        @Expose @SerializedName("content")
        val content: String = "",
        @Expose @SerializedName("fmt")
        val fmt: String = "",
    )

    interface KogouLyricApi {

        @GET
        suspend fun searchSong(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): KugouLyricSearchSong

        @GET
        suspend fun searchLyricCandidates(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): KugouLyricSearch

        @GET
        suspend fun downloadLyric(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>
        ): KugouLyricDownload
    }

    /**
     * Returns the decoded lyric, or "" when no match is found, a status check fails or a request
     * throws, so callers cannot tell these cases apart.
     */
    suspend fun requestLyric(title: String, artist: String): String {
        return try {
            val kugou = ApiClient.createService(KogouLyricApi::class.java)
            // The keyword joins title and artist with a space, so "Hello" and "Adele" give "Hello
            // Adele", while an empty artist leaves only the title.
            val searchMap = mapOf(
                "format" to "json",
                "showtype" to "1",
                "page" to "1",
                "pagesize" to "20",
                "keyword" to title + if (artist.isNotEmpty()) " $artist" else ""
            )
            val searchSongs = kugou.searchSong("http://mobilecdn.kugou.com/api/v3/search/song", searchMap)
            val songInfo = searchSongs.data.info
            // Only the top-ranked hit is used, and its album and singer are not compared with the
            // request.
            if (searchSongs.status != 1 || songInfo.isEmpty()) return ""
            val hash = songInfo[0].hash
            LogUtils.i("hash=$hash")
            val lyricMap = mapOf(
                "ver" to "1",
                "man" to "yes",
                "client" to "pc",
                "keyword" to hash,
                "hash" to hash
            )
            // The same hash is sent as both keyword and hash.
            val searchLyricCandidates = kugou.searchLyricCandidates("http://lyrics.kugou.com/search", lyricMap)
            val accesskey = searchLyricCandidates.candidates
            if (searchLyricCandidates.status != 200 || accesskey.isEmpty() || accesskey.isEmpty()) return ""
            val downloadMap = mapOf(
                "ver" to "1",
                "client" to "pc",
                "id" to accesskey[0].id,
                "accesskey" to accesskey[0].accesskey,
                "charset" to "utf8",
                "fmt" to "lrc"
            )
            val downloadLyric = kugou.downloadLyric("http://lyrics.kugou.com/download", downloadMap)
            if (downloadLyric.status != 200 || downloadLyric.fmt != "lrc") return ""
            // The decoded bytes are turned into text with the device's default charset.
            EncodeUtils.base64Decode(downloadLyric.content).toString(Charset.defaultCharset())
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation from being swallowed and reported as a
            // missing lyric.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
            ""
        }
    }
}
