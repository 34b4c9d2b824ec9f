/*
 * Plays radio streams in a foreground service that is driven only by start intents. onStartCommand
 * reads the action, url, id, title and keep extras, posts a notification on radio_channel_id, and
 * then loads, toggles or pauses one shared ExoPlayer. The player is built in onCreate and reports
 * back through this class as its Player.Listener, which copies the playing state to
 * RadioModelManager.isPlaying and to a RADIO_STATE broadcast. currentUrl and lastRecordId hold the
 * loaded stream and the last reported station; player errors and onDestroy reset both. Audio focus
 * is requested before playback starts and abandoned in onDestroy.
 */
package com.drarotia.launcher.main.radio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RadioPlayService : Service(), Player.Listener {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Stream currently loaded into the player; a "start" with the same url skips reloading.
     */
    private var currentUrl: String? = null
    /**
     * Assigned in onCreate, so it exists before any onStartCommand runs.
     */
    lateinit var exoPlayer: ExoPlayer
    private lateinit var audioManager: AudioManager
    private val audioFocusListener = AudioFocusDispatcher(this, 4)

    /**
     * Pending delayed play report; at most one is kept, and a new playing start cancels the old
     * one.
     */
    private var recordJob: Job? = null
    /**
     * Id of the station last reported. It starts at DEFAULT_ID (0), so a start intent without an
     * "id" extra (id 0) is never reported while nothing else has been reported.
     */
    private var lastRecordId = 0

    /**
     * Built lazily and only on API 26 and above (null below). The same instance serves
     * requestAudioFocus and onDestroy, so the abandon matches the request.
     */
    private val focusRequest: AudioFocusRequest? by lazy {
        val audioAttribute = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.O..Int.MAX_VALUE -> AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).setAudioAttributes(audioAttribute)
                .setOnAudioFocusChangeListener(audioFocusListener).build()

            else -> null
        }
    }

    private val repository = RadioRepository()

    /**
     * True only when the system grants focus; a null request on API 26 and above gives false.
     */
    private fun requestAudioFocus(): Boolean {
        return when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.O..Int.MAX_VALUE -> {
                focusRequest?.run { audioManager.requestAudioFocus(this) == AUDIOFOCUS_REQUEST_GRANTED } ?: false
            }

            else -> {
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AUDIOFOCUS_GAIN) == AUDIOFOCUS_REQUEST_GRANTED
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.addListener(this)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending report from firing after the service is destroyed.
        recordJob?.cancel()
        lastRecordId = 0
        currentUrl = null
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.O..Int.MAX_VALUE -> {
                focusRequest?.run { audioManager.abandonAudioFocusRequest(this) }
            }

            else -> {
                audioManager.abandonAudioFocus(audioFocusListener)
            }
        }
        // State is posted here by hand because the listener is removed before release, so
        // onIsPlayingChanged will not report the stop.
        RadioModelManager.isPlaying.postValue(false)
        sendBroadcast(Intent("com.drarotia.launcher.RADIO_STATE").apply {
            putExtra("EXTRA_IS_PLAYING", false)
        })
        exoPlayer.removeListener(this)
        exoPlayer.release()
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.N..Int.MAX_VALUE -> {
                // Also removes the notification when leaving the foreground.
                stopForeground(STOP_FOREGROUND_REMOVE)
            }

            else -> {
                @Suppress("DEPRECATION") stopForeground(true)
            }
        }
        stopSelf()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        RadioModelManager.isPlaying.postValue(isPlaying)
        sendBroadcast(Intent("com.drarotia.launcher.RADIO_STATE").apply {
            putExtra("EXTRA_IS_PLAYING", isPlaying)
        })
    }

    /**
     * Clearing currentUrl lets the next "start" with the same url build and prepare the item
     * again. Resetting lastRecordId lets that station be reported again.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        currentUrl = null
        lastRecordId = DEFAULT_ID
        // Picks the toast text by error kind (connection failure, bad HTTP status, anything else).
        // Each text is filled with the numeric error code.
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.network_error, error.errorCode))
            }

            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.channel_error, error.errorCode))
            }

            else -> {
                ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.radio_error, error.errorCode))
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.getStringExtra("action")
            val url = intent.getStringExtra("url")
            val id = intent.getIntExtra("id", DEFAULT_ID)
            val title = intent.getStringExtra("title")
            // True unless keep is set. With keep=true it stays true only if the player is already
            // playing. Example: keep=true while paused gives false, so a new url is loaded and
            // prepared but not started, and no report is scheduled.
            val playWhenReady = intent.getBooleanExtra("keep", false).not() || exoPlayer.isPlaying
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "radio_channel_id", "Radio Channel", NotificationManager.IMPORTANCE_DEFAULT
                )
                val manager = this.getSystemService(android.app.NotificationManager::class.java)
                manager.createNotificationChannel(channel)
            }
            val notification = NotificationCompat.Builder(this, "radio_channel_id").setContentTitle(title)
                .setContentText(AppLocaleManager.getTopContext().getString(R.string.radio_station)).setSmallIcon(R.drawable.ic_launcher)
                .build()

            // Runs for every intent, pause included, before the action is handled.
            startForeground(100, notification)

            when (action) {
                "start" -> {
                    url?.run {
                        // A repeated url skips reloading, but the report block below still runs.
                        if (url != currentUrl) {
                            currentUrl = url
                            // The query is dropped before the extension check. For example,
                            // "live.m3u8?t=1" becomes "live.m3u8", which is HLS; any other path
                            // gets the MP4 type.
                            val mimeType = if (currentUrl?.substringBefore("?")?.endsWith(".m3u8") == true) {
                                MimeTypes.APPLICATION_M3U8
                            } else MimeTypes.VIDEO_MP43
                            exoPlayer.setMediaItem(
                                MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(mimeType).build()
                            )
                            exoPlayer.prepare()
                            // Focus is requested only when playback should start. If focus is
                            // denied, the item stays prepared but does not play.
                            exoPlayer.playWhenReady = playWhenReady && requestAudioFocus()
                        }
                        if (playWhenReady) {
                            // Switching stations within the delay leaves only the latest station's
                            // report pending.
                            recordJob?.run { if (isActive) cancel() }
                            // Report the station after 5 seconds of playback, once per station
                            recordJob = CommonScope.scope().launch {
                                delay(5 * 1000)
                                if (lastRecordId != id) {
                                    lastRecordId = id
                                    repository.radioService.trackRadioPlay(id).invoke()
                                }
                            }
                        }
                    }
                }

                "play_or_pause" -> {
                    // Toggles playback. Resuming needs granted focus, while pausing does not.
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    } else {
                        if (requestAudioFocus()) {
                            exoPlayer.play()
                        }
                    }
                }

                "pause" -> {
                    exoPlayer.pause()
                }
            }
        }
        // Sticky restarts deliver a null intent, which skips everything above.
        return START_STICKY
    }
}
