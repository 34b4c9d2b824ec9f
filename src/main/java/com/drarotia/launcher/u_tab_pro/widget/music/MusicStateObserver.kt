/*
 * Routes each value from a LiveData into a NetEaseCloudMusic3x4x02Element, and kind picks the
 * path: a lyric line, a lyric payload, a playback state or track info. Kind 1 parses the payload
 * with LrcParser and stores the result in element.lyric. Kind 0 reads that stored lyric, so a line
 * can only move the view after a lyric has been parsed.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.drarotia.launcher.lyric.parser.core.LrcParser
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry
import java.io.BufferedReader
import java.io.StringReader

// kind selects the observed value: 0 current lyric line, 1 lyric text, 2 playback state, else track info
class MusicStateObserver<T>(
    val element: NetEaseCloudMusic3x4x02Element,
    val kind: Int
) : Observer<T> {
    override fun onChanged(o: T) {
        when (kind) {
            0 -> {
                // find returns the first sentence with equal content, so a repeated line always
                // maps to its earliest time; with no match, nothing is updated.
                val pos = element.lyric?.sentences?.find {
                    it.content == o as String?
                }
                pos?.let {
                    element.binding.j.updateTime(pos.fromTime)
                }
            }
            1 -> {
                val data = o as MusicLyric
                // Each payload replaces the previous lyric, and null content becomes an empty
                // string when mapped.
                element.lyric = LrcParser(BufferedReader(StringReader(data.lyricObj))).lyric
                element.lyric?.sentences?.apply {
                    element.binding.j.setLyrics(this.map { LyricEntry(it.fromTime, it.content ?: "") })
                    if (this.isNotEmpty()) {
                        element.binding.j.scrollToTime(this[0].fromTime, true)
                    }
                }
            }
            2 -> {
                // Null values are ignored for playback state and track info.
                o?.let {
                    element.flushMusicState(it as PlaybackStateCompat)
                }
            }
            else -> {
                o?.let {
                    element.updateMusicInfo(it as PlayMusicInfo)
                }
            }
        }
    }
}
