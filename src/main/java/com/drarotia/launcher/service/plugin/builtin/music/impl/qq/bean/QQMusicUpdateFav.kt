/*
 * Carries a favourite-state update for a track, decoded by Gson from its key_ fields.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateFav(
    @Expose @SerializedName("key_title")    val title : String               = "",
    @Expose @SerializedName("key_artist")   val artist: List<QQMusicSinger>  = arrayListOf(),
    @Expose @SerializedName("key_album")    val album : String               = "",
    @Expose @SerializedName("key_is_fav")   val isFav : Int                  = 0
)
