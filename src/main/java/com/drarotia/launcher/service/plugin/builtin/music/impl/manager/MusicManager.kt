/*
 * Keeps the chosen music source package in one process-wide instance. The choice is saved through
 * SPUtils and published through LiveData so that views can observe it. Reading currentSource loads
 * the saved value on first use. If that package is no longer installed, the read resets the source
 * to the default player, unless it is the radio source. Playback commands go straight to the
 * QQMusicCarController singleton whatever the source is, and play or pause is chosen from that
 * controller's current state.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class MusicManager {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instanceHolder = lazy { MusicManager() }

        @JvmStatic
        fun getInstance() = instanceHolder.value

        @get:JvmName("instanceOf")
        val instance: MusicManager get() = getInstance()

        val musicServiceName: String get() = getInstance().getMusicServiceName()

        private const val NOTIFICATION_PERMISSION_KEY = "KEY_IS_GET_NOTIFICATION_PERMISSION"
        const val FIRST_REQUEST_NOTIFICATION_KEY = "KEY_IS_FIRST_REQUEST_NOTIFICATION"
    }

    /**
     * Holds no value until currentSource or setSource first sets it.
     */
    private val _source: MutableLiveData<String> = MutableLiveData()

    /**
     * This is the same object as _source, not a read-only view; only setSource also saves the
     * choice to storage.
     */
    val source: MutableLiveData<String> = _source

    @get:JvmName("currentSourceValue")
    val currentSource: String
        get() {
            if (_source.value.isNullOrEmpty()) {
                _source.value = SPUtils.getInstance().getString(
                    "plugin_music_source",
                    "com.tencent.qqmusiccar"
                )
            }
            // Fall back to the default player when the saved one is gone (the radio source needs no installed app)
            if (!isPackageInstalled(_source.value!!) && _source.value != "com.buding.radio") {
                // This also writes the default to storage. Because it goes through LiveData
                // setValue, this getter must run on the main thread.
                setSource("com.tencent.qqmusiccar")
            }
            return _source.value!!
        }

    fun setSource(pkgName: String) {
        // Skipping an unchanged name avoids a storage write and a repeated notification to
        // observers.
        if (_source.value == pkgName) return
        SPUtils.getInstance().put("plugin_music_source", pkgName)
        _source.value = pkgName
    }

    fun getCurrentSource(): String = currentSource

    fun getMusicServiceName(): String = currentSource

    // Sends the current source out again, so observers redraw for it.
    fun refresh() {
        _source.value = currentSource
    }

    fun previous(source: String) {
        QQMusicCarController.getInstance().doOperation(2)
    }

    fun next(source: String) {
        QQMusicCarController.getInstance().doOperation(3)
    }

    fun playOrPause() {
        // A null state counts as not playing and takes the else branch.
        if (QQMusicCarController.getInstance().state.value?.isPlaying() == true) {
            QQMusicCarController.getInstance().doOperation(1)
        } else {
            QQMusicCarController.getInstance().doOperation(0)
        }
    }

    fun openMusicApp() {
        QQMusicCarController.getInstance().openPlayer(App.getInstance())
    }
}
