/*
 * Gson model carrying one singer string, left empty when the JSON has no singer key.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicSinger(
    @Expose
    @SerializedName("singer")
    val singer: String = "",
)
