package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.install
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.stubserver.Files
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The player picker's players that are not installed (PluginAppDownloadManager): a tap downloads the
 * server's apk under the row's progress mask, the next tap hands it to the installer, and once the
 * app is installed its download and file go (AppDownloadGlobal).
 */
class PluginAppDownloadTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val musicCard = "com.example.plugin.musiccard"

    @Before
    fun roomOnDisk() = ShadowStatFs.registerStats(DownloadManager.config.saveDir, 100_000, 100_000, 100_000)

    override fun activitiesEnded() {
        DownloadManager.getTask(musicCard)?.let { runBlocking { it.delete(true) } }
    }

    @Test
    fun anUninstalledPlayerIsDownloadedInstalledAndItsDownloadThenRemoved() {
        // The installed apps are scanned (what the privacy agreement starts).
        val before = LocalAppService.getInstance().apps.value
        LocalAppService.getInstance().init(app as App)
        waitForValue { LocalAppService.getInstance().apps.value?.takeIf { it !== before } }

        val list = openPicker()
        val row = waitForValue { rows(list).firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == "Music Card" } }
        val mask = row.findViewById<FrameLayout>(R.id.download_mask_layout)!!
        letTapWindowPass()
        row.performClick()
        val task = waitForValue { DownloadManager.getTask(musicCard)?.takeIf { it.state.value is DownloadState.Succeed } }
        val apk = File(task.fileList[0].filePath)
        assertArrayEquals(Files.bytes("plugin/2.apk"), apk.readBytes())
        // The mask showed the progress to the end, then hid.
        waitForValue { (mask.visibility == View.INVISIBLE).takeIf { it } }
        assertEquals(100, (mask.getChildAt(0) as ProgressBar).progress)

        // The next tap hands the downloaded apk to the package installer.
        letTapWindowPass()
        row.performClick()
        val installer = waitForValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" } }
        assertEquals(apk.name, File(installer.data!!.path!!).name)

        // Installed, the app needs its download no more.
        install(musicCard, "Music Card")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$musicCard")))
        waitForValue { (!apk.exists()).takeIf { it } }
        assertNull(DownloadManager.getTask(musicCard))
        assertFalse(DownloadManager.getAllTasks().any { it.taskName == musicCard })
    }

    /** The picker a music card opens (as PlayerPickerTest opens it). */
    private fun openPicker(): RecyclerView {
        app.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") })
        val activity = launch(shadowOf(app).nextStartedActivity, started) as FragmentActivity
        val picker = generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<PluginAppSelectFragment>().first()
        return (picker as Fragment).requireView().findViewById(R.id.content)!!
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
}
