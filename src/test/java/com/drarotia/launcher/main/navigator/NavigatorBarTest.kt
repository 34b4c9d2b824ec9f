/*
 * Tests the navigator bar's buttons under several themes and orientations. home() sets the theme
 * and opens MainActivity through openHome. find() locates the bar fragment anywhere in the nested
 * fragment tree, and route() reads the RouterConfig name from the next FragmentHostActivity intent
 * that a tap started. The tests check the routes the store buttons open, that the home button or
 * the first portrait button shows LockScreenWindow, and that the volume popup's max icon raises
 * the music stream to its maximum.
 */
package com.drarotia.launcher.main.navigator

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.port.PortNavigatorBarFragment
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The navigator bar's own buttons: the theme store, the app store, the lock screen, the volume popup. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class NavigatorBarTest : AppTestBase() {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theBarsButtonsOpenTheThemeStoreTheAppStoreAndTheLockScreen() {
        // With theme_0 on this landscape configuration, the home carries NavigatorBarFragment.
        val bar = home("theme_0").find<NavigatorBarFragment>().requireView()
        tap(bar.findViewById<View>(R.id.sf_wallpaper)!!)
        // route() consumes the intent that the tap just before it started, so each assertion
        // checks only its own button.
        assertEquals("drarotia://launcher/theme/store", route())
        tap(bar.findViewById<View>(R.id.app_store)!!)
        assertEquals("drarotia://launcher/appstore", route())
        tap(bar.findViewById<View>(R.id.home)!!)
        // The bar's home button shows the lock screen instead of opening a route.
        assertTrue(LockScreenWindow.instance!!.isShowing)
    }

    @Test
    fun theVolumeButtonOpensThePopupWhoseMaxSetsTheMusicVolume() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music volume starts at 0, so the final equality shows a change whenever the stream's
        // maximum is above zero.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val row = home("theme_1").find<NavigatorBarTheme1Fragment>().requireView().findViewById<ViewGroup>(R.id.pin_app)!!
        // The volume button stands last in the row.
        tap(row.getChildAt(row.childCount - 1))
        // latestPopupWindow is the last popup that the shadowed application recorded, here the one
        // the volume button opened.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val columns = popup.contentView as ViewGroup
        // The system column comes first and the music column second; the cast on the next line
        // fails if that order differs.
        assertTrue(columns.getChildAt(0) is NavigatorSystemVolumeView)
        tap((columns.getChildAt(1) as NavigatorMusicVolumeView).binding.iconMax)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * The method's Config replaces the class qualifiers, so this case runs on a 720x1280 portrait
     * home, where theme_0 shows PortNavigatorBarFragment.
     */
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun thePortraitBarsFirstButtonOpensTheLockScreenByATouch() {
        val home = home("theme_0")
        val row = home.find<PortNavigatorBarFragment>().requireView().findViewById<ViewGroup>(R.id.pin_app)!!
        // The lock screen button stands first in the row, where the touch reaches it and not the buttons after it.
        tap(home, row.getChildAt(0))
        assertTrue(LockScreenWindow.instance!!.isShowing)
    }

    /**
     * The route travels in the FragmentHostActivity intent as a serialized RouterConfig extra
     * named routerConfig, and its name is the full route string.
     */
    private fun route() = (nextStarted(FragmentHostActivity::class.java.name).getSerializableExtra("routerConfig") as RouterConfig).name

    private fun home(theme: String): MainActivity {
        HomeThemeService.getInstance().setCurTheme(theme)
        // openHome adds the activity to started; the cast expects the activity of the given class
        // back.
        return openHome(MainActivity::class.java, started) as MainActivity
    }

    /**
     * single() fails when the bar fragment is missing from the tree or appears more than once.
     */
    private inline fun <reified F : Fragment> MainActivity.find(): F = supportFragmentManager.all().filterIsInstance<F>().single()

    /**
     * Lists each fragment followed by all of its descendants, depth-first.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}
