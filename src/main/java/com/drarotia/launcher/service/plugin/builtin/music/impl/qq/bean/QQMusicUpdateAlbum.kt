/*
 * Carries one album update parsed by Gson: cover image URL, title, artist list, album name, a
 * favourite flag and a code.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use, and a
 * missing key keeps its default.
 */
@Keep
data class QQMusicUpdateAlbum(
    @Expose @SerializedName("code")            val code       :   Int                 = 0,
    @Expose @SerializedName("album_url")       val albumImgUrl:   String              = "",
    @Expose @SerializedName("key_title")       val title      :   String              = "",
    @Expose @SerializedName("key_artist")      val artist     :   List<QQMusicSinger> = arrayListOf(),
    @Expose @SerializedName("key_album")       val album      :   String              = "",
    @Expose @SerializedName("key_is_fav")      val isFav      :   Int                 = 0
)
