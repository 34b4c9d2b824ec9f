/*
 * Checks the installed, recent and custom app lists, and the map source, as the app sees them. The
 * test installs packages into the shadow package manager, sends package broadcasts and navigates
 * by route. Each test scans first, then acts and polls with waitUntil. The services are singletons
 * that outlive a test, so the scan waits for a new list instead of expecting empty state.
 */
package com.drarotia.launcher.service.local

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The installed apps, the recent apps and the custom (dock) apps, as App and its receivers keep them. */
class LocalAppsTest : AppTestBase() {

    companion object {

        const val NAV = "com.example.carnav"
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val local get() = LocalAppService.getInstance()

    /**
     * Polls for up to 10 seconds of wall time. Each round runs the main looper's due tasks and
     * then sleeps 50 ms, which lets background threads progress. A condition met after about 300
     * ms takes about six rounds. The final assert reports what if the condition is still false.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what, condition())
    }

    /** An app with a launcher activity, as the package manager holds an installed one. */
    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            // nonLocalizedLabel gives the app a label without needing resources.
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = "Car Nav"
            }
        })
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(main)
        // The MAIN/LAUNCHER filter makes a query for launcher activities find this app.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** What the privacy agreement starts (App.initAfterAgreement): the scan of the installed apps. */
    private fun scanApps() {
        // The singleton outlived the last test with its list; wait for this process's scan.
        val before = local.apps.value
        local.init(app)
        // An identity check, so a list from this scan counts even when its contents equal the old
        // list.
        waitUntil("apps scanned") { local.apps.value !== before }
    }

    /**
     * An unset list reads as no packages.
     */
    private fun pkgs() = local.apps.value.orEmpty().map { it.pkg }

    @Test
    fun theInstalledAppsAreListedAfterTheBuiltinOnes() {
        install(NAV)
        scanApps()
        assertTrue(NAV in pkgs())

        assertTrue("local_app_sf_setting" in pkgs())
        // The launcher's own package is left out of the list.
        assertFalse(app.packageName in pkgs())
        // Built-in entries come before installed ones.
        assertTrue(pkgs().indexOf("local_app_app_local") < pkgs().indexOf(NAV))
        // The user apps are the installed ones only.
        waitUntil("user apps") { local.userApps.value.orEmpty().map { it.pkg } == listOf(NAV) }
    }

    @Test
    fun anInstallAndARemovalReachTheAppListsAndTheMapSource() {
        scanApps()

        install(NAV)
        // Installing alone announces nothing; the app's receivers only learn of it through this
        // broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$NAV")))
        waitUntil("installed app listed") { NAV in pkgs() }
        AppCustomService.getInstance().addCustomApp(NAV)
        waitUntil("custom app added") { AppCustomService.getInstance().apps.value.orEmpty().any { it.pkgName == NAV } }
        // The map source is pointed at the app so that its removal can be seen resetting the
        // source.
        MapManager.getInstance().setSource(NAV)
        shadowOf(Looper.getMainLooper()).idle()

        // The package is deleted before the broadcast, so a rescan no longer finds it.
        shadowOf(app.packageManager).deletePackage(NAV)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$NAV")))
        waitUntil("removed app gone") { NAV !in pkgs() }
        waitUntil("custom app gone") { AppCustomService.getInstance().apps.value.orEmpty().none { it.pkgName == NAV } }
        // The map card follows the default map app again.
        waitUntil("map source reset") { MapManager.getInstance().source.value == "com.autonavi.amapauto" }
    }

    @Test
    fun anOpenedBuiltinAppLeadsTheRecentApps() {
        scanApps()
        val recent = AppHistoryService.getInstance().appsLiveData

        app.navigationV2("drarotia://launcher/appstore")
        waitUntil("app store first") { recent.value?.firstOrNull()?.pkg == "local_app_appstore" }
        // A moment later (the sandbox clock only moves when told).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.navigationV2("drarotia://launcher/setting")
        waitUntil("settings first") { recent.value?.firstOrNull()?.pkg == "local_app_sf_setting" }
        // The app store stays in the list once when settings moves ahead of it.
        assertEquals(1, recent.value!!.count { it.pkg == "local_app_appstore" })
    }
}
