/*
 * Fetches, parses and caches song lyrics for the current track of the connected music player,
 * keyed by player package and track details. Two LiveData observers drive it: stateCallback starts
 * a network request from the source matching the package, and resultCallback takes base64 lyrics
 * carried inside the player's own result JSON. Both end in cacheLyric, which parses LRC text into
 * a Lyric, keeps the raw text, publishes it to the plugin bridge and re-posts the cache so
 * lyricCacheView observers refresh. The two callbacks share pendingRequests and lastRequestKey,
 * and they touch that state on the main thread, in their bodies and in their Dispatchers.Main
 * blocks.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.lyric.parser.core.LrcParser
import com.drarotia.launcher.lyric.parser.core.Lyric
import com.drarotia.launcher.lyric.parser.core.PluginLyricBridge
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou.KugouLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kuwo.KuwoLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.netease.NeteaseLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.qishui.QishuiLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.BufferedReader
import java.io.StringReader

class LyricManager private constructor() {
    companion object {

        /**
         * The default lazy mode is synchronized, so concurrent first calls still build a single
         * instance.
         */
        private val instanceLazy = lazy { LyricManager() }

        @JvmStatic
        val instance: LyricManager by instanceLazy
        @JvmName("instanceOf")
        fun getInstance(): LyricManager = instance
    }

    private suspend fun requestLyricByNetwork(name: String, author: String, album: String, totalTime: Int, packName: String, songId: String): String {
        // The source is chosen by player package; any package not listed falls back to a Kugou
        // search by title and singer.
        return when (packName) {
            "com.luna.music", "com.luna.music.car" -> {
                LogUtils.i("start request qishui lyric songId=$songId,title=$name")
                val data = QishuiLyricDataSource().request(songId)
                LogUtils.i("qishui lyric success songId=$songId,length=${data.length}")
                data
            }

            "cn.zenrevik.kwmusiccarfxxxxxxx" -> {
                LogUtils.i("start request kuwo lyric songId=$songId,title=$name")
                val data = KuwoLyricDataSource().requestLyric(songId)
                LogUtils.i("kuwo lyric result songId=$songId,length=${data.length}")
                data
            }

            "com.netease.cloudmusic.iot" -> {
                LogUtils.i("start request neteaselyric title=$name,singer=$author,songId=$songId")

                // Netease is queried with title, singer and songId together.
                val lyric = NeteaseLyricDataSource().requestLyric(name, author, songId)
                LogUtils.i("get netease lyric=$lyric")
                lyric
            }

            else -> {
                LogUtils.i("start request kugou lyric title=$name,singer=$author,songId=$songId")

                // Kugou gets only title and singer, so it can work for players that supply no
                // songId.
                val data = KugouLyricDataSource().requestLyric(name, author)
                LogUtils.i("get kugou lyric empty=${data.isEmpty()},length=${data.length}")
                data
            }
        }
    }

    private suspend fun uploadLyric(
        name: String,
        author: String,
        album: String,
        duration: String,
        lyric: String,
        packName: String
    ) {
        LogUtils.i("uploadLyric-->title=$name,singer=$author,album=$album,duration=$duration,musicPackName=$packName,lyric=$lyric")
        // The lyric is sent as base64 of its bytes in the platform default charset, not as plain
        // text.
        val lyric = lyric.toByteArray().let {
            EncodeUtils.base64Encode2String(it)
        }
        val paramsMap = hashMapOf<String?, String?>().apply {
            this["name"] = name
            this["author"] = author
            this["album"] = album
            this["duration"] = duration
            this["music_packname"] = packName
            this["lyric"] = lyric
        }
        val paramsJson = GsonUtils.toJson(paramsMap)
        val requestBody = paramsJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The response is only logged; nothing in this class reads it.
        val resp = ApiClient.createService(ToolsService::class.java).uploadLyric(requestBody).invoke()
        LogUtils.i("uploadLyric-->resp=$resp")
    }

    val liveData = MutableLiveData<Any>()
    /**
     * The map is mutated in place and then re-set to notify observers; it starts non-null, which
     * the `!!` reads rely on.
     */
    private val lyricCache = MutableLiveData<HashMap<String, Lyric>>(hashMapOf())
    /**
     * Jobs are keyed by buildCacheKey; each finishing job removes its own entry on the main
     * thread.
     */
    private val pendingRequests = hashMapOf<String, Job>()
    val stateCallback = Observer<QQMusicUpdateState> { t ->
        val key = buildCacheKey(t)

        // Repeated emissions for the same key do nothing, so one song triggers at most one request
        // from here.
        if (lastRequestKey != key) {
            val requestState = t

            lastRequestKey = key
            // Jobs for other songs are cancelled so a late reply for a skipped track cannot be
            // cached.
            pendingRequests.forEach { (id, job) ->
                if (id == key) {
                    return@forEach //不取消当前歌曲的请求
                }
                job.cancel()
            }
            if (!lyricCache.value!!.containsKey(key)) {
                val job = GlobalScope.launch(Dispatchers.IO) {
                    val packName = BridgeUtils.getMusicServiceName(MusicManager)
                    val name = requestState.title
                    val author = requestState.artist.getOrNull(0)?.singer ?: ""
                    val album = requestState.album
                    val duration = requestState.totalTime
                    val songId = requestState.songId
                    val uploadPacks = arrayOf("com.netease.cloudmusic.iot")
                    val shouldUploadLyric = uploadPacks.find { packName == it } != null
                    // For upload sources, missing metadata aborts the whole request, not just the
                    // upload; e.g. a Netease track with totalTime 0 gets no lyric at all.
                    if (shouldUploadLyric && (author.isEmpty() || album.isEmpty() || duration == 0 || songId.isEmpty())) {
                        LogUtils.e("skip upload scene,missing information title=$name,author=$author,album=$album,duration=$duration,packName=$packName,songId=$songId")
                        return@launch
                    }
                    val lrc = requestLyricByNetwork(name, author, album, duration, packName, songId)
                    withContext(Dispatchers.Main) {
                        // The result is dropped when the player's current song already has a
                        // cached lyric, for example one cached from resultCallback; otherwise it
                        // is stored under the key of the requested state.
                        if (!lrc.isNullOrEmpty() && getLyric(QQMusicCarController.instance.state.value) == null) {
                            cacheLyric(requestState, lrc)
                            if (shouldUploadLyric) {
                                uploadLyric(name, author, album, duration.toString(), lrc, packName)
                            }
                        }
                        // Runs whether or not anything was cached, so a failed or empty fetch
                        // leaves no stale entry.
                        pendingRequests.remove(key)
                    }
                }
                pendingRequests[key] = job
            } else {
                LogUtils.i("cache hit lyric,skip request lyric")
            }
        }
    }

    /**
     * Uses lyrics embedded in the state's lyricResultJson instead of a network request, and only
     * for a key that no pending job holds.
     */
    val resultCallback = Observer<QQMusicUpdateState> { t ->
        val key = buildCacheKey(t)

        // Once stateCallback has taken this key, lastRequestKey matches and embedded lyrics are
        // ignored, so they are used only if this observer sees the song first.
        if (lastRequestKey != key) {
            val json = t.lyricResultJson
            if (json.isNotEmpty()) {
                val currentPendingJob = pendingRequests[key]
                if (currentPendingJob == null) {
                    val job = GlobalScope.launch(Dispatchers.IO) {
                        val result = GsonUtils.fromJson(json, QQMusicResultLyricState::class.java)

                        // Only a SUCCESS status with at least one entry counts, and only the first
                        // entry is used.
                        if (result != null && result.status != null && result.status == QQMusicResultLyricState.SUCCESS && !result.lyrics.isNullOrEmpty()) {
                            val lyric = result.lyrics.first()
                            // rawData is base64; the decoded bytes are read as UTF-8 by
                            // decodeToString.
                            val rawLyric = lyric.rawData.toByteArray().let {
                                EncodeUtils.base64Decode(it)
                            }.decodeToString()
                            withContext(Dispatchers.Main) {
                                if (rawLyric.isNotEmpty() && getLyric(t) == null) {
                                    // Claiming the key here makes the later stateCallback run for
                                    // this song skip its network request, and cancelling every
                                    // pending job stops one already running.
                                    lastRequestKey = key
                                    pendingRequests.forEach { it.value.cancel() }
                                    cacheLyric(t, rawLyric)
                                }
                                pendingRequests.remove(key)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                pendingRequests.remove(key)
                            }
                        }
                    }
                    pendingRequests[key] = job
                }
            }
        }
    }

    /**
     * Joins player package, songId, title, first singer and album with "|", e.g.
     * "pkg|42|Song|Singer|Album"; a missing singer becomes an empty field.
     */
    fun buildCacheKey(state: QQMusicUpdateState?): String {
        if (state == null) return ""
        return listOf(
                BridgeUtils.getMusicServiceName(MusicManager),
                state.songId,
                state.title,
                state.artist.getOrNull(0)?.singer ?: "",
                state.album,
        ).joinToString("|")
    }

    /**
     * The same object as lyricCache, exposed as read-only LiveData.
     */
    val lyricCacheView = lyricCache as LiveData<Map<String, Lyric>>
    /**
     * Set on every cacheLyric call: true when the text passed in was empty.
     */
    var lyricEmpty = false
        private set
    var singleLineMode = false
    var lastMusicKey = ""
    /**
     * Key of the song whose lyrics were last claimed, by either callback.
     */
    private var lastRequestKey = ""

    /**
     * The default cache is read at call time, so callers can pass a snapshot taken from a
     * lyricCacheView emission.
     */
    fun getLyric(
        state: QQMusicUpdateState?, cache: Map<String, Lyric> = lyricCache.value ?: emptyMap()
    ): Lyric? {
        return cache[buildCacheKey(state)]
    }

    /**
     * Unparsed LRC text under the same keys as lyricCache.
     */
    val rawLyrics = HashMap<String, String>()

    /**
     * The first lyric stored for a key wins; later calls for that key return before parsing,
     * publishing or notifying.
     */
    fun cacheLyric(state: QQMusicUpdateState, lyric: String) {
        lyricEmpty = lyric.isEmpty()
        if (lyricEmpty) return
        val key = buildCacheKey(state)
        val current = lyricCache.value!!
        if (current[key] != null) return
        current[key] = LrcParser(BufferedReader(StringReader(lyric))).lyric
        rawLyrics[key] = lyric
        PluginLyricBridge.publish(state.title, lyric)
        // Re-setting the same map is what notifies observers, since the in-place put does not;
        // setValue must run on the main thread, which all shown callers ensure.
        lyricCache.value = lyricCache.value
    }

    /**
     * Waits two seconds, then fetches again from the source for the given package, and caches only
     * if the player still shows the requested song.
     */
    fun checkState(requestState: QQMusicUpdateState, musicPackName: String, requestKey: String) {
        GlobalScope.launch {
            delay(2 * 1000L)
            val name = requestState.title
            val author = requestState.artist.getOrNull(0)?.singer ?: ""
            val album = requestState.album
            val duration = requestState.totalTime
            val songId = requestState.songId
            // An empty result still reaches cacheLyric, which then sets lyricEmpty to true without
            // caching anything.
            val lrc = requestLyricByNetwork(name, author, album, duration, musicPackName, songId)

            withContext(Dispatchers.Main) {
                // only cache when the song is still the one that was requested
                if (buildCacheKey(QQMusicCarController.instance.state.value) == requestKey) {
                    cacheLyric(requestState, lrc)
                }
                // The entry under requestKey is removed whether or not the song was still current.
                pendingRequests.remove(requestKey)
            }
        }
    }
}
