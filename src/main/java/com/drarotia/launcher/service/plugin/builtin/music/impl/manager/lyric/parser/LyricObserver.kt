/*
 * Handles observed changes in one of two modes. In mode 0 it receives an update state and, for
 * each lyric key, does one of three things: reuses cached parsed lyrics, parses the lyric carried
 * in the state, or launches a background fetch. Fetches are tracked in the manager's fetchJobs
 * map. In any other mode it receives a package name and resets the controller's state when that
 * name changes. Both modes read and write shared fields on the LyricManager (lastTitle,
 * lastMusicKey, parsedLyrics, rawLyrics, fetchJobs).
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.lyric.parser.core.PluginLyricBridge
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import kotlinx.coroutines.launch

/**
 * Mode 0 observes the QQ music state, any other mode observes the current music package name.
 */
class LyricObserver(
    val manager: LyricManager,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if a mode-0 observer receives null or any other type.
                val state = value as QQMusicUpdateState
                val parsedLyrics = manager.parsedLyrics
                MusicManager.getInstance().currentPackageName()
                val fetchJobs = manager.fetchJobs
                // sameTitle compares against the previous update's title, so it must be computed
                // before lastTitle is overwritten on the next line.
                val sameTitle = manager.lastTitle == state.title
                manager.lastTitle = state.title
                // For the Bluetooth source nothing is parsed or fetched; only blueLyric is pushed,
                // and only while playing, so paused updates keep the last value.
                if (MusicManager.getInstance().currentPackageName() == "com.android.bluetooth") {
                    if (state.isPlaying()) {
                        manager.bluetoothLyric.value = state.blueLyric
                    }
                } else {
                    val key = LyricManager.lyricKey(state)
                    // The !! throws if parsedLyrics holds null. A non-null entry means this key is
                    // already parsed, so work happens only when the title changed.
                    if (parsedLyrics.value!![key] != null) {
                        if (!sameTitle) {
                            val rawLyric = manager.rawLyrics[key]
                            if (rawLyric != null) {
                                PluginLyricBridge.publishLyric(state.title, rawLyric)
                            }
                            // Re-emit so observers refresh for the new title
                            parsedLyrics.value = parsedLyrics.value
                        }
                    } else if (state.lyric.isNotEmpty()) {
                        // Any pending fetch job for this key is cancelled and removed before the
                        // state's own lyric is parsed, so both do not run for the same key.
                        fetchJobs.remove(key)?.cancel()
                        manager.parseLyric(state, state.lyric)
                    } else {
                        if (!sameTitle) {
                            // With no lyric available, the empty lyric is published under the new
                            // title before any fetch starts.
                            PluginLyricBridge.publishLyric(state.title, state.lyric)
                            parsedLyrics.value = parsedLyrics.value
                        }
                        if (state.isPlaying()) {
                            val packageName = MusicManager.getInstance().currentPackageName()
                            // The fetch coroutine gets its own copy of the state and the package
                            // name read at launch time.
                            val requestState = state.copy()
                            val requestKey = LyricManager.lyricKey(requestState)
                            // While the map holds a job for a key, no second fetch is launched for
                            // it.
                            if (fetchJobs[requestKey] == null) {
                                fetchJobs[requestKey] = CommonScope.get().launch {
                                    manager.fetchLyric(requestState, packageName, requestKey)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val packageName = value as String
                LogUtils.i("curPkgNameObserver lastMusicPackageName=${manager.lastMusicKey},it=$packageName")
                // Repeated emissions of the same package name are ignored. A change replaces the
                // controller's state with a fresh default QQMusicUpdateState.
                if (manager.lastMusicKey != packageName) {
                    manager.lastMusicKey = packageName
                    QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
                }
            }
        }
    }
}
