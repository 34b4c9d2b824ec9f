/*
 * Routes four update kinds to the 3x3 lyric and player views. Kind 1 parses the full lyric text
 * into element.lyric and fills the lyric view. Kind 0 then moves the view to the sentence whose
 * text matches the current line. Kind 2 is the playback state and other kinds are the track info,
 * and a null value of either is ignored. A kind 0 update does nothing until kind 1 has stored a
 * lyric.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.drarotia.launcher.lyric.parser.core.LrcParser
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry
import java.io.BufferedReader
import java.io.StringReader

class NetEaseCloudMusic3x3x01ElementObserver(
    private val element: NetEaseCloudMusic3x3x01Element,
    private val kind: Int
) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (kind)
        {
            0 -> onFlushMusicCurrent(value as String?)
            1 -> onFlushMusicLyric(value as MusicLyric)
            2 -> (value as PlaybackStateCompat?)?.let { element.flushMusicState(it) }
            else -> (value as PlayMusicInfo?)?.let { element.flushMusicInfo(it) }
        }
    }

    // Scrolls the lyric view to the sentence matching the current line
    private fun onFlushMusicCurrent(line: String?)
    {
        val sentences = element.lyric?.sentences ?: return
        // The match is on exact text and takes the first hit, so a repeated line always goes to
        // its earliest time. If nothing matches, the view stays where it is.
        val sentence = sentences.firstOrNull { it.content == line }
        if (sentence != null)
        {
            element.binding.lyrics.updateTime(sentence.fromTime)
        }
    }

    private fun onFlushMusicLyric(musicLyric: MusicLyric)
    {
        // The lyric is replaced on every update. If parsing gives no lyric, the return leaves the
        // view's old entries in place.
        element.lyric = LrcParser(BufferedReader(StringReader(musicLyric.lyricObj))).lyric
        val sentences = element.lyric?.sentences ?: return
        val lyricsView = element.binding.lyrics
        // Null content becomes an empty string, so each sentence keeps its entry and start time.
        lyricsView.setLyricEntries(sentences.map { LyricEntry(it.fromTime, it.content ?: "") })
    }
}
