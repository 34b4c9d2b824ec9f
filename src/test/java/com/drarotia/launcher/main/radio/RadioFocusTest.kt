package com.drarotia.launcher.main.radio

import android.content.Intent
import android.media.AudioManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The radio's background playback (RadioPlayService) and the audio focus it holds against other apps. */
class RadioFocusTest : AppTestBase() {

    override fun activitiesEnded() = RadioModelManager.reset()

    @Test
    fun anotherAppTakingTheFocusPausesTheRadioWhichResumesOnlyWithTheFocusBack() {
        val app = RuntimeEnvironment.getApplication()
        val station = Intent(app, RadioPlayService::class.java).putExtra("action", "start")
            .putExtra("url", "${LocalServer.startShared()}/files/radio/1.mp3").putExtra("id", 1).putExtra("title", "Shanghai Music FM 89.1")
        val controller = Robolectric.buildService(RadioPlayService::class.java, station).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(service.exoPlayer.playWhenReady)

        // Another app takes the audio focus for good: the radio pauses and tells the radio cards.
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(service.exoPlayer.playWhenReady)
        val state = shadowOf(app).broadcastIntents.last { it.action == "com.drarotia.launcher.RADIO_STATE" }
        assertFalse(state.getBooleanExtra("EXTRA_IS_PLAYING", true))

        // The card's play button: refused while the other app keeps the focus, playing once it is granted.
        val playOrPause = Intent(app, RadioPlayService::class.java).putExtra("action", "play_or_pause")
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        service.onStartCommand(playOrPause, 0, 2)
        assertFalse(service.exoPlayer.playWhenReady)
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        service.onStartCommand(playOrPause, 0, 3)
        assertTrue(service.exoPlayer.playWhenReady)

        // Stopped, the service gives the focus back.
        val focus = audio.lastAudioFocusRequest.audioFocusRequest
        controller.destroy()
        assertEquals(focus, audio.lastAbandonedAudioFocusRequest)
    }
}
