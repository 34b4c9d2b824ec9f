package com.drarotia.launcher.main.home

import android.os.Looper
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.homePage
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginMusicFragment
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.floatlyric.FloatPluginMusic
import com.drarotia.launcher.service.home.HomeThemeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The float music window of the theme-4 home, switched from its music card as the user does. */
// A car head unit's landscape screen, as in HomeThemeStartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class FloatMusicWindowTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun processEnds() {
        FloatLyricWindow.refreshFloatLyric()
    }

    @Test
    fun theme4MusicCardSwitchShowsTheFloatWindowAndHidesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val card = theme4Home().childFragmentManager.fragments.filterIsInstance<HomeTheme4FirstSubFragment>().single()
            .childFragmentManager.findFragmentByTag("plugin_music") as HomeTheme4PluginMusicFragment

        tapSwitch(card)
        assertTrue(SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE"))
        assertEquals(1, floatWindows())

        tapSwitch(card)
        assertEquals(0, floatWindows())
    }

    /** HOME with theme_4 current, as HomeThemeStartTest opens it: MainActivity's home page. */
    private fun theme4Home(): HomeTheme4Fragment {
        HomeThemeService.getInstance().setCurTheme("theme_4")
        return homePage(openHome(MainActivity::class.java, started))
    }

    private fun tapSwitch(card: HomeTheme4PluginMusicFragment) {
        // The taps' throttle keeps its last time across tests while the sandbox's clock restarts.
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.binding.switchFloat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The float music windows the app has added to the window manager. */
    private fun floatWindows(): Int {
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        return wm.views.count { it is FloatPluginMusic }
    }
}
