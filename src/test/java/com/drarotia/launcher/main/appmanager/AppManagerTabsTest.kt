/*
 * Installs two packages in Robolectric's package manager, runs the local app scan over them, and
 * opens the app manager route to check two of its three tabs. The update tab must list only the
 * package the server has a newer version of. The uninstall tab lists both packages and must start
 * an ACTION_DELETE Intent for the chosen one when its uninstall button is tapped. Pages are
 * switched by setting the pager's current item, and each page's list is then found by id inside
 * its fragment once that fragment's view exists.
 */
package com.drarotia.launcher.main.appmanager

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForValue
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app manager (/app/manager): its update tab asks the server for newer versions, its uninstall tab removes an app. */
class AppManagerTabsTest : AppTestBase() {

    /**
     * A getter, so every use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anOlderInstalledAppIsOfferedItsUpdateAndCanBeUninstalled() {
        // Tune Box 3 is installed (the store has 14), and a car app the store does not know.
        install("com.example.music.tunebox", "Tune Box", 3)
        install("com.example.carlink", "Car Link", 1)
        // The scan the privacy agreement starts (App.initAfterAgreement) lists them.
        LocalAppService.getInstance().init(app as com.drarotia.launcher.App)
        // The package names are sorted before the comparison, so the order of the scan does not
        // matter; the block stays null until both apps are listed.
        waitForValue { LocalAppService.getInstance().userApps.value?.takeIf { apps -> apps.map { it.pkg }.sorted() == listOf("com.example.carlink", "com.example.music.tunebox") } }

        app.navigationV2("drarotia://launcher/app/manager")
        // nextHost yields null while no host start is queued.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, waitForValue { nextHost() }).setup().visible().also { started += it }.get()
        // The manager is a top-level fragment of the host, so no nested search is needed.
        val manager = host.supportFragmentManager.fragments.first { it is AppManagerFragment }
        val binding = LayoutFragmentAppManagerBinding.bind(manager.requireView())
        assertEquals(3, binding.tabLayout.tabCount)

        binding.appManagerContent.currentItem = 1
        // Page 1 is the update tab; its fragment is matched only once its view exists, because
        // list reads the view.
        val updates = list(waitForValue { manager.childFragmentManager.fragments.firstOrNull { it is AppUpdateManagerFragment && it.view != null } })
        // Car Link is unknown to the store, so only Tune Box is offered an update.
        assertEquals(listOf("Tune Box"), waitForValue(20_000) { names(updates).takeIf { it.isNotEmpty() } })

        binding.appManagerContent.currentItem = 2
        val installed = list(waitForValue { manager.childFragmentManager.fragments.firstOrNull { it is AppUninstallManagerFragment && it.view != null } })
        // Both installed apps must be listed before a row is chosen.
        val rows = waitForValue { (0 until installed.childCount).map { installed.getChildAt(it) }.takeIf { it.size == 2 } }
        // The row is chosen by its label, so the order of the list does not matter.
        val carLink = rows.first { it.findViewById<TextView>(R.id.app_manager_item_name)!!.text == "Car Link" }
        letTapWindowPass()
        carLink.findViewById<TextView>(R.id.app_manager_item_uninstall)!!.performClick()
        // Matched on the data URI's scheme-specific part: for "package:com.example.carlink" that
        // is "com.example.carlink".
        val uninstall = waitForValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.schemeSpecificPart == "com.example.carlink" } }
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
    }

    /**
     * The PackageInfo gives the version code the update check compares; nonLocalizedLabel supplies
     * the label shown in the lists.
     */
    private fun install(pkg: String, label: String, version: Int) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            longVersionCode = version.toLong()
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
            }
        })
        // A launcher activity, MAIN with CATEGORY_LAUNCHER, makes the package appear in queries
        // for launchable apps.
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * !! fails the test if the page's layout has no view with this id.
     */
    private fun list(page: Fragment): RecyclerView = page.requireView().findViewById<RecyclerView>(R.id.app_manager_list)!!

    /**
     * Reads the names of the rows currently laid out, in child order.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_manager_item_name)!!.text.toString() }

    private fun nextHost(): Intent? {
        val shadow = shadowOf(app)
        return generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == FragmentHostActivity::class.java.name }
    }
}
