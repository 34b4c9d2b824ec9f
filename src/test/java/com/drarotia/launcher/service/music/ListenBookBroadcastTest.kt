package com.drarotia.launcher.service.music

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.idle
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The listen-book app as the music source: its player-status broadcasts fill the music cards' state,
 * and the cards' controls go to its receiver as listenbook:// commands.
 */
class ListenBookBroadcastTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val book = "com.buding.listener"

    private fun bookSends(status: Int) {
        app.sendBroadcast(Intent("$book.action.PLAYER_STATUS").putExtra("PLAYERSTATUS", status)
            .putExtra("play_music_name", "Chapter 7").putExtra("play_music_artist", "Narrator B").putExtra("play_music_album", "Book B"))
        idle(0)
    }

    @Test
    fun theBooksChapterReachesTheCardAndTheCardsPauseReachesTheBook() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = book })
        MusicManager.getInstance().setSource(book)
        // The user has agreed to the privacy terms: the launcher listens to its players.
        app.initAfterAgreement()

        bookSends(status = 2)
        val card = QQMusicCarController.getInstance().state.value
        assertEquals(listOf("Chapter 7", "Narrator B", "Book B", 2), listOf(card?.title, card?.artist?.single()?.singer, card?.album, card?.state))

        // The card's play/pause while the chapter plays: the book's receiver gets "pause" (action=1).
        shadowOf(app).clearBroadcastIntents()
        MusicManager.getInstance().playOrPause()
        val control = shadowOf(app).broadcastIntents.single { it.action == "$book.action" }
        assertEquals(ComponentName(book, "com.common.reviver.MyReceiver"), control.component)
        assertEquals("listenbook://asdasd?action=1", control.dataString)

        // The book answers that it paused; having answered, it is not brought forward later.
        bookSends(status = 1)
        assertEquals(1, QQMusicCarController.getInstance().state.value?.state)
        idle(2000)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == "$book.action" })
    }
}
