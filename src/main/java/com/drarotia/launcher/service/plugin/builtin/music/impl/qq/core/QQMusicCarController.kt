/*
 * Routes playback commands from the launcher to whichever media source MusicManager reports as
 * current, and keeps one shared playback state fed by the status broadcasts those sources send
 * back. doOperation picks a channel per source: a targeted broadcast for the qqmusiccar and
 * listener packages, direct calls on the Kuwo controller's autoSdkService, or EventBus events for
 * bluetooth and every other source. All branches but bluetooth then schedule a delayed coroutine
 * that starts, restores or reconnects the source app. Each receiver cancels its source's pending
 * delayed job when a status broadcast arrives, so that fallback runs only if the app stays silent.
 * One lazily created instance lives in the companion, whose helpers query, restore and open the
 * current source app.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventBluetoothMediaControlPlay
import com.drarotia.launcher.base.EventMediaControlPause
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMMusicReceive
import com.drarotia.launcher.music.bean.QQMusicRecPlayMode
import com.drarotia.launcher.music.bean.QQMusicSinger
import com.drarotia.launcher.music.bean.QQMusicUpdateAlbum
import com.drarotia.launcher.music.bean.QQMusicUpdateFav
import com.drarotia.launcher.music.bean.QQMusicUpdateLyric
import com.drarotia.launcher.music.bean.QQMusicUpdateSong
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.update.SystemAppManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds one state stream for every source. The qq receiver and the listener receiver both write
 * into _state, so observers see whichever source is current without knowing which one it is.
 */
class QQMusicCarController {

    // 播放状态是前台app状态
    private val _state = MutableLiveData<QQMusicUpdateState>()
    /**
     * Read-only view for observers. It holds the same object that mutableState returns.
     */
    val state: LiveData<QQMusicUpdateState> = _state
    /**
     * Exposes the same backing LiveData for writing, so code outside this class can push a state
     * that observers of state then receive.
     */
    val mutableState: MutableLiveData<QQMusicUpdateState> get() = _state

    /**
     * Written only by the "update_play_mode" command of the qq receiver.
     */
    private val _playMode: MutableLiveData<QQMusicPlayMode> = MutableLiveData<QQMusicPlayMode>()
    val playMode: LiveData<QQMusicPlayMode> get() = _playMode
    val mutablePlayMode: MutableLiveData<QQMusicPlayMode> get() = _playMode

    /**
     * Created with this controller, so there is one per controller, and through instance one for
     * the app.
     */
    val process = QQMusicProcess(this)

    /**
     * Each of these three jobs holds the pending delayed fallback for one source. Each is
     * cancelled before it is replaced, so repeated commands keep only the latest timer.
     */
    private var qqJob: Job? = null
    private var kuwoJob: Job? = null
    private var listenBookJob: Job? = null

    /**
     * Public, unlike the other jobs. It is shared by the bluetooth and generic branches, so a
     * bluetooth command also cancels a restore left pending by a generic one.
     */
    var controlJob: Job? = null

