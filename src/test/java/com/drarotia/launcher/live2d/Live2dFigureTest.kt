package com.drarotia.launcher.live2d

import android.content.res.Configuration
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.live2d.pay.Live2dPayViewModel
import com.drarotia.launcher.live2d.tools.showLoadingUseThemeDialog
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.oneplusx.live2d.toLive2dWidgetDto
import com.drarotia.launcher.oneplusx.live2d.buildLive2dWidget
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.themes.shadow.service.addDefaultLive2d
import com.drarotia.launcher.themes.shadow.service.updateLive2dRemainTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The live2d theme's figure: the host adds the theme's figure, the store tries or uses another, the countdown saves its time and removes it. */
class Live2dFigureTest : AppTestBase() {

    @Before
    fun live2dTheme() {
        HomeThemeService.getInstance().setCurTheme("live2d_launcher_1")
        // A first install: no theme resources, no figures (the database outlives a test in this JVM).
        io { PlusOneResourceDatabaseProvider.database.value.clearAllTables() }
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun current() = io { Live2dWidgetFetcherModel.currentLive2dWidget() }

    /** The store's way to try (type 1) or use (type 2) a figure, then the loading step that stores it. */
    private fun takeFigure(id: Int, type: Int) {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Live2dPreviewViewModel().loadLive2dTheme(Configuration.ORIENTATION_LANDSCAPE, id, type) {
            showLoadingUseThemeDialog(owner, type, it)
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (current()?.live2dId != id.toString() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The theme plugin hands over its own figure (host call 57); the host then reports it (58). */
    private fun themeHandsOverItsFigure() {
        io { addDefaultLive2d(buildLive2dWidget { live2dId = "1"; configJson = "{\"id\":1}" }.toLive2dWidgetDto()) }
        assertEquals("1", current()?.live2dId)
    }

    @Test
    fun aTriedFigureCountsDownAndGivesWayToTheThemesFigure() {
        themeHandsOverItsFigure()

        takeFigure(2, 1)
        val tried = current()!!
        assertEquals("2", tried.live2dId)
        assertEquals(300, tried.remainTime)
        assertTrue(io { Live2dWidgetFetcherModel.isTryUseLive2dWidget() })

        // The countdown saves what is left (host call 60), and at its end removes the figure (59).
        io { updateLive2dRemainTime(120) }
        assertEquals(120, current()!!.remainTime)
        io { Live2dWidgetFetcherModel.removeLive2dWidget() }
        assertEquals("1", current()?.live2dId)
        assertEquals("1", io { Live2dWidgetFetcherModel.currentWidget.first() }.live2dId)
    }

    @Test
    fun aFreeFigureIsUsedWithoutTrialTimeAndAPaidOneNotBoughtIsRefused() {
        themeHandsOverItsFigure()
        takeFigure(3, 2)
        assertEquals("3", current()?.live2dId)
        assertFalse(io { Live2dWidgetFetcherModel.isTryUseLive2dWidget() })

        // Figure 4 costs 9.00 and was neither tried nor bought: the pay dialog's "apply" gets nothing.
        val pay = Live2dPayViewModel()
        assertNull(io { pay.loadLive2dTheme(Configuration.ORIENTATION_LANDSCAPE, 4) })
        // Its order is made, and stays unpaid.
        pay.createLive2dOrderGen(Configuration.ORIENTATION_LANDSCAPE, 4, 804)
        val url = waitFor { pay.payUrl.value }
        assertTrue(url.url.isNotEmpty())
        pay.getLive2dOrderStatus(url.orderSn)
        assertNotEquals(1, waitFor { pay.payStatus.value }.status)
        assertNull(io { pay.loadLive2dTheme(Configuration.ORIENTATION_LANDSCAPE, 4) })
        assertEquals("3", current()?.live2dId)
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }
}
