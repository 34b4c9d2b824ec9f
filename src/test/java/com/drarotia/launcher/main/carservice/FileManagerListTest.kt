package com.drarotia.launcher.main.carservice

import android.os.Looper
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.usbStorage
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The file manager (/file/manager) lists the folder it is opened on. */
class FileManagerListTest : AppTestBase() {

    private var host: ActivityController<FragmentHostActivity>? = null

    @Test
    fun aFolderOpensWithItsFilesListed() {
        val app = RuntimeEnvironment.getApplication() as App
        val usb = usbStorage().apply { mkdirs() }
        File(usb, "song.mp3").writeBytes(ByteArray(100))
        File(usb, "notes.txt").writeText("hello")
        File(usb, "photos").mkdirs()

        // As the file-manager card opens a storage.
        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        shadowOf(Looper.getMainLooper()).idle()
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().visible()
        val page = host!!.get().supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct
        assertTrue(waitFor { page.mediaAdapter != null })
        assertEquals(listOf("notes.txt", "photos", "song.mp3"), page.mediaAdapter!!.files.map { it.name }.sorted())
    }
}
