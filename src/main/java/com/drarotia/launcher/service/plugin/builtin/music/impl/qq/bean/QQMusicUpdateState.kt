/*
 * Holds one snapshot of music playback state (status, times, lyric, title, singers, album,
 * favourite flag) mapped by Gson from snake_case JSON keys; blueLyric and songId carry no Gson
 * annotations, unlike the other fields.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and state
 * starts at -1 while both times start at 0.
 */
@Keep
data class QQMusicUpdateState(
        @Expose @SerializedName("state") var state: Int = -1,// 歌曲播放状态
        @Expose @SerializedName("curr_time") var curTime: Int = 0,// 当前时间
        @Expose @SerializedName("total_time") var totalTime: Int = 0,// 总时间
        @Expose @SerializedName("lyric") val lyric: String = "",// 当前歌词
        @Expose @SerializedName("key_title") var title: String = "",// 歌名
        @Expose @SerializedName("key_artist") var artist: MutableList<QQMusicSinger> = mutableListOf(),// 歌手
        @Expose @SerializedName("key_album") var album: String = "",// 专辑名
        @Expose @SerializedName("album_url") var albumImgUrl: String = "",//专辑图片
        @Expose @SerializedName("key_is_fav") val isFav: Int = 0,// 是否收藏
        var blueLyric: String = "",
        var songId: String= ""
)
