package com.drarotia.launcher.themes.shadow

import android.content.Intent
import android.os.Looper
import com.drarotia.launcher.AppTestBase
import com.sf.base.Theme
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.home.HomeThemeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shell of a plugin theme: a theme whose package can't be applied gives way to the default theme. */
class PluginThemeFallbackTest : AppTestBase() {

    @Test
    fun aPluginThemeThatFailsToApplyFallsBackToTheDefaultTheme() {
        val app = RuntimeEnvironment.getApplication()
        HomeThemeService.getInstance().setCurTheme("plugin-theme-7")
        // The plugin's package was never prepared on this device.
        val theme = Theme.PluginThemeCompressedPackageUrl.newBuilder().setThemeId(7).setPartKey("part-7").build()
        val intent = Intent().putExtra("plugin_theme", theme).setClassName(app, PluginEmptyShellActivity::class.java.name)
        val shell = Robolectric.buildActivity(PluginEmptyShellActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("theme_default", HomeThemeService.getInstance().getCurTheme())
        // The home comes back once the plugin theme's record is removed (a store write off the main thread).
        val started = mutableListOf<Intent>()
        val deadline = System.currentTimeMillis() + 10_000
        while (started.none { it.component?.className == MainActivity::class.java.name } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started += generateSequence { shadowOf(app).nextStartedActivity }
        }
        assertTrue(started.any { it.component?.className == MainActivity::class.java.name })
        shell.pause().stop().destroy()
    }
}
