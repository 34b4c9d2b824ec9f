package com.drarotia.launcher.service.floatlyric

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.view.allViews
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.idle
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.tap
import com.drarotia.launcher.theme.component.widget.music.Music4x2x02Element
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.SingleLyricView
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The float lyric window of the default home: chosen on (key_select_plugin_SHOW), it comes up over
 * the home once the home has settled, and shows the lyric the launcher holds for the song playing.
 */
// A car head unit's landscape screen, as in HomeThemeStartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class FloatLyricWindowTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val qq = "com.tencent.qqmusiccar"

    override fun activitiesEnded() = FloatLyricWindow.refreshFloatLyric()

    @Test
    fun theChosenLyricWindowComesUpOverTheHomeWithThePlayingSongsLyric() {
        val window = lyricWindow()

        // QQ Music plays a song at 0:15; the launcher finds its lyric (its lyric hosts are outside).
        app.sendBroadcast(Intent("$qq.ACTION_PLAYSONG_CHANGEDQQMusicCar").putExtra("$qq.EXTRA_COMMAND_DATA",
            """{"command":{"method":"update_state","data":{"state":2,"curr_time":15000,"total_time":200000,""" +
                """"key_title":"Lyric Song","key_artist":[{"singer":"Singer L"}],"key_album":"Album L"}}}"""))
        idle(100)
        LyricManager.getInstance().cacheLyric(QQMusicCarController.getInstance().state.value!!,
            "[00:05.00]First line\n[00:12.00]Second line\n[00:30.00]Third line")
        idle(100)

        val lyric = window.binding.lyricsPlus.binding.lyricsViewX
        assertTrue(lyric.canScroll())
        assertEquals(1, lyric.currentLine)
    }

    /** NetEase's car app, with no timed lyric for its song, gets the single-line lyric view, showing its line. */
    @Test
    fun netEaseWithoutATimedLyricGetsTheSingleLineView() {
        val window = lyricWindow()
        app.sendBroadcast(Intent("$qq.ACTION_PLAYSONG_CHANGEDQQMusicCar").putExtra("$qq.EXTRA_COMMAND_DATA",
            """{"command":{"method":"update_state","data":{"state":2,"curr_time":15000,"total_time":200000,""" +
                """"key_title":"No Lyric Song","key_artist":[{"singer":"Singer N"}],"key_album":"Album N"}}}"""))
        idle(100)
        // The lyric search found nothing for the song.
        LyricManager.getInstance().cacheLyric(QQMusicCarController.getInstance().state.value!!, "")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.netease.cloudmusic.iot" })
        MusicManager.getInstance().setSource("com.netease.cloudmusic.iot")
        idle(100)

        val lyrics = window.binding.lyricsPlus.binding
        assertTrue(lyrics.singleLyricView.isVisible && !lyrics.lyricsViewX.isVisible)
        // Its player sends the line sung as the song's title, which the state keeps as singleLyric
        // (MediaControllerService); the single-line view shows it.
        val state = QQMusicCarController.getInstance().mutableState
        state.value = state.value!!.apply { singleLyric = "The line sung now" }
        val shown = SingleLyricView::class.java.getDeclaredField("currentText").apply { isAccessible = true }
        assertEquals("The line sung now", shown.get(lyrics.singleLyricView))
        MusicManager.getInstance().setSource(qq)
    }

    /** A line sung again after a gap with no line shows again in the single-line view, not the empty text. */
    @Test
    fun theSingleLineViewShowsALineSungAgainAfterAGap() {
        val window = lyricWindow()
        app.sendBroadcast(Intent("$qq.ACTION_PLAYSONG_CHANGEDQQMusicCar").putExtra("$qq.EXTRA_COMMAND_DATA",
            """{"command":{"method":"update_state","data":{"state":2,"curr_time":15000,"total_time":200000,""" +
                """"key_title":"Chorus Song","key_artist":[{"singer":"Singer C"}],"key_album":"Album C"}}}"""))
        idle(100)
        LyricManager.getInstance().cacheLyric(QQMusicCarController.getInstance().state.value!!, "")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.netease.cloudmusic.iot" })
        MusicManager.getInstance().setSource("com.netease.cloudmusic.iot")
        idle(100)
        val state = QQMusicCarController.getInstance().mutableState
        for (line in listOf("The chorus", "", "The chorus")) state.value = state.value!!.apply { singleLyric = line }
        val empty = SingleLyricView::class.java.getDeclaredField("showingEmpty").apply { isAccessible = true }
        assertEquals(false, empty.get(window.binding.lyricsPlus.binding.singleLyricView))
        MusicManager.getInstance().setSource(qq)
    }

    /** The window shows the icon of the player it follows (QQ Music's own when the app is not there). */
    @Test
    fun theLyricWindowShowsThePlayersIcon() {
        val window = lyricWindow(installed = false)
        assertTrue(waitFor { window.binding.ivPluginIcon.drawable != null })
    }

    /** The lyric button of the default home's 4x2 music card brings the window up at once. */
    @Test
    fun theMusicCardsLyricButtonShowsTheWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
        app.initAfterAgreement()
        val home = openHome(DraggableLauncher::class.java, started) as DraggableLauncher
        idle(2000)
        assertTrue(lyricWindows().isEmpty())
        val card = waitForValue { home.workspace.allViews.filterIsInstance<Music4x2x02Element>().firstOrNull() }
        tap(card.binding.ivLyric)
        assertEquals(1, lyricWindows().size)
    }

    /** A drag straight to the side moves the window, its height kept. */
    @Test
    fun aSidewaysDragMovesTheWindow() {
        val window = lyricWindow()
        val down = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 10f, 10f), Triple(MotionEvent.ACTION_MOVE, 23f, 37f),
                Triple(MotionEvent.ACTION_MOVE, 71f, 37f), Triple(MotionEvent.ACTION_UP, 71f, 37f))) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
                .also { FloatLyricWindow.getInstance().onTouch(window, it) }.recycle()
        }
        val params = window.layoutParams as WindowManager.LayoutParams
        assertEquals(61 to 27, params.x to params.y)
    }

    private fun lyricWindows() =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.filterIsInstance<FloatPluginLyric>()

    private fun lyricWindow(installed: Boolean = true): FloatPluginLyric {
        ShadowSettings.setCanDrawOverlays(true)
        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_music")
        if (installed) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = qq })
        MusicManager.getInstance().setSource(qq)
        app.initAfterAgreement()
        openHome(DraggableLauncher::class.java, started)
        idle(2000)
        return lyricWindows().single()
    }
}
