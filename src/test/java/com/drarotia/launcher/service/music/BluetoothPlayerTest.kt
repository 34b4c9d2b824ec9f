package com.drarotia.launcher.service.music

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaMetadata
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Looper
import android.service.media.MediaBrowserService
import android.support.v4.media.session.MediaControllerCompat
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.endProcess
import com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth.BluetoothMediaControl
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Bluetooth music: the launcher browses the head unit's Bluetooth media service (the phone's player
 * over AVRCP); the phone's song and state fill the music cards' state, and the cards' controls reach it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BluetoothPlayerTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val bluetooth = "com.android.bluetooth"
    private val browserService = ComponentName(bluetooth, "$bluetooth.avrcpcontroller.BluetoothMediaBrowserService")
    private val control get() = BluetoothMediaControl.getInstance()

    /** The Bluetooth app's media-browser service: it hands out the phone's media session. */
    class PhoneMedia : MediaBrowserService() {
        override fun onGetRoot(pkg: String, uid: Int, hints: Bundle?) = BrowserRoot("/", null)
        override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowser.MediaItem>>) = result.sendResult(null)
    }

    /** What ends with the process: the connection to the Bluetooth service, the chosen player. */
    @After
    fun processEnds() {
        control.mMediaBrowser.disconnect()
        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
        SPUtils.getInstance().remove("plugin_music_source")
        endProcess()
    }

    @Test
    fun thePhonesSongReachesTheCardAndTheCardsControlsReachThePhone() {
        shadowOf(app.packageManager).addServiceIfNotPresent(browserService)
        val session = MediaSession(object : ContextWrapper(app) {
            override fun getPackageName() = bluetooth
        }, "avrcp")
        val phone = Robolectric.buildService(PhoneMedia::class.java).create().get()
        phone.sessionToken = session.sessionToken
        shadowOf(app).setComponentNameAndServiceForBindService(
            browserService, phone.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        MusicManager.getInstance().setSource(bluetooth)

        // The user agrees to the privacy terms; the launcher connects to the Bluetooth service.
        app.initAfterAgreement()
        assertEquals(true, waitFor { control.mMediaBrowser.isConnected })
        // Robolectric's MediaController keeps what the session publishes itself: the phone's
        // updates are played on the controller the launcher holds.
        val controller = waitForValue {
            BluetoothMediaControl::class.java.getDeclaredField("mediaController").apply { isAccessible = true }
                .get(control) as MediaControllerCompat?
        }.mediaController as MediaController

        val metadata = MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Song A")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer")
            .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000)
            .build()
        val playing = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1_000, 1f).build()
        shadowOf(controller).setMetadata(metadata)
        shadowOf(controller).setPlaybackState(playing)
        shadowOf(controller).executeOnPlaybackStateChanged(playing)
        shadowOf(Looper.getMainLooper()).idle()
        val card = QQMusicCarController.getInstance().state.value
        assertEquals("Song A", card?.title)
        assertEquals("Singer", card?.artist?.single()?.singer)
        assertEquals(2, card?.state)

        // The card's play/pause while the song plays, then its next button.
        MusicManager.getInstance().playOrPause()
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(controller.transportControls).lastPerformedAction)
        MusicManager.getInstance().next(bluetooth)
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, shadowOf(controller.transportControls).lastPerformedAction)
    }

    @Test
    fun thePhonesPlayReachesTheCardBeforeItSendsTheSong() {
        val controller = connectedPhone()
        // The phone's player reports its state before any song information.
        val playing = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build()
        shadowOf(controller).setPlaybackState(playing)
        shadowOf(controller).executeOnPlaybackStateChanged(playing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, QQMusicCarController.getInstance().state.value?.state)
    }

    /** The phone's media session, as the launcher's controller of it once connected. */
    private fun connectedPhone(): MediaController {
        shadowOf(app.packageManager).addServiceIfNotPresent(browserService)
        val session = MediaSession(object : ContextWrapper(app) {
            override fun getPackageName() = bluetooth
        }, "avrcp")
        val phone = Robolectric.buildService(PhoneMedia::class.java).create().get()
        phone.sessionToken = session.sessionToken
        shadowOf(app).setComponentNameAndServiceForBindService(
            browserService, phone.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        MusicManager.getInstance().setSource(bluetooth)
        app.initAfterAgreement()
        assertEquals(true, waitFor { control.mMediaBrowser.isConnected })
        return waitForValue {
            BluetoothMediaControl::class.java.getDeclaredField("mediaController").apply { isAccessible = true }
                .get(control) as MediaControllerCompat?
        }.mediaController as MediaController
    }
}
