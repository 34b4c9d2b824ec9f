package com.drarotia.launcher.live2d

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.homePage
import com.drarotia.launcher.launch
import com.drarotia.launcher.live2d.theme.Live2dThemeFragment
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment
import com.drarotia.launcher.live2d.tools.showLoadingUseThemeDialog
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.oneplusx.live2d.buildLive2dWidget
import com.drarotia.launcher.oneplusx.live2d.toLive2dWidgetDto
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.themes.shadow.service.addDefaultLive2d
import com.sf.base.Live2D
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The live2d themes' page talks to the app through the object registered as `NativeAndroid` on the
 * theme's web view; the page's calls arrive on WebView's own bridge thread, as here.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class Live2dBridgeTest : AppTestBase() {

    @Before
    fun firstInstall() {
        io { PlusOneResourceDatabaseProvider.database.value.clearAllTables() }
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** [theme] is current and hands over its own figure, as in Live2dFigureTest. */
    private fun themeFigure(theme: String, configJson: String = "{\"id\":1}") {
        HomeThemeService.getInstance().setCurTheme(theme)
        io { addDefaultLive2d(buildLive2dWidget { live2dId = "1"; this.configJson = configJson }.toLive2dWidgetDto()) }
    }

    /** The store tries figure 2 (type 1) on the live2d theme. */
    private fun tryFigure2() {
        val owner = launch(Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java), started) as FragmentActivity
        Live2dPreviewViewModel().loadLive2dTheme(Configuration.ORIENTATION_LANDSCAPE, 2, 1) { showLoadingUseThemeDialog(owner, 1, it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (io { Live2dWidgetFetcherModel.currentLive2dWidget() }?.live2dId != "2" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** With [theme] current, HOME opens the theme container, which shows the theme's page. */
    private inline fun <reified P : Fragment> home(theme: String): P {
        HomeThemeService.getInstance().setCurTheme(theme)
        return homePage(openHome(PlusOneXThemeContainerActivity::class.java, started))
    }

    private fun webView(page: Fragment): ShadowWebView = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)!!)

    /** A call the page makes; [webView]'s last script is first set to a mark, so what the call evaluates shows. */
    private fun fromPage(page: Fragment, call: Live2dWebAppInterface.() -> Unit): String {
        val view = page.requireView().findViewById<WebView>(R.id.web_view)!!
        view.evaluateJavascript("mark", null)
        val bridge = webView(page).getJavascriptInterface("NativeAndroid") as Live2dWebAppInterface
        Thread { bridge.call() }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        return webView(page).lastEvaluatedJavascript
    }

    /** The host screens the calls opened, by route. */
    private fun routesOpened(): List<Pair<String, Intent>> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .mapNotNull { i -> (i.getSerializableExtra("routerConfig") as RouterConfig?)?.let { it.name to i } }.toList()

    @Test
    fun jsBridgeReadySendsTheFigureAndRestartsItsTrialCountdown() {
        themeFigure("live2d_launcher_1")
        tryFigure2()
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        assertEquals("window.JSBridge.setCountDown('05:00')", fromPage(page) { jsBridgeReady() })
    }

    @Test
    fun renderStartAndEndTurnEditModeOnAndOff() {
        themeFigure("live2d_launcher_1")
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        fromPage(page) { onStartLive2dRender() }
        assertTrue(page.editMode)
        fromPage(page) { onEndLive2dRender() }
        assertFalse(page.editMode)
    }

    @Test
    fun startAndExitEditShowAndHideTheEditViews() {
        themeFigure("live2d_launcher_1")
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        fromPage(page) { startEdit() }
        assertEquals(View.VISIBLE, page.binding.groupEditLive2d.visibility)
        assertEquals(View.VISIBLE, page.binding.sourcePlayView.visibility)
        fromPage(page) { exitEdit() }
        assertEquals(View.GONE, page.binding.groupEditLive2d.visibility)
        assertEquals(View.GONE, page.binding.sourcePlayView.visibility)
    }

    @Test
    fun replaceLive2dOpensTheFigureStore() {
        themeFigure("live2d_launcher_1")
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        routesOpened()
        fromPage(page) { replaceLive2d() }
        assertEquals(listOf("drarotia://launcher/live2d/store"), routesOpened().map { it.first })
    }

    @Test
    fun clickTryOpensThePayDialogForTheTriedFigure() {
        themeFigure("live2d_launcher_1")
        tryFigure2()
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        routesOpened()
        fromPage(page) { clickTry() }
        val (route, intent) = routesOpened().single()
        assertEquals("drarotia://launcher/live2d/pay", route)
        assertEquals(2, (intent.getSerializableExtra("live2d_detail") as Live2D.Live2dDetail).id)
    }

    /** The second live2d theme answers the same calls with its own views. */
    @Test
    fun theme2SelectsTheFigureOnRenderAndShowsTheAirConditionerOnExitEdit() {
        themeFigure("live2d_launcher_2")
        val page = home<Live2dTheme2Fragment>("live2d_launcher_2")
        fromPage(page) { onStartLive2dRender() }
        assertTrue(page.isLive2dSelected)
        fromPage(page) { onEndLive2dRender() }
        assertFalse(page.isLive2dSelected)
        fromPage(page) { startEdit() }
        assertEquals(View.VISIBLE, page.binding.groupEditLive2d.visibility)
        fromPage(page) { exitEdit() }
        assertEquals(View.GONE, page.binding.groupEditLive2d.visibility)
        assertEquals(View.VISIBLE, page.binding.airConditionerPanelView.visibility)
    }

    /**
     * A tap on a view of the edit group goes to the page: once the figure renders (theme 1) or is
     * selected (theme 2) it turns the page's edit mode on; before, the app checks the page's bridge.
     */
    @Test
    fun tapOnTheEditGroupTurnsThePageEditModeOnOnceTheFigureRenders() {
        themeFigure("live2d_launcher_1")
        val page = home<Live2dThemeFragment>("live2d_launcher_1")
        val member = page.binding.groupEditLive2d.let { g -> g.referencedIds.map { g.rootView.findViewById<View>(it)!! }.first() }
        tap(member)
        assertTrue(webView(page).lastEvaluatedJavascript.contains("window.JSBridge.getStatus"))
        fromPage(page) { onStartLive2dRender() }
        tap(member)
        assertEquals("window.JSBridge.setEditMode(\"1\");", webView(page).lastEvaluatedJavascript)

        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        themeFigure("live2d_launcher_2")
        val page2 = home<Live2dTheme2Fragment>("live2d_launcher_2")
        val member2 = page2.binding.groupEditLive2d.let { g -> g.referencedIds.map { g.rootView.findViewById<View>(it)!! }.first() }
        fromPage(page2) { onStartLive2dRender() }
        tap(member2)
        assertEquals("window.JSBridge.setEditMode(\"1\");", webView(page2).lastEvaluatedJavascript)
    }

    /** Taps keep their last time in a static while the sandbox clock restarts: open the window, then let it pass. */
    private fun tap(view: View) {
        isThrottled(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls the app can't act on: no figure for the theme, a figure whose config is no figure detail. */
    @Test
    fun readyAndTryWithoutAUsableFigureDoNothing() {
        val bare = home<Live2dThemeFragment>("live2d_launcher_1")
        assertEquals("mark", fromPage(bare) { jsBridgeReady() })
        fromPage(bare) { clickTry() }
        assertTrue(routesOpened().none { it.first == "drarotia://launcher/live2d/pay" })

        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        themeFigure("live2d_launcher_2", "{\"model\":\"not a detail\"}")
        val page = home<Live2dTheme2Fragment>("live2d_launcher_2")
        routesOpened()
        fromPage(page) { clickTry() }
        assertNull(routesOpened().firstOrNull { it.first == "drarotia://launcher/live2d/pay" })
    }
}
