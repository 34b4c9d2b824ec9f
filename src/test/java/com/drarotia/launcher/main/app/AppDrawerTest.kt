package com.drarotia.launcher.main.app

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.idle
import com.drarotia.launcher.install
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.app.custom.AppCustomEditFragment
import com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment
import com.drarotia.launcher.main.app.system.LocalAppFolderFragment
import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app drawer (/app/local) with its system-app folder (/app/local/folder), and the dock's
 * custom-app editing (/app/custom/edit/theme1), opened as the program opens them.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppDrawerTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication() as App

    override fun activitiesEnded() {
        // The dock's edit flag is a static that ends with the process.
        navigatorBarEnabled = false
    }

    @Test
    fun theDrawerListsTheInstalledAppsLaunchesOneAndOpensTheSystemFolder() {
        install("com.example.carnav", "Car Nav")
        install("com.example.carradio", "Car Radio", ApplicationInfo.FLAG_SYSTEM)
        scanApps()
        app.navigationV2("drarotia://launcher/app/local")
        val drawer = page<AppLocalFragment>(nextHost(AppLocalFragment::class.java.name))

        // A user app has its own tile, on one of the pages; a system app is in the system folder.
        tap(waitForValue { onAPage(drawer, "Car Nav") }.parent as View)
        assertEquals(null, onAPage(drawer, "Car Radio"))
        val launched = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.packageName == "com.example.carnav" }
        assertEquals("com.example.carnav.MainActivity", launched.component!!.className)
        assertTrue(waitFor { runBlocking { AppHistoryService.getInstance().dao!!.getAll() }.any { it.pkgName == "com.example.carnav" } })

        tap(onAPage(drawer, app.getString(R.string.sf_system_app_title))!!.parent as View)
        val folder = page<LocalAppFolderFragment>(nextHost(LocalAppFolderFragment::class.java.name))
        assertEquals(app.getString(R.string.sf_system_app_title), folder.binding.title.text.toString())
        assertTrue(waitFor { labelled(folder.binding.content, "Car Radio") != null })
        assertEquals(null, labelled(folder.binding.content, "Car Nav"))
    }

    @Test
    fun anAppAddedInTheEditPageShowsInTheDockAndARemovedOneLeavesIt() {
        val pkg = "com.example.carnav"
        install(pkg, "Car Nav")
        scanApps()
        fun stored() = runBlocking { AppCustomService.getInstance().dao!!.getAll() }.map { it.pkgName }
        fun row(home: MainActivity) = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<NavigatorBarFragment>().single().binding.customApp
        fun tiles(home: MainActivity) = row(home).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as ViewGroup).getChildAt(0) } }
        // The dock's list as published: the stored one (with the defaults a first start adds).
        fun shown() = AppCustomService.getInstance().apps.value?.map { it.pkgName }?.toSet()
        assertTrue(waitFor { shown() == stored().toSet() })
        assertFalse(pkg in stored())

        // The dock's "+" (its last tile) opens the edit page, where a tap on the app adds it.
        var home = home()
        assertTrue(waitFor { tiles(home).isNotEmpty() })
        val before = tiles(home).size
        tap(tiles(home).last())
        val edit = page<Theme1AppCustomEditFragment>(nextHost(Theme1AppCustomEditFragment::class.java.name))
        tap(waitForValue { labelled(edit.requireView(), "Car Nav") }.parent as View)
        assertTrue(waitFor { pkg in stored() && shown() == stored().toSet() })
        // Back from the edit page.
        started.removeAt(started.lastIndex).pause().stop().destroy()

        // The reopened home's dock shows it, before the "+", and launches it.
        home = home()
        assertTrue(waitFor { tiles(home).size == before + 1 })
        tap(tiles(home)[before - 1])
        assertEquals(ComponentName(pkg, "$pkg.MainActivity"), shadowOf(app).nextStartedActivity?.component)

        // In edit mode (a long press on the dock) a tap on the app removes it.
        letTapWindowPass()
        assertTrue(tiles(home)[before - 1].performLongClick())
        val badge = waitForValue { (row(home).getChildAt(before - 1) as ViewGroup).takeIf { it.childCount == 2 }?.getChildAt(1) }
        tap(badge)
        assertTrue(waitFor { pkg !in stored() && shown() == stored().toSet() })
        home = home()
        assertTrue(waitFor { tiles(home).size == before })
    }

    @Test
    fun theEditPagePagesAllTheAppsSoALaterOneCanBeAdded() {
        // More apps than two rows of the route's edit page hold: the last one is on a later page.
        (10..24).forEach { install("com.example.app$it", "App $it") }
        scanApps()
        app.navigationV2("drarotia://launcher/app/custom/edit")
        val edit = page<AppCustomEditFragment>(nextHost(AppCustomEditFragment::class.java.name))
        val pager = edit.requireView().findViewById<ViewPager2>(R.id.view_pager)!!
        val last = waitForValue { onAPage(pager, "App 24") }
        assertTrue(pager.currentItem > 0)
        tap(last.parent as View)
        assertTrue(waitFor { "com.example.app24" in runBlocking { AppCustomService.getInstance().dao!!.getAll() }.map { it.pkgName } })
    }

    /** The scan the privacy agreement starts (App.initAfterAgreement); the singleton outlived the last test with its list. */
    private fun scanApps() {
        val before = LocalAppService.getInstance().apps.value
        LocalAppService.getInstance().init(app)
        assertTrue(waitFor { LocalAppService.getInstance().apps.value !== before })
    }

    /** HOME with a built-in theme: MainActivity with its navigator bar. */
    private fun home(): MainActivity {
        started.filter { it.get() is MainActivity }.forEach { it.pause().stop().destroy(); started -= it }
        HomeThemeService.getInstance().setCurTheme("theme_0")
        return launch(Intent(app, MainActivity::class.java), started) as MainActivity
    }

    private fun nextHost(fragment: String): Intent = waitForValue {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull {
            it.component?.className == FragmentHostActivity::class.java.name &&
                (it.getSerializableExtra("routerConfig") as RouterConfig).clazzName == fragment
        }
    }

    private inline fun <reified F : Fragment> page(intent: Intent): F =
        (launch(intent, started) as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The drawer's page that shows [text], turned to as the user swipes. */
    private fun onAPage(drawer: AppLocalFragment, text: String): TextView? =
        onAPage(drawer.requireView().findViewById<ViewPager2>(R.id.app_local_content)!!, text)

    /** The page of [pager] that shows [text], turned to as the user swipes. */
    private fun onAPage(pager: ViewPager2, text: String): TextView? {
        return (0 until pager.adapter!!.itemCount).firstNotNullOfOrNull {
            pager.setCurrentItem(it, false)
            idle(100)
            labelled(pager, text)
        }
    }

    /** The text view under [root] showing [text]. */
    private fun labelled(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { labelled(root.getChildAt(it), text) }
        else -> null
    }
}
