package com.drarotia.launcher.live2d

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.homePage
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The live2d themes' own controls. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class Live2dThemeWidgetsTest : AppTestBase() {

    @Before
    fun firstInstall() {
        io { PlusOneResourceDatabaseProvider.database.value.clearAllTables() }
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Theme 2's air-conditioner button opens its panel; a head unit without car access shows no values and no live controls. */
    @Test
    fun theAirConditionerButtonTogglesThePanelWhichShowsNoValuesWithoutACar() {
        HomeThemeService.getInstance().setCurTheme("live2d_launcher_2")
        val page = home<Live2dTheme2Fragment>("live2d_launcher_2")
        val button = page.requireView().findViewById<View>(R.id.icon_air_conditioner)!!
        val panel = page.binding.airConditionerPanelView
        tap(button)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("- -", panel.binding.temperature.text.toString())
        assertEquals("- -", panel.binding.windLevel.text.toString())
        assertFalse(panel.binding.temperaturePlus.isEnabled)
        assertFalse(panel.binding.windPlus.isEnabled)
        assertEquals(page.getString(R.string.device_not_supported), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        tap(button)
        assertEquals(View.GONE, panel.visibility)
    }

    /** With [theme] current, HOME opens the theme container, which shows the theme's page. */
    private inline fun <reified P : Fragment> home(theme: String): P {
        HomeThemeService.getInstance().setCurTheme(theme)
        return homePage(openHome(PlusOneXThemeContainerActivity::class.java, started))
    }

    /** Taps keep their last time in a static while the sandbox clock restarts: open the window, then let it pass. */
    private fun tap(view: View) {
        isThrottled(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
