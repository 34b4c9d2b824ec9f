/*
 * Carries a lyric update parsed by Gson: the lyric text, the current and total play time, and the
 * same track fields that the other update classes hold.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * curr_time and total_time arrive as plain Ints. Because every parameter has a default, an absent
 * key leaves zero or an empty value.
 */
@Keep
data class QQMusicUpdateLyric(
    @Expose @SerializedName("code")          val code      :  Int                 =  0,
    @Expose @SerializedName("lyric")         val lyric     :  String              =  "",
    @Expose @SerializedName("curr_time")     val curTime   :  Int                 =  0,
    @Expose @SerializedName("total_time")    val totalTime :  Int                 =  0,
    @Expose @SerializedName("key_title")     val title     :  String              =  "",
    @Expose @SerializedName("key_artist")    val artist    :  List<QQMusicSinger> =  arrayListOf(),
    @Expose @SerializedName("key_album")     val album     :  String              =  "",
    @Expose @SerializedName("key_is_fav")    val isFav     :  Int                 =  0
)
