/*
 * Turns lyric lines, whose time is a count of seconds held as text, into LRC text: one [mm:ss.SSS]
 * tag per line, with lines joined by newlines.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kuwo

import java.util.Locale
import kotlin.math.roundToLong

internal object KuwoLyricConverter {

    fun convertToLrc(lines: List<KuwoLyricDataSource.KuwoLyricLine>): String {
        return lines.mapNotNull { line ->
            val seconds = line.time.toDoubleOrNull() ?: return@mapNotNull null
            // For example, time "65.4321" rounds to 65432 ms and becomes [01:05.432]. A line is
            // dropped if its time cannot be parsed or is negative, or if its text is blank.
            val totalMillis = (seconds * 1000).roundToLong()
            if (totalMillis < 0L) return@mapNotNull null
            val text = line.text.trim()
            if (text.isEmpty()) return@mapNotNull null
            val minutes = totalMillis / 60000
            val second = (totalMillis % 60000) / 1000
            val milli = totalMillis % 1000
            String.format(Locale.US, "[%02d:%02d.%03d]%s", minutes, second, milli, text)
        }.joinToString("\n")
    }
}
