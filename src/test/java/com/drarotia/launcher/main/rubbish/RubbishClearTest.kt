package com.drarotia.launcher.main.rubbish

import android.os.Environment
import android.os.Looper
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.fragment
import com.drarotia.launcher.install
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Junk clean (/rubbish): the server's cleanup rules name each app's junk folders on the SD card; the scan deletes those of installed apps, and the folders of apps no longer installed. */
class RubbishClearTest : AppTestBase() {

    private var host: ActivityController<FragmentHostActivity>? = null

    @Test
    fun theServersRulesCleanInstalledAppsJunkAndUninstalledAppsLeftovers() {
        val app = RuntimeEnvironment.getApplication() as App
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val data = File(Environment.getExternalStorageDirectory(), "Android/data")
        // Rules of stubs/server/data/catalog.json "cleanup": <pkg>/cache and <pkg>/tmp are junk.
        val junk = listOf(File(data, "com.example.music.tunebox/cache/a.bin"), File(data, "com.example.music.tunebox/tmp/b.bin"))
        junk.forEachIndexed { i, f -> f.parentFile!!.mkdirs(); f.writeBytes(ByteArray(1024 * (i + 1))) }
        // Road Map has a rule too but isn't installed: its folder is a leftover and goes.
        val notInstalled = File(data, "com.example.navigation.roadmap/cache/c.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        // TuneBox's own data beside its junk is no leftover of an uninstalled app: it stays.
        val kept = File(data, "com.example.music.tunebox/files/d.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val pkg = "com.example.music.tunebox"
        install(pkg, "TuneBox")
        // Agreeing to the privacy terms starts the rest, which lists the user apps.
        app.initAfterAgreement()
        assertTrue(waitFor { LocalAppService.getInstance().userApps.value?.any { it.pkg == pkg } == true })

        app.navigationV2("drarotia://launcher/rubbish")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).also { started += it }.setup().visible()
        val page = host!!.get().supportFragmentManager.fragments.first { it is RubbishClearFragment } as RubbishClearFragment
        // Fetch, then four steps each kept on screen at least 1.5 s.
        assertTrue(waitFor(40) { page.binding.clearProcessTip.text == app.getString(R.string.rubbish_clear_success_tip) })

        junk.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(kept.exists())
        assertFalse(notInstalled.exists())
        assertEquals("3KB", page.binding.clearProcessInstallClearSize.text.toString())
    }

    @Test
    fun submitClosesThePage() {
        val activity = openRoute("drarotia://launcher/rubbish", started)
        tap(fragment<RubbishClearFragment>(activity).binding.submit)
        assertTrue(activity.isFinishing)
    }
}
