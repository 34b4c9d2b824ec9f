package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * QQ Music's lyric result (QQMusicUpdateState.lyricResultJson): a status and the lyric entries,
 * each with its LRC text Base64-encoded in rawData.
 */
@Keep
data class QQMusicResultLyricState(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("lyrics") val lyrics: List<LyricItem>? = null
) {
    @Keep
    data class LyricItem(
        @SerializedName("rawData") val rawData: String = ""
    )

    companion object {
        const val SUCCESS = 0
    }
}
