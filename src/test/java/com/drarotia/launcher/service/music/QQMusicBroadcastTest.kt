package com.drarotia.launcher.service.music

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * QQ Music (the default player) talks to the launcher by broadcasts: its state broadcasts fill the
 * music cards' state (QQMusicCarController.state), and the cards' controls go to its receiver.
 */
class QQMusicBroadcastTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val qq = "com.tencent.qqmusiccar"

    /** A state broadcast as QQ Music sends it: its command as JSON in one extra. */
    private fun qqSends(state: Int) {
        app.sendBroadcast(Intent("$qq.ACTION_PLAYSONG_CHANGEDQQMusicCar").putExtra("$qq.EXTRA_COMMAND_DATA",
            """{"command":{"method":"update_state","data":{"state":$state,"curr_time":1000,"total_time":200000,""" +
                """"key_title":"Broadcast Song","key_artist":[{"singer":"Singer Q"}],"key_album":"Album Q"}}}"""))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun qqMusicsSongReachesTheCardAndTheCardsPauseReachesQQMusic() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = qq })
        MusicManager.getInstance().setSource(qq)
        // The user has agreed to the privacy terms: the launcher listens to QQ Music.
        app.initAfterAgreement()

        qqSends(state = 2)
        val card = QQMusicCarController.getInstance().state.value
        assertEquals(listOf("Broadcast Song", "Singer Q", "Album Q", 2),
            listOf(card?.title, card?.artist?.single()?.singer, card?.album, card?.state))

        // The card's play/pause while the song plays: QQ Music's receiver gets "pause" (m0=1).
        shadowOf(app).clearBroadcastIntents()
        MusicManager.getInstance().playOrPause()
        val control = shadowOf(app).broadcastIntents.single { it.action == "$qq.action" }
        assertEquals(ComponentName(qq, "$qq.app.reciver.BroadcastReceiverCenterForThird"), control.component)
        assertEquals("qqmusiccar://asdasd?action=20&m0=1", control.dataString)

        // QQ Music answers that it paused; having answered, it is not brought forward a second later.
        qqSends(state = 1)
        assertEquals(1, QQMusicCarController.getInstance().state.value?.state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == "$qq.action" })
    }

    @Test
    fun thePlayingSongsPositionRunsOnBetweenBroadcastsAndStopsWhenPaused() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = qq })
        MusicManager.getInstance().setSource(qq)
        app.initAfterAgreement()
        val state = QQMusicCarController.getInstance().state

        // While the song plays, the cards' position runs on from the 1000 ms QQ Music last sent.
        qqSends(state = 2)
        assertTrue(waitFor(3) { (state.value?.curTime ?: 0) > 1000 })
        // QQ Music pauses at 1000 ms: the position stays there.
        qqSends(state = 1)
        waitFor(2) { false }
        assertEquals(1000, state.value?.curTime)
    }
}
