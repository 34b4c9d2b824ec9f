/*
 * Formats a millisecond offset as an LRC time tag. For example, 83456 ms gives [01:23.456].
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.qishui

import java.util.Locale

internal fun formatLrcLine(timeMs: Long, content: String): String {
    val minutes = timeMs / 60000L
    val seconds = timeMs % 60000L / 1000L
    val millis = timeMs % 1000L
    return String.format(Locale.US, "[%02d:%02d.%03d]%s", minutes, seconds, millis, content)
}
