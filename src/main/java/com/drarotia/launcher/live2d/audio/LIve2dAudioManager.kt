/*
 * Plays one audio URL at a time on a single ExoPlayer that is built on first use and reused
 * afterwards, and ties playback to audio focus through AudioFocusHelper. Each play loads the URL
 * as the only item, prepares, requests focus with an AudioFocusListener holding this manager and
 * the callback, starts playback and reports true. Stop and pause abandon focus first and report
 * false.
 */
package com.drarotia.launcher.live2d.audio

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import audiofocus.AudioFocusListener
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper

class LIve2dAudioManager (private val context: Context) {

    private var mPlayer: ExoPlayer? = null
    var player: ExoPlayer?
        get() = mPlayer
        set(value) { mPlayer = value }
    private var audioFocusHelper: AudioFocusHelper? = null

    /**
     * 播放音频文件
     *
     * @param url 音频url
     * @param callback 内部音频回调
     */
    fun playAudioFromUrl(url: String, callback: ((isPlaying: Boolean) -> Unit)? = null) {
        // An empty URL returns before any focus work, so the callback is not called at all.
        if (url.isEmpty()) return
        if (audioFocusHelper == null) {
            audioFocusHelper = AudioFocusHelper(context = context)
        }
        // Focus is requested before each play, whether the player is first built or reused.
        if (mPlayer == null) {
            mPlayer = ExoPlayer.Builder(context).build()
            val mediaItem = MediaItem.fromUri(url)
            mPlayer?.setMediaItem(mediaItem)
            mPlayer?.prepare()
            audioFocusHelper!!.requestAudioFocus(AudioFocusListener(this,callback))
            mPlayer?.play()
            callback?.invoke(true)
        } else {
            try {
                // Stopping and clearing first removes the old item before the new URL is loaded.
                mPlayer?.stop()
                mPlayer?.clearMediaItems()
                val mediaItem = MediaItem.fromUri(url)
                mPlayer?.setMediaItem(mediaItem)

                mPlayer?.prepare()
                audioFocusHelper!!.requestAudioFocus(AudioFocusListener(this,callback))
                mPlayer?.play()
                callback?.invoke(true)
            }catch (e : Exception){
                e.printStackTrace()
            }

        }
    }
    //停止播放
    fun stopPlay(callback: ((isPlaying: Boolean) -> Unit)? = null){
        audioFocusHelper?.abandonAudioFocus()
        mPlayer?.stop()
        callback?.invoke(false)
    }
    //暂停播放
    fun pausePlay(callback: ((isPlaying: Boolean) -> Unit)? = null){
        audioFocusHelper?.abandonAudioFocus()
        mPlayer?.pause()
        callback?.invoke(false)
    }
}