    /**
     * type codes, as the Kuwo branch and toPre/toNext use them: 0 play, 1 pause, 2 previous, 3
     * next. The source is read once at entry; the Kuwo coroutine reads it again later.
     */
    fun doOperation(type: Int) {
        val source = MusicManager.getInstance().getCurrentSource()
        if (source == "com.tencent.qqmusiccar") {
            try {
                val intent = Intent("com.tencent.qqmusiccar.action")
                intent.setClassName(
                    "com.tencent.qqmusiccar",
                    "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird"
                )
                // The command goes in the m0 query parameter. For example, type 3 gives
                // action=20&m0=3. A send failure is only printed, and the fallback below is still
                // scheduled.
                intent.data = Uri.parse("qqmusiccar://asdasd?action=20&m0=${type}")
                App.getInstance().sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // If the app answers, the receiver cancels qqJob before this delay ends. If no
            // broadcast comes within 1000 ms, the app is started by its action.
            qqJob?.cancel()
            qqJob = CommonScope.getScope().launch {
                delay(1000)
                try {
                    LogUtils.d("tryActiveApp---")
                    val intent = Intent("com.tencent.qqmusiccar.action")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // A raw flag value is passed because startActivity is called on the
                    // application instance, not on an Activity. If the start throws,
                    // restoreCurrentApp launches the current package instead.
                    intent.addFlags(268435456)
                    App.getInstance().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    restoreCurrentApp()
                }
            }
        } else if (source == "com.buding.listener") {
            // Here type is sent directly as action; the URI has no m0 parameter.
            try {
                val intent = Intent("com.buding.listener.action")
                intent.setClassName("com.buding.listener", "com.common.reviver.MyReceiver")
                intent.data = Uri.parse("listenbook://asdasd?action=$type")
                App.getInstance().sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // This wait is longer (1500 ms) than the qq branch. listenBookReceiver cancels the job
            // when a PLAYER_STATUS broadcast arrives for the listener source.
            listenBookJob?.cancel()
            listenBookJob = CommonScope.getScope().launch {
                delay(1500)
                try {
                    LogUtils.d("tryActiveApp---")
                    val intent = Intent("com.buding.listener.action")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(268435456)
                    App.getInstance().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    restoreCurrentApp()
                }
            }
        } else if (KuwoMusicCarController.instance.value.packageNames.contains(source)) {
            val controller = KuwoMusicCarController.instance.value
            try {
                // Nothing is called when autoSdkService is null, and a type outside 0–3 is
                // ignored. Exceptions from the service are swallowed.
                controller.autoSdkService?.apply {
                    when (type) {
                        0 -> play()
                        1 -> pause()
                        2 -> playPrevious()
                        3 -> next()
                    }
                }
            } catch (e: Throwable) {
                // 酷我服务调用失败时忽略
            }

            // Unlike the other branches, this job is never cancelled by a reply. It always
            // restores the app after 1 s and then re-initialises the connection 1 s later.
            kuwoJob?.cancel()
            kuwoJob = CommonScope.getScope().launch {
                delay(1000)
                restoreCurrentApp()
                delay(1000)
                // The source is read again because it may have changed during the two delays, so
                // the connection targets whatever is current now.
                val source = MusicManager.getInstance().getCurrentSource()
                KuwoMusicCarController.instance.value.initConnection(source)
            }
        } else if (source == "com.android.bluetooth") {
            // No fallback is scheduled for bluetooth. The pending controlJob is only cancelled, so
            // a restore queued by a generic source does not fire.
            EventBus.getDefault().post(EventBluetoothMediaControlPlay(type))
            controlJob?.cancel()
        } else {
            // Every other source goes through EventBus with the raw type, and the current app is
            // restored after 1000 ms unless another generic or bluetooth command cancels the job
            // first.
            EventBus.getDefault().post(EventMediaControlPause(type))
            controlJob?.cancel()
            controlJob = CommonScope.getScope().launch {
                delay(1000)
                restoreCurrentApp()
            }
        }
    }

    /**
     * A plain alias for doOperation with the same type codes.
     */
    fun dispatchAction(type: Int) {
        doOperation(type)
    }

    fun openAppPage(context: Context) {
        Companion.openAppPage(context)
    }

    fun toPre() {
        doOperation(2)
    }

    fun toNext() {
        doOperation(3)
    }

    // Pauses while the current state is playing, otherwise plays.
    fun playPauseState() {
        doOperation(if (_state.value?.state == 2) 1 else 0)
    }

    /**
     * If the source package is not installed, this navigates to the launcher's app page with
     * package_name set and returns. An installed qqmusiccar source is sent play (0), which also
     * schedules its activation fallback. Any other installed source is only brought forward.
     */
    fun openPlayer(context: Context) {
        val source = MusicManager.getInstance().getCurrentSource()
        if (!isPackageInstalled(source)) {
            val uriString = "drarotia://launcher/app"
            val uri = Uri.parse(uriString).buildUpon()
                .appendQueryParameter("package_name", source)
                .toString()
            navigationV2(context, uri)
            return
        }

        if (source == "com.tencent.qqmusiccar") {
            doOperation(0)
        } else {
            restoreCurrentApp()
        }
    }

    /**
     * Intent actions accepted by receiver. Any other action is ignored.
     */
    val qqActions = arrayListOf(
        "com.tencent.qqmusiccar.ACTION_PLAYSONG_CHANGEDQQMusicCar",
        "com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD"
    )
    val listenBookActions = arrayListOf(
        "com.buding.listener.action.PLAYER_STATUS"
    )
    /**
     * Accepts qq broadcasts only while qqmusiccar is the current source. It parses the JSON extra
     * into a command and dispatches on command.method; unknown methods are ignored. Every parse
     * failure is caught, so a bad payload never changes state.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (qqActions.contains(intent?.action)) {
                val data = intent?.getStringExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA") ?: return
                // Any matching broadcast cancels the pending activation in doOperation, even one
                // that is later dropped because the source changed.
                qqJob?.cancel()
                LogUtils.i("QQMusic onReceive: $data")

                if (MusicManager.getInstance().getCurrentSource() != "com.tencent.qqmusiccar") {
                    return
                }

                try {
                    val receive = GsonUtils.fromJson(data, QQMMusicReceive::class.java)
                    // A missing command or missing data ends handling silently. The data object is
                    // turned back into a JSON string for the typed parse in each branch.
                    val command = receive?.command ?: return
                    val json = command.data?.toString() ?: return
                    when (command.method) {
                        "update_state" -> {
                            try {
                                val bean = GsonUtils.fromJson(json, QQMusicUpdateState::class.java)
                                bean?.also { new ->
                                    val old = _state.value
                                    // A new or changed title replaces the whole state with a fresh
                                    // parse. Partial merging happens only within the same song.
                                    if (old == null || old.title != new.title) {
                                        _state.value = GsonUtils.fromJson(json, QQMusicUpdateState::class.java)
                                        return@also
                                    }
                                    // Merge rules: curTime is kept only when the new one is
                                    // negative, so 0 is accepted. totalTime is kept when the new
                                    // one is 0 or less, and empty strings and lists keep the old
                                    // value. For example, old curTime 30000 and new -1 gives
                                    // 30000; new 0 gives 0.
                                    _state.value = new.copy(
                                        title = new.title,
                                        curTime = if (new.curTime >= 0) new.curTime else old.curTime,
                                        totalTime = new.totalTime.takeIf { it > 0 } ?: old.totalTime,
                                        state = new.state,
                                        lyric = new.lyric.takeIf { it.isNotEmpty() } ?: old.lyric,
                                        albumImgUrl = new.albumImgUrl.takeIf { it.isNotEmpty() } ?: old.albumImgUrl,
                                        album = new.album.takeIf { it.isNotEmpty() } ?: old.album,
                                        artist = new.artist.takeIf { it.isNotEmpty() } ?: old.artist,
                                    )
                                }
                            } catch (e: Exception) {
                                // 解析失败时忽略
                            }
                        }

                        "update_album" -> {
                            // This branch and the next three apply only when a state exists and
                            // its title equals the incoming title. Updates for another song are
                            // dropped.
                            GsonUtils.fromJson(json, QQMusicUpdateAlbum::class.java)?.also { new ->
                                _state.value?.also { old ->
                                    if (old.title == new.title) {
                                        // The album update overwrites artist, album, cover URL and
                                        // favourite flag unconditionally, even with empty values.
                                        _state.value = old.copy(
                                            title = new.title,
                                            artist = new.artist.toMutableList(),
                                            album = new.album,
                                            albumImgUrl = new.albumImgUrl,
                                            isFav = new.isFav,
                                        )
                                    }
                                }
                            }
                        }

                        "update_fav" -> {
                            // Same as the album update but leaves albumImgUrl untouched.
                            GsonUtils.fromJson(json, QQMusicUpdateFav::class.java)?.also { new ->
                                _state.value?.also { old ->
                                    if (old.title == new.title) {
                                        _state.value = _state.value?.copy(
                                            title = new.title,
                                            artist = new.artist.toMutableList(),
                                            album = new.album,
                                            isFav = new.isFav,
                                        )
                                    }
                                }
                            }
                        }

                        "update_song" -> {
                            // artist is assigned as received here, while the neighbouring branches
                            // copy it into a new mutable list.
                            GsonUtils.fromJson(json, QQMusicUpdateSong::class.java)?.also { new ->
                                _state.value?.also { old ->
                                    if (old.title == new.title) {
                                        _state.value = _state.value?.copy(
                                            title = new.title,
                                            artist = new.artist,
                                            album = new.album,
                                            isFav = new.isFav,
                                        )
                                    }
                                }
                            }
                        }

                        "update_lyric" -> {
                            GsonUtils.fromJson(json, QQMusicUpdateLyric::class.java)?.also { new ->
                                _state.value?.also { old ->
                                    if (old.title == new.title) {
                                        // Here a curTime of 0 counts as missing and keeps the old
                                        // time, unlike update_state. The lyric itself is always
                                        // replaced.
                                        _state.value = _state.value?.copy(
                                            curTime = new.curTime.takeIf { it > 0 } ?: old.curTime,
                                            totalTime = new.totalTime.takeIf { it > 0 } ?: old.totalTime,
                                            lyric = new.lyric,
                                            title = new.title,
                                            artist = new.artist.toMutableList(),
                                            album = new.album,
                                            isFav = new.isFav,
                                        )
                                    }
                                }
                            }
                        }

                        "update_play_mode" -> {
                            GsonUtils.fromJson(json, QQMusicRecPlayMode::class.java)?.also {
                                // Maps the integer to the enum entry with the same value. If none
                                // matches, first throws, and the outer catch drops the update.
                                _playMode.value = QQMusicPlayMode.values().first { mode ->
                                    mode.value == it.playMode
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // 解析失败时忽略
                }
            }
        }
    }

    /**
     * Updates state only for PLAYER_STATUS broadcasts while the listener package is current.
     * Broadcasts without a track name are ignored. Every handled broadcast cancels listenBookJob.
     */
    val listenBookReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.d("Book onReceive action----${intent?.action}")
            if (listenBookActions.contains(intent?.action)) {
                val packgeName = MusicManager.getInstance().getCurrentSource()
                if (packgeName == "com.buding.listener") {

                    listenBookJob?.cancel()

                    // A missing PLAYERSTATUS extra yields -1 through the getIntExtra default. The
                    // later `?: -1` only applies when the intent itself is null.
                    val status = intent?.getIntExtra("PLAYERSTATUS", -1)
                    val name = intent?.getStringExtra("play_music_name")
                    val artist = intent?.getStringExtra("play_music_artist")
                    val album = intent?.getStringExtra("play_music_album")
                    val albumImg = intent?.getStringExtra("play_music_album_url")

                    // Missing artist, album or cover fields become empty strings, and the artist
                    // list always holds exactly one singer.
                    if (name != null) {
                        val old = _state.value
                        if (old == null) {
                            _state.value = QQMusicUpdateState().apply {
                                title = name
                                this.artist = arrayListOf(QQMusicSinger(artist ?: ""))
                                this.album = album ?: ""
                                this.albumImgUrl = albumImg ?: ""
                                state = status ?: -1
                            }
                        } else {
                            // The existing object is changed in place and then set again, so
                            // LiveData still notifies observers of the change.
                            _state.value = old.apply {
                                title = name
                                this.artist = arrayListOf(QQMusicSinger(artist ?: ""))
                                this.album = album ?: ""
                                this.albumImgUrl = albumImg ?: ""
                                state = status ?: -1
                            }
                        }
                    }
                }
            }
        }
    }

