package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

/**
 * One lyric line: its start time in milliseconds and its text. Lines sort by start time, which
 * the time lookups (LyricViewX.updateTime, HomePinPluginMusic) rely on.
 */
data class LyricEntry(
    val fromTime: Long,
    val content: String
) : Comparable<LyricEntry> {
    override fun compareTo(other: LyricEntry): Int = fromTime.compareTo(other.fromTime)
}
