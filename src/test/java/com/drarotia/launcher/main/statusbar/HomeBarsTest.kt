/*
 * Robolectric tests of MainActivity's bars in a landscape 1280x720 dp configuration. home sets the
 * home theme, builds and shows MainActivity and advances the main looper one second. find searches
 * fragments at any nesting depth for the single one of a type. The status bar test drives
 * SystemService's time value and then a minute-tick broadcast. The navigator test installs a
 * package, waits for LocalAppService to list it, pins it through AppCustomService, clicks its
 * entry and checks the launch and AppHistoryService's record.
 */
package com.drarotia.launcher.main.statusbar

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The bars of the built-in themes' home (MainActivity): the status bar's clock and the navigator bar's apps. */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeBarsTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun statusBarShowsTheServiceTimeAndFollowsTheMinuteTick() {
        // A user who has agreed: the App then listens to the system broadcasts.
        SPUtils.getInstance().put("key_privacy_show", true)
        (app as App).initAfterAgreement()
        val bar = home("theme_2").find<StatusBarTheme2Fragment>()
        val date = bar.requireView().findViewById<TextView>(R.id.date)!!
        assertTrue(date.isShown)
        // The date view follows the service's value: a time of hour 13, minute 5 shows as "13:05".
        SystemService.getInstance().timeService.timeMillis.value =
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 13); set(Calendar.MINUTE, 5) }.timeInMillis
        assertEquals("13:05", date.text.toString())
        // Read before the broadcast because the tick may refresh the view from the real clock; if
        // the minute turns between the two reads, either value passes.
        val before = now()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(date.text.toString(), date.text.toString() in setOf(before, now()))
    }

    @Test
    fun navigatorBarLaunchesAPinnedAppAndRecordsTheLaunch() {
        val pkg = "com.example.carmusic"
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = "Car music" }
            })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The package-added broadcast is what leads to the rescan that the next wait checks for.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        // The bar shows only pinned apps that the app list holds, so the scan of the new app comes first.
        assertTrue(waitFor { LocalAppService.getInstance().apps.value.orEmpty().any { it.pkg == pkg } })
        // The user pins it to the bar (what the dock's edit page does).
        AppCustomService.getInstance().addCustomApp(pkg)
        assertTrue(waitFor { AppCustomService.getInstance().apps.value.orEmpty().any { it.pkgName == pkg } })

        val bar = home("theme_0").find<NavigatorBarFragment>()
        val row = bar.requireView().findViewById<ViewGroup>(R.id.custom_app)!!
        // Pinned apps come in the order they were pinned, before the add button.
        assertTrue(waitFor { row.childCount >= 2 })
        // The add button is the last child, so childCount - 2 is the last pinned app; with only
        // this app pinned, that is the one just added.
        val entry = (row.getChildAt(row.childCount - 2) as ViewGroup).getChildAt(0)
        letTapWindowPass()
        entry.performClick()
        // Another start may be queued before it in a full run (the home's own prompts).
        val launched = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component }
        assertTrue(main in launched)
        // The launch is expected at the head of the history list.
        assertTrue(waitFor { AppHistoryService.getInstance().appsLiveData.value?.firstOrNull()?.pkg == pkg })
    }

    private fun now() = SimpleDateFormat("HH:mm").format(Date())

    private fun home(theme: String): MainActivity {
        HomeThemeService.getInstance().setCurTheme(theme)
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().visible()
        // One second of looper time lets delayed work posted during setup run before the bars are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller.get()
    }

    /**
     * single() throws unless exactly one fragment of type F exists anywhere in the tree.
     */
    private inline fun <reified F : Fragment> MainActivity.find(): F = supportFragmentManager.all().filterIsInstance<F>().single()

    /**
     * Recursive: each fragment comes before those in its child manager, so the list covers every
     * nesting depth.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}
