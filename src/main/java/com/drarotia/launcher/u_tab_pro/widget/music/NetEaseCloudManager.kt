/*
 * Holds the music widget's shared state as LiveData, each mutable field paired with a read-only
 * view, and routes play actions to the media SDK. NetEaseCloudManagerInitCallback fills these
 * fields from SDK callbacks. dispatchMusicAction stops at the first failing check: package
 * installed, then notification listener enabled, and only then acts on playingState.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2

object NetEaseCloudManager {
    /**
     * Null means the state is unknown, and dispatchMusicAction then does nothing.
     */
    val playingState = MutableLiveData<Boolean?>(null)
    /**
     * Set by the callback on a metadata reset, so the next info change updates trackName even
     * after lyrics have arrived.
     */
    var skipNextMetaChange: Boolean = false
    var lyricsReceived: Boolean = false

    val playbackState = MutableLiveData<PlaybackStateCompat>()
    val playbackStateSource: LiveData<PlaybackStateCompat> = playbackState

    val musicInfo = MutableLiveData<PlayMusicInfo>()
    val musicInfoSource : LiveData<PlayMusicInfo> = musicInfo

    val trackName = MutableLiveData<String>()
    val trackNameSource : LiveData<String> = trackName

    val musicLyric = MutableLiveData<MusicLyric>()
    val musicLyricSource : LiveData<MusicLyric> = musicLyric

    val lyricLine = MutableLiveData<String>()
    val lyricLineSource : LiveData<String> = lyricLine

    fun dispatchMusicAction(
        context: Context,
        packageName: String,
        info: PlayMusicInfo?,
        action:() -> Unit) {
        // If the app is missing, this opens the launcher's app page for that package instead and
        // returns.
        if (!packageName.isPackageInstalled()) {
            context.navigationV2(
                Uri.parse("drarotia://launcher/app")
                    .buildUpon()
                    .appendQueryParameter("package_name", packageName)
                    .toString()
            )
            return
        }
        // Without notification listener access, this opens its settings and returns before
        // touching the SDK.
        if (!Utils.isNotificationListenerEnabled(context)) {
            Utils.openNotificationListenerSettings(context)
            return
        }

        when (playingState.value) {
            false -> {
                MediaSdk.openApp(context)
                MediaSdk.play()
            }

            // apply returns info, so the fallback runs only when info is null.
            true -> { info?.apply { action()} ?: kotlin.run {
                MediaSdk.openApp(context)
                MediaSdk.play()
            } }

            else -> {}
        }
    }

}
