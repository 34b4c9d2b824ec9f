package com.drarotia.launcher.service

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme1Binding
import com.drarotia.launcher.homePage
import com.drarotia.launcher.install
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.navigator.NavigatorBarTheme1Fragment
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer.themeCompressedPackageUrlDataStore
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.tap
import com.drarotia.launcher.tile
import com.drarotia.launcher.uTabPro2Home
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import com.sf.base.Theme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the server's configuration routes set up at the start, followed to the screens that read it. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ServerConfigTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The theme package ids recorded before the test, put back after it (the store outlives a test). */
    private var recordedTheme: Theme.CompressedPackageUrl? = null

    override fun activitiesEnded() {
        recordedTheme?.let { theme -> runBlocking { app.themeCompressedPackageUrlDataStore.updateData { theme } } }
        // Set once per process by the plugin list.
        PluginService.airPackageConfigured = false
    }

    @Test
    fun anInstalledAppTheThemeListsShowsTheServersIconAndAnotherKeepsItsOwn() {
        install("com.example.navigation.roadmap", "Road Map")
        install("com.example.carnav", "Car Nav")
        // The start's own load (ThemeService.init) empties the icons first: it runs before this one.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking {
            recordedTheme = app.themeCompressedPackageUrlDataStore.data.first()
            // The default theme's packages recorded (as a login does, BaseLauncherActivity), and its app
            // icons loaded as the next start does (ThemeService.init).
            UTabProViewModel.fetchDefaultThemeInfoToLocal()
            ThemeService.getInstance().loadAppIcons()
        }
        app.initAfterAgreement()
        val page = uTabPro2Home(started)
        val themed = waitForValue { tile(page, "Road Map") }.findViewById<ImageView>(R.id.iv_icon)!!
        val own = waitForValue { tile(page, "Car Nav") }.findViewById<ImageView>(R.id.iv_icon)!!
        // The server's icon is a grey pixel.
        assertTrue(waitFor { (themed.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF808080.toInt() })
        assertSame(LocalAppService.getInstance().apps.value!!.first { it.pkg == "com.example.carnav" }.icon, own.drawable)
    }

    @Test
    fun theInitConfigSwitchesTheBuiltinEntriesOfTheAppList() {
        val local = LocalAppService.getInstance()
        // What the privacy agreement starts (App.initAfterAgreement): the app list and its init config.
        local.init(app)
        assertTrue(waitFor { SPUtils.getInstance().getBoolean("show_short_video_entry") })
        local.refresh()
        // The server turns the playlet entry on and leaves the music rhythm off.
        assertTrue(waitFor { local.apps.value.orEmpty().any { it.pkg == "local_app_play_let" } })
        assertFalse(local.apps.value!!.any { it.pkg == "local_app_visualize_rhythm" })
    }

    @Test
    fun theServersAirConditionerPluginGetsTheNavigatorBarsButton() {
        // The server lists two; the first installed one is taken.
        install("com.example.carclimate", "Car Climate")
        HomeThemeService.getInstance().setCurTheme("theme_1")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible().get()
        assertTrue(waitFor { SPUtils.getInstance().getString("key_air_package_name") == "com.example.carclimate" })
        val bar = home.supportFragmentManager.all().filterIsInstance<NavigatorBarTheme1Fragment>().single()
        val row = LayoutFragmentNavigatorBarTheme1Binding.bind(bar.requireView()).pinApp
        // Home, map, music, then the air conditioner before lock screen, news and volume.
        assertTrue(waitFor { row.childCount == 7 })
        while (shadowOf(app).nextStartedActivity != null) continue
        tap(row.getChildAt(3))
        assertEquals("com.example.carclimate", shadowOf(app).nextStartedActivity?.component?.packageName)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}
