/*
 * Models a Gson-decoded JSON lyric update that carries the lyric text, the current and total times
 * and the track details, with a default for every key that is absent.
 */
package com.drarotia.launcher.music.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the album and fav classes, this one is not Parcelable, so it cannot be written into a
 * Parcel or an Intent extra as it stands.
 */
@Keep
data class QQMusicUpdateLyric(
    @Expose
    @SerializedName("code")
    val code: Int = 0,
    @Expose
    @SerializedName("lyric")
    val lyric: String = "",
    @Expose
    @SerializedName("curr_time")
    val curTime: Int = 0,
    @Expose
    @SerializedName("total_time")
    val totalTime: Int = 0,
    @Expose
    @SerializedName("key_title")
    val title: String = "",
    @Expose
    @SerializedName("key_artist")
    val artist: List<QQMusicSinger> = ArrayList(),
    @Expose
    @SerializedName("key_album")
    val album: String = "",
    @Expose
    @SerializedName("key_is_fav")
    val isFav: Int = 0
)
