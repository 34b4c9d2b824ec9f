package com.drarotia.launcher.service.music

import android.content.ComponentName
import android.content.pm.PackageInfo
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Any other chosen player: its MediaSession, followed by MediaControllerService (the notification
 * listener), fills the music cards' state, and the cards' play/pause reaches the session.
 */
class MediaSessionPlayerTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val kugou = "com.kugou.android"
    private val music get() = QQMusicCarController.getInstance()
    private var service: ServiceController<MediaControllerService>? = null

    @Before
    fun kugouChosen() {
        install(kugou)
        MusicManager.getInstance().setSource(kugou)
        // The user has granted the launcher notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MediaControllerService::class.java).flattenToString())
    }

    /** What ends with the process: the service, its pending restore of the player, the chosen player. */
    @After
    fun processEnds() {
        service?.destroy()
        music.controlJob?.cancel()
        // Back to the default player (observers of the source outlive the test, so no null).
        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
        SPUtils.getInstance().remove("plugin_music_source")
    }

    @Test
    fun theChosenPlayersSongAndStateReachTheCardAndItsPauseReachesThePlayer() {
        val kugouSession = session(kugou)
        startService()

        play(kugouSession, "Song A", PlaybackState.STATE_PLAYING)
        assertEquals("Song A", music.state.value?.title)
        assertEquals(2, music.state.value?.state)

        // The card's play/pause button while the song plays.
        MusicManager.getInstance().playOrPause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(kugouSession.transportControls).lastPerformedAction)
    }

    /** The selection is read when an event comes: another app's session never writes the card, a player chosen later does. */
    @Test
    fun onlyTheSelectedPlayersSessionCounts() {
        val other = "com.netease.cloudmusic.iot"
        install(other)
        val kugouSession = session(kugou)
        val otherSession = session(other)
        startService()

        play(kugouSession, "Song A", PlaybackState.STATE_PLAYING)
        play(otherSession, "Song B", PlaybackState.STATE_PAUSED)
        assertEquals("Song A", music.state.value?.title)
        assertEquals(2, music.state.value?.state)

        MusicManager.getInstance().setSource(other)
        play(otherSession, "Song B", PlaybackState.STATE_PAUSED)
        // Netease's car app shows its display title.
        assertEquals("Display Song B", music.state.value?.title)
        assertEquals(3, music.state.value?.state)
    }

    /** A player opened after the launcher's service started is followed too (the active-session list changes). */
    @Test
    fun aPlayerStartedLaterIsFollowed() {
        startService()
        val kugouSession = session(kugou)
        play(kugouSession, "Song A", PlaybackState.STATE_PAUSED)
        assertEquals("Song A", music.state.value?.title)
        assertEquals(3, music.state.value?.state)
    }

    private fun install(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    /** A player app's active media session, as the system lists it to a notification listener. */
    private fun session(pkg: String): MediaController {
        val controller = MediaController(app, MediaSession(app, pkg).sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        return controller
    }

    /** The launcher starts the listener service as StartupManager does once access is granted. */
    private fun startService() {
        StartupManager.startMediaControllerService(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(MediaControllerService::class.java.name, intent.component?.className)
        service = Robolectric.buildService(MediaControllerService::class.java, intent).create().startCommand(0, 1)
    }

    /** The player publishes its song and its play state. */
    private fun play(controller: MediaController, title: String, state: Int) {
        val metadata = MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, title)
            .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, "Display $title")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer")
            .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000)
            .build()
        val playback = PlaybackState.Builder().setState(state, 1_000, 1f).build()
        shadowOf(controller).setMetadata(metadata)
        shadowOf(controller).executeOnMetadataChanged(metadata)
        shadowOf(controller).setPlaybackState(playback)
        shadowOf(controller).executeOnPlaybackStateChanged(playback)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
