/*
 * Copies media-session updates from one MediaController into the shared
 * QQMusicCarController.updateState. Both callbacks first resolve the current player package from
 * MusicManager.currentPlayer through toD, and skip two specific packages. They then act only when
 * this controller's package is that current player. Each accepted update cancels the controller's
 * updateJob, reads track fields, and either builds a new QQMusicUpdateState or fills the existing
 * one, then writes it back to updateState.value. Metadata changes set only track fields, while
 * playback changes also set position and play state, taking track fields from controller.metadata.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.common

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.sun.security.ec.toD
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.music.bean.QQMusicSinger
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

/**
 * The controller's packageName decides whether a callback applies; its metadata feeds
 * onPlaybackStateChanged.
 */
class ControllerCallback(private val controller: MediaController) : MediaController.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadata?) {
        metadata?.let {
            // Recomputed on every callback, so switching MusicManager.currentPlayer redirects
            // updates at once without re-registering callbacks.
            val currentPackage = MusicManager.currentPlayer.toD()
            // This return exits the whole callback, not just the let block, because let is inline.
            if (currentPackage == "com.tencent.qqmusiccar") {
                return
            }
            if (currentPackage == "com.android.bluetooth") {
                return
            }
            // Several controllers may each have a callback, and this check lets only the current
            // player's controller write the shared state.
            if (controller.packageName == currentPackage) {
                // Any running updateJob is cancelled before this callback writes the state.
                QQMusicCarController.getInstance().updateJob?.cancel()
                // 获取数据
                // 标题
                val currTitle = it.getString(MediaMetadata.METADATA_KEY_TITLE)
                // 歌手
                val currArtist = it.getString(MediaMetadata.METADATA_KEY_ARTIST)
                // 专辑艺术家
                val currAlbumArtist = it.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                // 专辑
                val currAlbum = it.getString(MediaMetadata.METADATA_KEY_ALBUM)
                // 专辑 URI
                val albumArtUri = it.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                // 获取当前音乐播放时间总时长
                val totalTime = it.getLong(MediaMetadata.METADATA_KEY_DURATION)
                // 标题 DISPLAY_TITLE
                val disPlayTitle = it.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                // One package supplies its title as the display title, while every other package
                // uses the plain title, which may be null and then becomes "".
                val title: String? = when {
                    (currentPackage == "com.tencent.wecarflow") -> disPlayTitle
                    else -> currTitle
                }
                val songId = it.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
                Log.i("bb", "title=$title,songId=$songId")
                LogUtils.d("onMetadataChanged $currTitle $totalTime")
                // A missing artist still yields one singer with an empty name, and the artist list
                // is replaced by this single entry each time.
                val singer = QQMusicSinger(currArtist ?: "")
                val model = QQMusicCarController.getInstance().updateState.value
                // With no state yet, a fresh object is built; otherwise the existing object is
                // updated in place and assigned back.
                if (model == null) {
                    val newState = QQMusicUpdateState().also { model ->
                        model.title = title ?: ""
                        model.artist = arrayListOf(singer)
                        // getLong returns 0 when the duration key is absent, and toInt keeps
                        // milliseconds as they are, so 215000 stays 215000.
                        model.totalTime = totalTime.toInt()
                        model.album = currAlbum ?: ""
                        model.albumImgUrl = albumArtUri ?: ""
                        model.songId = songId ?: ""
                    }
                    QQMusicCarController.getInstance().updateState.value = newState
                } else {
                    model.title = title ?: ""
                    model.artist = arrayListOf(singer)
                    model.totalTime = totalTime.toInt()
                    model.album = currAlbum ?: ""
                    model.albumImgUrl = albumArtUri ?: ""
                    model.songId = songId ?: ""
                    QQMusicCarController.getInstance().updateState.value = model
                }
            }
        }
    }

    /**
     * Unlike onMetadataChanged, this sets curTime and state, and reads track fields from
     * controller.metadata rather than from an argument.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState?) {
        playbackState?.let {
            val currentPackage = MusicManager.currentPlayer.toD()
            if (currentPackage == "com.tencent.qqmusiccar") {
                return
            }
            if (currentPackage == "com.android.bluetooth") {
                return
            }
            if (controller.packageName == currentPackage) {
                // Same guard order as in onMetadataChanged: the two skipped packages first, then
                // the package match, then the job cancel.
                QQMusicCarController.getInstance().updateJob?.cancel()
                // 播放状态
                val currPlayState = it.state
                // 当前正在播放到的时间点
                val currTime = it.position
                // 状态转化: 2 playing, 3 paused, -1 anything else
                val playState = when (currPlayState) {
                    // PlaybackState.STATE_PLAYING (3) maps to 2, STATE_PAUSED (2) maps to 3, and
                    // buffering, stopped or any other state maps to -1.
                    PlaybackState.STATE_PLAYING -> {
                        2
                    }
                    PlaybackState.STATE_PAUSED -> {
                        3
                    }
                    else -> {
                        -1
                    }
                }
                // 标题
                val currTitle = controller.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                // 歌手
                val currArtist = controller.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
                // 专辑艺术家
                val currAlbumArtist =
                    controller.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                // 专辑
                val currAlbum = controller.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM)
                // 专辑 URI
                val albumArtUri =
                    controller.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                // 获取当前音乐播放时间总时长
                val totalTime = controller.metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)
                // 标题 DISPLAY_TITLE
                val disPlayTitle =
                    controller.metadata?.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                // Same title rule as onMetadataChanged, but every field here is null when
                // controller.metadata is null.
                val title: String? = when {
                    (currentPackage == "com.tencent.wecarflow") -> disPlayTitle
                    else -> currTitle
                }
                val songId = controller.metadata?.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
                Log.i("bb", "title=$title,songId=$songId")
                val singer = QQMusicSinger(currArtist ?: "")
                val model = QQMusicCarController.getInstance().updateState.value
                if (model == null) {
                    val newState = QQMusicUpdateState().also { model ->
                        model.title = title ?: ""
                        model.artist = arrayListOf(singer)
                        // totalTime is null only when controller.metadata is null; a new state
                        // then keeps its default duration.
                        if (totalTime != null) {
                            model.totalTime = totalTime.toInt()
                        }
                        model.album = currAlbum ?: ""
                        model.albumImgUrl = albumArtUri ?: ""
                        model.songId = songId ?: ""
                        // position is in milliseconds, so 95000 becomes curTime 95000.
                        model.curTime = currTime.toInt()
                        model.state = playState
                    }
                    QQMusicCarController.getInstance().updateState.value = newState
                } else {
                    model.title = title ?: ""
                    model.artist = arrayListOf(singer)
                    model.songId = songId ?: ""
                    // Skipping the write keeps the duration from an earlier update when no
                    // metadata is available.
                    if (totalTime != null) {
                        model.totalTime = totalTime.toInt()
                    }
                    model.album = currAlbum ?: ""
                    model.albumImgUrl = albumArtUri ?: ""
                    model.curTime = currTime.toInt()
                    model.state = playState
                    QQMusicCarController.getInstance().updateState.value = model
                }
            }
        }
    }
}
