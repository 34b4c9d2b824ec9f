/*
 * Binds to an AutoSdkService in a chosen package, then polls the bound interface every second.
 * Each poll copies the current track's title, artist, album, times and mapped play state into
 * QQMusicCarController's shared mutableState. initConnection releases any earlier binding through
 * destroyConnection, binds again and restarts the polling Timer. The ServiceConnection callbacks
 * set or clear autoSdkService, so polls before a connection or after a disconnect do nothing.
 * destroyConnection does not cancel the timer; cancelTimer does that.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.zenrevik.autosdk.IAutoSdkAidlInterface
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.music.bean.QQMusicSinger
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class KuwoMusicCarController {
    /**
     * Written only by the ServiceConnection callbacks and destroyConnection, and read by every
     * timer tick.
     */
    var autoSdkService: IAutoSdkAidlInterface? = null

    /**
     * 应用包名
     */
    val packageNames: ArrayList<String> =
        arrayListOf(
            "cn.zenrevik.kwmusiccar",
            "cn.zenrevik.kwmusiccarsnp",
            "cn.zenrevik.kwmusiccarclone",
            "cn.zenrevik.kwmusiccas",
        )

    private var timer: Timer? = null
    private val timerPeriod = 1000L

    /**
     * Set once bindService has been called, so unbindService runs at most once for each binding.
     */
    private var bound = false

    val delegate = ObserverDispatcher(this, 14)

    companion object {
        // A Lazy, so callers read instance.value; one controller is created on first access and
        // then shared.
        val instance = lazy { KuwoMusicCarController() }
    }

    fun cancelTimer() {
        // With no timer, the null-safe call does nothing.
        runCatching {
            timer?.cancel()
            timer = null
        }.onFailure {
            LogUtils.i("cancelTimer-->e=${it.message}")
        }
    }

    /**
     * Unbinds only when a binding is held. Any failure is only logged.
     */
    fun destroyConnection() {
        runCatching {
            LogUtils.i("destroyConnection kuwoAutoSdkService=${autoSdkService}")
            autoSdkService = null
            if (bound) {
                bound = false
                App.getInstance().unbindService(serviceConnection)
            }
        }.onFailure {
            LogUtils.i("destroyConnection-->e=${it.message}")
        }
    }

    fun initConnection(pkgName: String) {
        // Releases any earlier binding first, so calling this again never leaves two bindings on
        // serviceConnection.
        destroyConnection()
        runCatching {
            LogUtils.i("initConnection-->kuwoAutoSdkService=${autoSdkService}")
            val intent = Intent()
            intent.action = "cn.zenrevik.service.AutoSdkService"
            intent.component = ComponentName(pkgName, "cn.zenrevik.autosdk.AutoSdkService")
            // Binding finishes asynchronously. autoSdkService stays null until onServiceConnected,
            // so early ticks skip their work through the ?.let.
            App.getInstance().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            bound = true
            // Cancelling the old timer first keeps at most one polling task per controller.
            cancelTimer()
            LogUtils.i("startTimer")
            // The first run comes 100 ms after scheduling, then one every timerPeriod (1000 ms).
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        CommonScope.scope().launch {
                            // Any exception in a tick, including a remote call failure or a null
                            // currentMusic being dereferenced below, is only logged, and later
                            // ticks still run.
                            runCatching {
                                autoSdkService?.let { service ->
                                    // Stop QQMusicCarController's job while Kuwo has a current track
                                    if (service.currentMusic != null) {
                                        QQMusicCarController.getInstance().controlJob?.cancel()
                                    }
                                    // Map Kuwo's play state onto the shared state codes
                                    val state =
                                        when (service.playState) {
                                            // Example: a playState of 1 becomes 2, 3 stays 3, and
                                            // any other value, such as 0 or 2, becomes -1.
                                            1 -> 2
                                            3 -> 3
                                            else -> -1
                                        }
                                    // A null artist becomes "", so the singers list always holds
                                    // exactly one entry.
                                    val singer = service.currentMusic.artist ?: ""
                                    val album = service.currentMusic.album
                                    val curTime = service.duration
                                    val totalTime = service.totalTime
                                    val title = service.currentMusic.name ?: ""
                                    val singers = arrayListOf(
                                        QQMusicSinger(singer)
                                    )
                                    // Reuses the existing state object when there is one and
                                    // changes its fields in place; otherwise a new
                                    // QQMusicUpdateState is filled.
                                    val musicUpdateState =
                                        QQMusicCarController.getInstance().mutableState.value
                                            ?: QQMusicUpdateState()
                                    musicUpdateState.title = title
                                    musicUpdateState.artist = singers
                                    musicUpdateState.totalTime = totalTime
                                    musicUpdateState.album = album ?: ""
                                    musicUpdateState.curTime = curTime
                                    musicUpdateState.state = state
                                    // Assigned back on every tick, even when nothing changed.
                                    QQMusicCarController.getInstance().mutableState.value =
                                        musicUpdateState
                                }
                            }.onFailure {
                                LogUtils.i("getMusicInfo-->e=${it.message}")
                            }
                        }
                    }

                }, 100, timerPeriod)
            }
        }.onFailure {
            LogUtils.i("initConnection-->e=${it.message}")
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.i("Service Connected")
            autoSdkService = IAutoSdkAidlInterface.Stub.asInterface(service)
        }

        // The binding itself is kept, so a later onServiceConnected sets the interface again and
        // polling resumes.
        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.i("Service Disconnected")
            autoSdkService = null
        }
    }
}
