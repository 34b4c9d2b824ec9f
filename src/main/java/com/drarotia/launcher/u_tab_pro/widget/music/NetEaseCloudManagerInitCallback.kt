/*
 * Forwards media SDK callbacks into NetEaseCloudManager's LiveData fields. Setting value requires
 * the main thread, so the callbacks must arrive there. A metadata reset and the arrival of lyrics
 * decide whether an info change also updates trackName.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat

import com.netease.cloudmusic.mediacontrollersdk.MediaMetaDataCallBack
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo

class NetEaseCloudManagerInitCallback : MediaMetaDataCallBack {
    override fun onMusicInfoChanged(playMusicInfo: PlayMusicInfo) {
        // After a reset, trackName is updated once and the flag is cleared. Otherwise it is
        // updated only while no lyric array has arrived, but musicInfo is updated every time.
        if (NetEaseCloudManager.skipNextMetaChange) {
            NetEaseCloudManager.skipNextMetaChange = false
            NetEaseCloudManager.trackName.value = playMusicInfo.musicName
        } else if (!NetEaseCloudManager.lyricsReceived) {
            NetEaseCloudManager.trackName.value = playMusicInfo.musicName
        }
        NetEaseCloudManager.musicInfo.value = playMusicInfo
    }

    override fun onMetaDataReset() { NetEaseCloudManager.skipNextMetaChange = true }

    override fun onMediaUrlChanged(mediaUrl: String) {}

    override fun onLyricArrayChanged(lyricArr: Array<String>) {
        NetEaseCloudManager.lyricsReceived = true
        // A three-element array yields its middle entry; any other size clears the line.
        NetEaseCloudManager.lyricLine.value =
            if (lyricArr.size == 3) lyricArr[1] else ""
    }

    override fun onPlaybackStateChanged(playBackState: PlaybackStateCompat) { NetEaseCloudManager.playbackState.value = playBackState }

    override fun onLyricChanged(musicLyric: MusicLyric) { NetEaseCloudManager.musicLyric.value = musicLyric }
}
