package com.drarotia.launcher.theme.component.widget.music

import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.drarotia.launcher.lyric.parser.core.LrcParser
import com.drarotia.launcher.lyric.parser.core.Lyric
import java.io.BufferedReader
import java.io.StringReader

/**
 * The player's LRC text (lyricObj) parsed into sentences; a null text gives an empty lyric.
 */
internal fun MusicLyric.toLyric(): Lyric = LrcParser(BufferedReader(StringReader(lyricObj ?: ""))).lyric
