/*
 * Moves a lyric view to one line, setting currentLine before scrolling there, smoothly when
 * requested.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

class LyricLineRunnable(
    val lyricView: LyricViewX,
    val line: Int,
    val smooth: Boolean,
) : Runnable {
    override fun run() {
        lyricView.currentLine = line
        lyricView.scrollToLine(line, smooth)
    }
}
