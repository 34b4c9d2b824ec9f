package com.drarotia.launcher.themes.shadow.service

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.calvatix.launcher.downloader.DownloadManager
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.install
import com.drarotia.launcher.stubserver.Files
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * A plugin theme's app downloads through the host API (downloadApp, downloadInfo, installApp): the
 * state it reads back, a failed download asked again starting over, and the installer at the end.
 */
class HostDownloadTest : AppTestBase() {

    private val pkg = "com.example.music.beatcar"

    override fun activitiesEnded() {
        DownloadManager.getTask(pkg)?.let { runBlocking { it.delete(true) } }
    }

    /** downloadInfo: the state code (0 none, 2 failed, 3 succeeded, 6 installed), the bytes downloaded and the total. */
    private fun info(binder: IBinder): Triple<Int, Long, Long> = call(binder, 10) { writeString(pkg) }.run {
        assertEquals(1, readInt())
        Bundle.CREATOR.createFromParcel(this).let { Triple(it.getInt("state"), it.getLong("progress"), it.getLong("total")) }
    }

    @Test
    fun aPluginsAppDownloadFailsWithoutRoomStartsOverWhenAskedAgainAndIsInstalled() {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.buildService(HostService::class.java).create().get().onBind(Intent())
        assertEquals(Triple(0, 0L, 0L), info(binder))

        val saveDir = DownloadManager.config.saveDir
        ShadowStatFs.registerStats(saveDir, 100_000, 0, 0)
        call(binder, 7) { writeString(pkg) }
        waitForValue { info(binder).takeIf { it.first == 2 } }

        // A failed download asked for again starts over, from an empty folder.
        ShadowStatFs.registerStats(saveDir, 100_000, 100_000, 100_000)
        val stale = File(saveDir, "$pkg/stale.part").apply { parentFile!!.mkdirs(); writeText("x") }
        call(binder, 7) { writeString(pkg) }
        val whole = Files.bytes("app/$pkg.apk")
        assertEquals(Triple(3, whole.size.toLong(), whole.size.toLong()), waitForValue { info(binder).takeIf { it.first == 3 } })
        assertEquals(false, stale.exists())
        val apk = File(DownloadManager.getTask(pkg)!!.fileList[0].filePath)
        assertArrayEquals(whole, apk.readBytes())

        // installApp hands the apk to the package installer; once installed, the plugin reads 6.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        call(binder, 12) { writeString(pkg) }
        val installer = waitForValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" } }
        assertEquals(apk.name, File(installer.data!!.path!!).name)
        install(pkg, "Beat Car")
        assertEquals(6, info(binder).first)
    }
}