    // 用户是否处于应用前台
    val lifecycleChange = object : Utils.OnAppStatusChangedListener {
        // Each time the app comes to the foreground, query asks the qq app for a fresh status,
        // which arrives through receiver.
        override fun onForeground(activity: Activity) {
            query()
        }

        override fun onBackground(activity: Activity) {}
    }

    companion object {
        /**
         * Created on first access. getInstance returns this same object.
         */
        val instance: QQMusicCarController by lazy { QQMusicCarController() }
        /**
         * Renamed on the JVM so it does not clash with the getter generated for instance.
         */
        @JvmName("instanceOf")
        fun getInstance(): QQMusicCarController = instance

        fun query() {
            try {
                val intent = Intent("com.tencent.qqmusiccar.action")
                intent.setClassName(
                    "com.tencent.qqmusiccar",
                    "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird"
                )
                // action=100 carries no m0 command and only requests a status report. Send
                // failures are printed and ignored.
                intent.data = Uri.parse("qqmusiccar://asdasd?action=100")
                App.getInstance().sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Brings the current source forward: the listener source through SystemAppManager,
         * bluetooth by opening Bluetooth settings, and any other package by its launch intent. Any
         * failure is caught and printed.
         */
        fun restoreCurrentApp() {
            try {
                val packageName = MusicManager.getInstance().getCurrentSource()
                if (packageName == "com.buding.listener") {
                    SystemAppManager.instance.launchListenerApp()
                } else if (packageName == "com.android.bluetooth") {
                    SystemService.getInstance().bluetoothService.openBluetoothSettings()
                } else {
                    App.getInstance().startActivity(IntentUtils.getLaunchAppIntent(packageName))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Behaves like openPlayer without sending play: an uninstalled source opens the launcher's
         * app page, and an installed one is restored.
         */
        fun openAppPage(context: Context) {
            val packageName = MusicManager.getInstance().getCurrentSource()
            if (!isPackageInstalled(packageName)) {
                val uriString = "drarotia://launcher/app"
                val uri = Uri.parse(uriString).buildUpon()
                    .appendQueryParameter("package_name", packageName)
                    .toString()
                navigationV2(context, uri)
            } else {
                restoreCurrentApp()
            }
        }
    }
}
