/*
 * Moves the shown play position forward on a timer while a song plays. A Timer held in checkTimer
 * runs ProcessCheckTask, which calls processAdd. processAdd reads the last received updateState
 * and writes a moved-on copy of the host's state into host.mutableState. Code outside this class
 * sets updateState and checkTimer. stop cancels both and clears updateState, so processAdd does
 * nothing until updateState is set again.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Timer

class QQMusicProcess(private val host: QQMusicCarController) {

    /**
     * Step in milliseconds added to the reported position on each tick.
     */
    private val duration = 1000L

    val packageNames = arrayListOf(
        "com.blueocean.musicplayer",
        "com.tencent.wecarflow",
        "com.listen1.app"
    )

    private var processJob: Job? = null
    var checkTimer: Timer? = null
    var updateState: QQMusicUpdateState? = null

    // Runs the position timer while the song plays (ObserverDispatcher case 15): it stops on a pause,
    // a new title or a player that reports its own position.
    val stateObserver = ObserverDispatcher(this, 15)

    internal fun processAdd() {
        // Only one update coroutine is live at a time, so a tick that has not finished yet cannot
        // write after a newer one.
        processJob?.cancel()
        updateState?.let { state ->
            processJob = CommonScope.scope().launch {
                val currentState = host.state.value
                // Skips the write when the host holds no state or has moved on to another title,
                // so a stale position never lands on a new song.
                if (currentState != null && currentState.title == state.title) {
                    // For example, a curTime of 5000 becomes 6000, and with a totalTime of 5500
                    // the value is clamped to 5500.
                    val time = (state.curTime + duration).toInt()
                    // A totalTime of zero or less leaves the state unchanged.
                    if (currentState.totalTime > 0) {
                        val processTime = if (time > currentState.totalTime) {
                            currentState.totalTime
                        } else {
                            time
                        }
                        host.mutableState.value = currentState.copy(curTime = processTime)
                    }
                }
            }
        }
    }

    fun stop() {
        processJob?.cancel()

        checkTimer?.cancel()
        checkTimer = null

        updateState = null
    }
}
