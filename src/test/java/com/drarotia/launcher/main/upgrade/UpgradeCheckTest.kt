package com.drarotia.launcher.main.upgrade

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The upgrade page (/upgrade) checks UpgradeService against the local server's upgrade info. */
class UpgradeCheckTest : AppTestBase() {

    companion object {
        /** The version code the local server offers (stubs/server/data/catalog.json, channel default). */
        const val OFFERED = 100
    }

    @Before
    fun freshProcess() {
        // A new process has no answered check yet.
        UpgradeService.getInstance().updateEntity.value = null
    }

    @Test
    fun aNewerVersionIsOfferedAndUpgradingDownloadsAndInstallsIt() {
        val page = openUpgradePage()
        val submit = page.findViewById<View>(R.id.submit)!!
        waitFor { UpgradeService.getInstance().updateEntity.value != null }
        assertEquals(View.VISIBLE, submit.visibility)
        assertEquals("Stability fixes", page.findViewById<TextView>(R.id.content)!!.text.toString())
        assertTrue(page.findViewById<TextView>(R.id.version_name)!!.text.contains("1.0.0"))
        letTapWindowPass()
        submit.performClick()
        // The apk is downloaded from the server, then handed to the package installer.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var install: Intent? = null
        waitFor {
            install = generateSequence { app.nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" }
            install != null
        }
        assertTrue(requireNotNull(install!!.data?.path).endsWith("launcher.apk"))
    }

    @Test
    fun theInstalledVersionIsNotOfferedAgain() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            @Suppress("DEPRECATION")
            versionCode = OFFERED
            longVersionCode = OFFERED.toLong()
        }
        val page = openUpgradePage()
        waitFor { UpgradeService.getInstance().updateEntity.value != null }
        assertEquals(OFFERED, UpgradeService.getInstance().updateEntity.value!!.versionCode)
        assertEquals(View.GONE, page.findViewById<View>(R.id.submit)!!.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.version_new)!!.visibility)
    }

    /** Each time the app comes to the foreground it asks the server for an update, page or not. */
    @Test
    fun comingToTheForegroundChecksForAnUpdate() {
        openHome(DraggableLauncher::class.java, started)
        waitFor { UpgradeService.getInstance().updateEntity.value != null }
        assertEquals(OFFERED, UpgradeService.getInstance().updateEntity.value!!.versionCode)
    }

    /** The settings hub's upgrade entry opens the page by its route. */
    private fun openUpgradePage(): View {
        val host = openRoute("drarotia://launcher/upgrade", started) as FragmentHostActivity
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.first { it is UpgradeFragment }.requireView()
    }

    private fun waitFor(condition: () -> Boolean) {
        // About 10 s of real time (the sandbox's clock stands still while it idles).
        var met = condition()
        for (i in 1..200) {
            if (met) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            met = condition()
        }
        assertTrue(met)
    }
}
