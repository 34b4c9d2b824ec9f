/*
 * A timer task that advances the QQMusicProcess play position each time it runs.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import java.util.TimerTask

class ProcessCheckTask(private val process: QQMusicProcess) : TimerTask() {
    override fun run() {
        process.run {
            this.processAdd()
        }
    }
}
