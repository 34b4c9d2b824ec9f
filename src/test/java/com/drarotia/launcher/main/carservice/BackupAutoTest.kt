package com.drarotia.launcher.main.carservice

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesBackupBinding
import com.drarotia.launcher.install
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.waitForValue
import com.haroldadmin.cnradapter.invoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The car-service backup card's auto-backup switch (BackupAutoManager): an app installed later is backed up by itself. */
class BackupAutoTest : AppTestBase() {

    @Test
    fun withAutoBackupOnAnAppInstalledLaterIsBackedUp() {
        val app = RuntimeEnvironment.getApplication() as App
        // Agreeing to the privacy terms starts the scan of the installed apps, which the auto backup follows.
        app.initAfterAgreement()
        logIn()
        val host = openRoute("drarotia://launcher/car_service", started)
        val card = LayoutFragmentUtiltiesBackupBinding.bind(waitForValue { find(host.window.decorView) }.getChildAt(0))
        assertFalse(card.switchSystem.isChecked)
        // The user turns the switch on.
        card.switchSystem.performClick()
        assertTrue(card.switchSystem.isChecked)

        // A catalogue app (stubs/server/data/catalog.json: "Speed Meter") is installed.
        val pkg = "com.example.tools.speedmeter"
        install(pkg, "Speed Meter")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        waitForValue { restorable().takeIf { pkg in it } }
    }

    private fun restorable(): List<String> = runBlocking {
        ApiClient.createService(ToolsService::class.java).restoreApps().invoke()?.appsList.orEmpty().map { it.packageName }
    }

    private fun find(view: View): UtilitiesBackupView? = view as? UtilitiesBackupView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
