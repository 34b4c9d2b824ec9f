/*
 * Mirrors what a chosen third-party media app is playing into the shared state held by
 * QQMusicCarController, and sends play, pause and skip commands back to that app. Running as a
 * notification listener lets the service read the device's active media sessions. The first start
 * command that finds listener access enabled sets up session tracking: an active-sessions listener
 * attaches one callback to each controller whenever the session list changes. Each callback acts
 * only when its controller's package equals the service name BridgeUtils reports, and never for
 * com.tencent.qqmusiccar or com.android.bluetooth. onCreate raises the foreground notification and
 * subscribes to EventBus, and onDestroy removes the listener, the callbacks and the subscription.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.common

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.service.notification.NotificationListenerService
import android.util.Log

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventMediaControlPause
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.music.bean.QQMusicSinger
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import notification.NotificationChannelHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MediaControllerService : NotificationListenerService() {

    /**
     * Set by the first start command that finds listener access enabled, even if
     * initMediaSessionManager threw, so session setup runs at most once per service instance.
     */
    private var sessionInitialized = false
    /**
     * Controllers last reported by MediaSessionManager; null until setup, and searched by
     * doOperation to find the target app.
     */
    private var activeSessions: List<MediaController>? = null
    /**
     * Holds only the callback made for the last controller in the latest registration pass;
     * unregistration uses registeredCallbacks instead.
     */
    private var sessionCallback: MediaController.Callback? = null
    /**
     * Each controller paired with the exact callback registered on it, so
     * unregisterSessionCallbacks can detach that same instance.
     */
    private val registeredCallbacks = mutableListOf<Pair<MediaController, MediaController.Callback>>()
    /**
     * Kept so onDestroy can remove the listener from MediaSessionManager.
     */
    private var sessionsChangedListener: MediaSessionManager.OnActiveSessionsChangedListener? = null

    private fun initMediaSessionManager() {
        val mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        mediaSessionManager.let { manager ->
            val cn = ComponentName(this, MediaControllerService::class.java)
            val listener = object : MediaSessionManager.OnActiveSessionsChangedListener {
                override fun onActiveSessionsChanged(controllers: List<MediaController?>?) {
                    LogUtils.d("onActiveSessionsChanged___$controllers")
                    try {
                        synchronized(this) {
                            // Detach callbacks from the old controllers before swapping the list,
                            // so each controller only ever holds the current callback.
                            unregisterSessionCallbacks()
                            activeSessions = controllers as List<MediaController>?
                            registerSessionCallbacks()
                        }
                    } catch (ex: Exception) {
                        LogUtils.e("initMediaSessionManager: -> onActiveSessionsChanged: ----  ${ex.message}")
                    }
                }
            }
            // Later session changes arrive through the listener; the sessions that are already
            // active are read once just below.
            manager.addOnActiveSessionsChangedListener(listener, cn)
            sessionsChangedListener = listener
            synchronized(this) {
                activeSessions = manager.getActiveSessions(cn)
                registerSessionCallbacks()
            }
        }
    }

    /**
     * Attaches a new callback to every controller in activeSessions and records each pair. Each
     * callback captures its own controller, so it can compare that controller's package and read
     * its metadata.
     */
    private fun registerSessionCallbacks() {
        activeSessions?.forEach { mediaController ->
            sessionCallback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    if (metadata == null) return
                    val currentMediaService = BridgeUtils.getMusicServiceName(MusicManager)
                    // Acts only for the app BridgeUtils reports as current, and never for
                    // com.tencent.qqmusiccar or com.android.bluetooth. A callback on a controller
                    // from any other package returns without touching the shared state.
                    if (currentMediaService != "com.tencent.qqmusiccar" && currentMediaService != "com.android.bluetooth" && mediaController.packageName == currentMediaService) {
                        QQMusicCarController.instance.controlJob?.cancel()
                        val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                        val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                        val album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM)
                        val description = metadata.description
                        val iconUrl = description.iconUri?.toString()
                        val iconBitmap = description.iconBitmap
                        val albumArtBitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
                        val duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
                        val desTitle = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                        // com.tencent.wecarflow and com.netease.cloudmusic.iot use the display
                        // title, and every other app uses the plain title. For example, for
                        // com.netease.cloudmusic.iot with title "A" and no display title,
                        // realTitle is null and is stored as "".
                        val realTitle = (if (currentMediaService == "com.tencent.wecarflow") desTitle else title).let { if (currentMediaService == "com.netease.cloudmusic.iot") desTitle else it }
                        // singleLyric always takes the raw title, even when realTitle comes from
                        // the display title.
                        val singleLyric = title ?: ""
                        val mediaId = metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
                        Log.i("bb", "onMetadataChanged-->title=${realTitle},songId=${mediaId}")
                        LogUtils.d("onMetadataChanged $title $duration")
                        //记录歌手
                        val qqMusicSinger = QQMusicSinger(artist ?: "")
                        // Builds a new state object on first use; otherwise it mutates the
                        // existing object in place and assigns it back.
                        val musicState = QQMusicCarController.instance.mutableState.value
                        if (musicState == null) {
                            val newMusicState = QQMusicUpdateState()
                            newMusicState.title = realTitle ?: ""
                            newMusicState.artist = arrayListOf(qqMusicSinger)
                            // Duration is in milliseconds and is truncated to Int; getLong gives 0
                            // when the app published no duration.
                            newMusicState.totalTime = duration.toInt()
                            newMusicState.album = album ?: ""
                            newMusicState.albumImgUrl = iconUrl ?: ""
                            newMusicState.albumBitmap = iconBitmap
                            newMusicState.albumArtBitmap = albumArtBitmap
                            newMusicState.songId = mediaId ?: ""
                            newMusicState.singleLyric = singleLyric
                            QQMusicCarController.instance.mutableState.value = newMusicState
                        } else {
                            musicState.title = realTitle ?: ""
                            musicState.artist = arrayListOf(qqMusicSinger)
                            musicState.totalTime = duration.toInt()
                            musicState.album = album ?: ""
                            musicState.albumImgUrl = iconUrl ?: ""
                            musicState.albumBitmap = iconBitmap
                            musicState.albumArtBitmap = albumArtBitmap
                            musicState.songId = mediaId ?: ""
                            musicState.singleLyric = singleLyric
                            QQMusicCarController.instance.mutableState.value = musicState
                        }
                    }
                }

                // Unlike onMetadataChanged, this reads metadata from the controller itself, so
                // every field is null when the app has published none. It also records the
                // playback position and play state.
                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    if (state == null) return
                    val currentMediaService = BridgeUtils.getMusicServiceName(MusicManager)
                    if (currentMediaService != "com.tencent.qqmusiccar" && currentMediaService != "com.android.bluetooth" && mediaController.packageName == currentMediaService) {
                        QQMusicCarController.instance.controlJob?.cancel()
                        val crtTimeValue = state.position
                        // Maps the platform state to the codes kept in the shared state: playing
                        // becomes 2, paused becomes 3, and anything else, such as buffering or
                        // stopped, becomes -1.
                        val curState = when (state.state) {
                            PlaybackState.STATE_PLAYING -> 2
                            PlaybackState.STATE_PAUSED -> 3
                            else -> -1
                        }
                        val title = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                        val artist = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
                        val mediaArtist = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                        val album = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM)
                        val description = mediaController.metadata?.description
                        val iconUrl = description?.iconUri?.toString()
                        val iconBitmap = description?.iconBitmap
                        val albumArtBitmap = mediaController.metadata?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
                        val duration = mediaController.metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)
                        val desTitle = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                        val realTitle = (if (currentMediaService == "com.tencent.wecarflow") desTitle else title).let { if (currentMediaService == "com.netease.cloudmusic.iot") desTitle else it }
                        val singleLyric = title ?: ""
                        val mediaId = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
                        Log.i("bb", "onPlaybackStateChanged-->title=${realTitle},songId=${mediaId},curTime=${crtTimeValue},totalTime=${duration}")
                        val qqMusicSinger = QQMusicSinger(artist ?: "")
                        val musicState = QQMusicCarController.instance.mutableState.value
                        if (musicState == null) {
                            val newMusicState = QQMusicUpdateState()
                            newMusicState.title = realTitle ?: ""
                            newMusicState.artist = arrayListOf(qqMusicSinger)
                            // totalTime is left as it was when the controller has no metadata.
                            duration?.let { newMusicState.totalTime = it.toInt() }
                            newMusicState.album = album ?: ""
                            newMusicState.albumImgUrl = iconUrl ?: ""
                            newMusicState.albumBitmap = iconBitmap
                            newMusicState.albumArtBitmap = albumArtBitmap
                            newMusicState.songId = mediaId ?: ""
                            // position is the value at the state's last update, not moved forward
                            // to the current time.
                            newMusicState.curTime = crtTimeValue.toInt()
                            newMusicState.state = curState
                            newMusicState.singleLyric = singleLyric
                            QQMusicCarController.instance.mutableState.value = newMusicState
                        } else {
                            // Artwork is refreshed only when the song id or title differs, or when
                            // the stored state has neither an image URL nor a bitmap. For example,
                            // with the same id "42", the same title and a non-empty albumImgUrl,
                            // isChanged is false, so pausing and resuming keeps the existing art.
                            val isChanged = !(musicState.songId == (mediaId ?: "") && musicState.title == (realTitle ?: "") && (musicState.albumImgUrl.isNotEmpty() || musicState.albumBitmap != null))
                            musicState.title = realTitle ?: ""
                            musicState.artist = arrayListOf(qqMusicSinger)
                            musicState.songId = mediaId ?: ""
                            duration?.let { musicState.totalTime = it.toInt() }
                            musicState.album = album ?: ""
                            // When the song is unchanged, albumImgUrl, albumBitmap and
                            // albumArtBitmap keep their old values even if the new metadata
                            // carries different art.
                            if (isChanged) {
                                musicState.albumImgUrl = iconUrl ?: ""
                                musicState.albumBitmap = iconBitmap
                                musicState.albumArtBitmap = albumArtBitmap
                            }
                            musicState.curTime = crtTimeValue.toInt()
                            musicState.state = curState
                            musicState.singleLyric = singleLyric
                            QQMusicCarController.instance.mutableState.value = musicState
                        }
                    }
                }
            }
            mediaController.registerCallback(sessionCallback!!)
            // The pair is recorded because sessionCallback is overwritten on the next iteration.
            registeredCallbacks.add(mediaController to sessionCallback!!)
        }
    }

    /**
     * Detaches every recorded callback from the controller it was added to, then empties the list,
     * so a second call finds nothing to do.
     */
    private fun unregisterSessionCallbacks() {
        registeredCallbacks.forEach { (controller, callback) -> controller.unregisterCallback(callback) }
        registeredCallbacks.clear()
    }

    /**
     * Receives control requests posted on the default EventBus, but only while the service is
     * registered between onCreate and onDestroy. With no thread mode given, it runs on the posting
     * thread.
     */
    @Subscribe
    fun doOperation(event: EventMediaControlPause) {
        activeSessions?.forEach { mediaController ->
            val currentMediaService = BridgeUtils.getMusicServiceName(MusicManager)
            // Only the first controller whose package matches the current app gets the command.
            // Unlike the callbacks, this does not exclude com.tencent.qqmusiccar or
            // com.android.bluetooth.
            if (mediaController.packageName == currentMediaService) {
                // Codes 0 to 3 map to play, pause, previous and next. Any other code is ignored
                // but still ends the search.
                when (event.controlCode) {
                    0 -> mediaController.transportControls.play()
                    1 -> mediaController.transportControls.pause()
                    2 -> mediaController.transportControls.skipToPrevious()
                    3 -> mediaController.transportControls.skipToNext()
                }
                return
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The foreground notification uses id 1 and channel id "1000". The channel is set up and
        // created only on Android O and later, where notification channels exist.
        val NOTIFICATION_ID = 1
        val name = getString(R.string.app_name)
        val description = getString(R.string.bd_service_content)
        val drawable = resources.getDrawable(R.drawable.ic_launcher, null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val builder = NotificationCompat.Builder(applicationContext, "1000")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(name)
            .setContentText(description)
            .setWhen(System.currentTimeMillis())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.core.graphics.ChannelSetupHook.beforeCreateChannel()
            val channel = NotificationChannelHelper.createChannel()
            org.apache.commons.io.file.spi.NewApiCalls.disableLights(channel)
            NotificationChannelHelper.configureChannel(channel)
            NotificationChannelHelper.applyChannelOptions(channel)
            NotificationChannelHelper.applyChannelDefaults(channel)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId("1000")
        }
        val notification = builder.build().apply {
            // Assigning defaults replaces any default flags the builder set with sound only.
            defaults = Notification.DEFAULT_SOUND
        }
        // If startForeground throws, the failure is swallowed, and the service still registers
        // with EventBus below.
        runCatching {
            startForeground(NOTIFICATION_ID, notification)
        }
        EventBus.getDefault().registerIfAbsent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are removed from the controllers they were registered on. EventBus is
        // unregistered so no commands arrive after destruction.
        sessionsChangedListener?.let {
            (getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager).removeOnActiveSessionsChangedListener(it)
        }
        sessionsChangedListener = null
        unregisterSessionCallbacks()
        EventBus.getDefault().unregisterIfPresent(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Session setup needs listener access. Until access is granted, each start command skips
        // setup and leaves sessionInitialized false, so a later start can try again.
        if (Utils.isNotificationListenerEnabled(this) && !sessionInitialized) {
            runCatching {
                // runCatching swallows any exception from setup, such as a SecurityException from
                // MediaSessionManager when listener access is missing.
                initMediaSessionManager()
            }
            sessionInitialized = true
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
