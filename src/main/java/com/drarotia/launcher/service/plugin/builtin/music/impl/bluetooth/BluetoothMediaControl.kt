/*
 * Bridges a Bluetooth media session to the launcher's music state. The lazily created singleton
 * keeps a media browser. Once that browser connects, onConnected builds a MediaControllerCompat
 * from its session token and registers mMediaControllerCallback. From then on, each playback
 * change is turned into a QQMusicUpdateState and published through QQMusicCarController's
 * mutableState. Going the other way, doOperation receives EventBus control events and forwards
 * them to the controller's transport controls. mMediaBrowser and context must be assigned before
 * onConnected runs, or reading them throws.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventBluetoothMediaControlPlay
import com.drarotia.launcher.music.bean.QQMusicSinger
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import org.greenrobot.eventbus.Subscribe

class BluetoothMediaControl {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent callers share one instance.
         */
        private val lazyInstance = lazy { BluetoothMediaControl() }
        fun getInstance() = lazyInstance.value
    }

    lateinit var mMediaBrowser: MediaBrowserCompat
    private var mediaController: MediaControllerCompat? = null
    lateinit var context: App


    val mConnectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                // Any exception while building the controller is only printed, and mediaController
                // is then left unset.
                if (mMediaBrowser.isConnected) {
                    try {
                        mediaController = MediaControllerCompat(context, mMediaBrowser.sessionToken)
                        mediaController?.registerCallback(mMediaControllerCallback)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            override fun onConnectionSuspended() {}
            override fun onConnectionFailed() {}
    }
    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                LogUtils.d("Control onPlaybackStateChanged  $state")
                // Updates are ignored unless the current music source is the Bluetooth package.
                if (MusicManager.getInstance().getCurrentSource() != "com.android.bluetooth") {
                   return
                }
                // With no state, a fresh QQMusicUpdateState with state 3 is published, which is
                // the same code used for paused. This replaces title, artist and times with the
                // new object's defaults.
                if (state == null) {
                    val info = QQMusicCarController.getInstance().mutableState.run {
                        val stateInfo = QQMusicUpdateState()
                        stateInfo.state = 3
                        stateInfo
                    }
                    QQMusicCarController.getInstance().mutableState.value = info

                    return
                }
                // Nothing happens without a controller. runCatching swallows any exception from
                // the metadata parsing below.
                mediaController?.let {
                    runCatching {
                        LogUtils.d("playState_____$state")
                        // 2 means playing, 3 means paused, and -1 covers every other session
                        // state.
                        val playState = when (state.state) {
                            PlaybackStateCompat.STATE_PLAYING -> 2
                            PlaybackStateCompat.STATE_PAUSED -> 3
                            else -> -1
                        }
                        var titleName = ""
                        var artistName = ""
                        it.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)?.let { artist ->
                            artistName = artist
                            LogUtils.d("METADATA_KEY_ARTIST  $artist")
                            // An em dash is checked before a hyphen. Only the first two pieces are
                            // used, so "A-B-C" gives title "A", artist "B", and "C" is dropped.
                            if (artist.contains("—")) {
                                artist.split("—").let { getArtist ->
                                    titleName = getArtist[0]
                                    artistName = getArtist[1]
                                }
                            } else if (artist.contains("-")) {
                                artist.split("-").let { getArtist ->
                                    titleName = getArtist[0]
                                    artistName = getArtist[1]
                                }
                            }

                        }
                        LogUtils.d("titleName1 $titleName artistName $artistName")
                        var lyricText = ""
                        it.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.let { title ->
                            LogUtils.d("METADATA_KEY_TITLE___$title")
                            // When the artist field already supplied a title, the TITLE key is
                            // treated as lyric text instead. For example, artist "Song-Singer"
                            // with title "la la" gives title "Song", artist "Singer" and lyric "la
                            // la".
                            if (titleName.isEmpty()) titleName = title else lyricText = title
                        }
                        LogUtils.d("titleName2 $titleName" + " artistName " + artistName + "  lyricText $lyricText")
                        // If metadata is null the album fields are null and the state is still
                        // published.
                        val album = it.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
                        val albumImgUrl = it.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                        // A null metadata gives a duration of 0, which later limits the state
                        // update to the play state only.
                        val duration = it.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
                        var curTime = state.position
                        // 将毫秒转换为秒
                        var curTimeSeconds = curTime / 1000
                        // Rounds up only for remainders of 800 ms or more: 12850 ms becomes 13 s,
                        // while 12799 ms stays 12 s.
                        if (curTime % 1000 > 799) { // 当毫秒部分大于等于800时向上取整
                            curTimeSeconds += 1
                        }

                        // 确保当前时间不超过总时长
                        if (duration > 0L) {
                            val durationSeconds = duration / 1000
                            // With a duration of 200500 ms, a position of 201 s is cut to 200 s.
                            if (curTimeSeconds >= durationSeconds) {
                                curTimeSeconds = durationSeconds
                            }
                        }
                        curTimeSeconds *= 1000
                        // After the conversion back to milliseconds, this second cap brings any
                        // position above a zero duration down to 0.
                        if (curTimeSeconds > duration) {
                            curTimeSeconds = duration
                        }

                        val singer = QQMusicSinger(artistName)

                        // With no prior state, a complete new object is built. Otherwise the
                        // existing object is changed in place and assigned to value again.
                        val newBean = QQMusicCarController.getInstance().mutableState.run {
                            val current = this.value
                            if (current == null) {
                                LogUtils.d("total newBean__")
                                val stateInfo = QQMusicUpdateState()
                                stateInfo.title = titleName
                                stateInfo.artist = arrayListOf(singer)
                                stateInfo.state = playState
                                stateInfo.totalTime = duration.toInt()
                                stateInfo.curTime = curTimeSeconds.toInt()
                                stateInfo.album = album ?: ""
                                stateInfo.albumImgUrl = albumImgUrl ?: ""
                                stateInfo.blueLyric = lyricText
                                stateInfo
                            } else {
                                val stateInfo = current
                                // The return leaves onPlaybackStateChanged itself. Title, times
                                // and lyric keep their earlier values.
                                if (duration == 0L) { // 总时长为0时，只更新播放状态
                                    LogUtils.d("total time__")
                                    stateInfo.state = playState //播放状态
                                    QQMusicCarController.getInstance().mutableState.value = stateInfo
                                    return
                                }

                                //数据更新 curTime
                                stateInfo.title = titleName
                                stateInfo.artist = arrayListOf(singer)
                                stateInfo.state = playState
                                stateInfo.totalTime = duration.toInt()
                                stateInfo.curTime = curTimeSeconds.toInt()
                                stateInfo.album = album ?: ""
                                stateInfo.albumImgUrl = albumImgUrl ?: ""
                                // Lyric text only changes while playing, so pausing keeps the last
                                // lyric shown.
                                if (playState == 2) { //2.playstate = playing时曲词更新
                                    stateInfo.blueLyric = lyricText
                                }
                                stateInfo
                            }
                        }

                        QQMusicCarController.getInstance().mutableState.value = newBean

                    }

                }
            }
    }


    /**
     * EventBus calls this for each posted EventBluetoothMediaControlPlay while this instance is
     * registered.
     */
    @Subscribe
    fun doOperation(event: EventBluetoothMediaControlPlay) {
        mediaController?.let {
            runCatching {
            val currRes = MusicManager.getInstance().getCurrentSource()
            // Commands go only to a session whose package matches the current source, and
            // runCatching swallows any failure.
            if (it.packageName != currRes) {
                return
            }
            val transportControls = it.transportControls
        // Codes 0 to 3 map to play, pause, previous and next. Any other code is ignored.
        when (event.controlCode) {
                0 -> transportControls.play()
                1 -> transportControls.pause()
                2 -> transportControls.skipToPrevious()
                3 -> transportControls.skipToNext()
            }
            }
        }

    }
}
