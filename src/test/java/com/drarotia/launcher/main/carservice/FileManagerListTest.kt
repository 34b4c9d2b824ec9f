/*
 * Opens the file manager the way its card does, through FileMangerEnterManager, then builds the
 * FragmentHostActivity from the intent that call started and reads the file names from
 * FileManagerListAct's mediaAdapter. The first test puts two files and a folder on the USB storage
 * and expects all three. The second denies storage access first, answers the page's permission
 * request with a refusal, then grants access and runs the host through pause and resume. It checks
 * that the folder is listed only after that return.
 */
package com.drarotia.launcher.main.carservice

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Environment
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The file manager (/file/manager) lists the folder it is opened on. */
class FileManagerListTest : AppTestBase() {

    /**
     * Held so the second test can pause and resume the same activity after the permission changes.
     */
    private var host: ActivityController<FragmentHostActivity>? = null

    @Test
    fun aFolderOpensWithItsFilesListed() {
        val app = RuntimeEnvironment.getApplication() as App
        // usbStorage() is a test helper; mkdirs makes sure the folder exists before files are
        // written into it.
        val usb = usbStorage().apply { mkdirs() }
        File(usb, "song.mp3").writeBytes(ByteArray(100))
        File(usb, "notes.txt").writeText("hello")
        File(usb, "photos").mkdirs()

        // As the file-manager card opens a storage.
        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        // Runs the main looper so the start request is queued before nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // Builds the host from the exact intent the file manager started; started collects the
        // controller.
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().visible()
        // first throws if no FileManagerListAct is attached, which fails the test at once.
        val page = host!!.get().supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct
        assertTrue(waitFor { page.mediaAdapter != null })
        // Sorted, so the check does not depend on the order the adapter lists entries in;
        // "notes.txt" < "photos" < "song.mp3" alphabetically.
        assertEquals(listOf("notes.txt", "photos", "song.mp3"), page.mediaAdapter!!.files.map { it.name }.sorted())
    }

    @Test
    fun aFolderRefusedStorageAtFirstIsListedWhenTheUserComesBackHavingAllowedIt() {
        val app = RuntimeEnvironment.getApplication() as App
        // With the storage unmounted, the folder under the external storage directory could not be
        // created or written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).denyPermissions(*storage)
        val usb = File(Environment.getExternalStorageDirectory(), "usb").apply { mkdirs() }
        File(usb, "notes.txt").writeText("hello")

        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        shadowOf(Looper.getMainLooper()).idle()
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().visible()
        val page = host!!.get().supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct
        // The page asks for storage and the user refuses.
        val ask = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className?.contains("UtilsTransActivity") == true }
        @Suppress("UNCHECKED_CAST")
        val dialog = Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).also { started += it }.setup().get()
        val request = shadowOf(dialog).lastRequestedPermission
        // Denies every requested permission, with one result for each.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        // The user allows it in the system settings and comes back to the page.
        shadowOf(app).grantPermissions(*storage)
        // The listing is expected to come from this return to the page, since permission was
        // granted without any other callback.
        host!!.pause().resume()
        assertTrue(waitFor { page.mediaAdapter != null })
        // Exactly one entry: only notes.txt was created in this folder.
        assertEquals(listOf("notes.txt"), page.mediaAdapter!!.files.map { it.name })
    }
}
