/*
 * A Robolectric test that fills USB storage with src and dst folders and opens the file manager on
 * it through the intent the enter manager starts. It then walks copy, cut and delete through the
 * list rows and the bottom bar, checking the files on disk after each step. Each return to the
 * root goes through the host's back dispatcher. Before every tap, rows() waits until the list
 * shows exactly the expected titles, which makes it the test's point of synchronisation.
 */
package com.drarotia.launcher.main.filemanager

import android.view.View
import android.widget.TextView
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.launch
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.tap
import com.drarotia.launcher.usbStorage
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The file manager's copy, cut, paste and delete, as the user selects with a long press and pastes in another folder. */
class FileOperationsTest : AppTestBase() {

    /**
     * Set in each test before the helpers run, since select() and rows() read the list through it.
     */
    private lateinit var page: FileManagerListAct

    @Test
    fun copiedFileIsInBothFoldersCutOneMovesDeletedOneIsGone() {
        val app = RuntimeEnvironment.getApplication() as App
        // Wipes what earlier runs left, so the listings below hold only what this test creates.
        val usb = usbStorage().apply { deleteRecursively() }
        val src = File(usb, "src").apply { mkdirs() }
        val dst = File(usb, "dst").apply { mkdirs() }
        File(src, "a.txt").writeText("a")
        File(src, "b.txt").writeText("b")

        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        val host = launch(shadowOf(app).nextStartedActivity, started) as FragmentHostActivity
        page = host.supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct

        // Waits until the root lists only dst and src, then opens src.
        tap(rows("dst", "src").getValue("src"))
        // Selects a.txt while the list shows both files.
        select("a.txt", "a.txt", "b.txt")
        tap(page.binding.copyLy)
        host.onBackPressedDispatcher.onBackPressed()
        tap(rows("dst", "src").getValue("dst"))
        // Confirms dst is still empty before the paste.
        assertTrue(waitFor { page.binding.empty.isShown })
        tap(page.binding.pasteLy)
        // Waits for the copy to appear, then checks the source still has its file: a copy leaves
        // both.
        assertTrue(waitFor { File(dst, "a.txt").exists() })
        assertTrue(File(src, "a.txt").exists())

        host.onBackPressedDispatcher.onBackPressed()
        tap(rows("dst", "src").getValue("src"))
        select("b.txt", "a.txt", "b.txt")
        tap(page.binding.shearLy)
        host.onBackPressedDispatcher.onBackPressed()
        tap(rows("dst", "src").getValue("dst"))
        // dst must first list exactly a.txt, the earlier copy, before the cut file is pasted.
        rows("a.txt")
        tap(page.binding.pasteLy)
        // A cut must both create the file in dst and remove it from src.
        assertTrue(waitFor { File(dst, "b.txt").exists() && !File(src, "b.txt").exists() })
        assertTrue(File(dst, "a.txt").exists())

        host.onBackPressedDispatcher.onBackPressed()
        tap(rows("dst", "src").getValue("src"))
        select("a.txt", "a.txt")
        tap(page.binding.deleteLy)
        // Checked at once, without waiting; only the src copy is gone and the copy in dst
        // survives.
        assertFalse(File(src, "a.txt").exists())
        assertTrue(File(dst, "a.txt").exists())
    }

    @Test
    fun pastedFileIsListedInTheFolderOnScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        val usb = usbStorage().apply { deleteRecursively() }
        val src = File(usb, "src").apply { mkdirs() }
        File(usb, "dst").mkdirs()
        File(src, "a.txt").writeText("a")

        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        val host = launch(shadowOf(app).nextStartedActivity, started) as FragmentHostActivity
        page = host.supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct

        tap(rows("dst", "src").getValue("src"))
        select("a.txt", "a.txt")
        tap(page.binding.copyLy)
        host.onBackPressedDispatcher.onBackPressed()
        tap(rows("dst", "src").getValue("dst"))
        assertTrue(waitFor { page.binding.empty.isShown })
        tap(page.binding.pasteLy)
        // The list must settle on exactly the pasted a.txt; that is this test's check after the
        // paste.
        rows("a.txt")
    }

    /** A long press puts the list in selection mode; a tap then selects [name]. */
    private fun select(name: String, vararg listed: String) {
        // The rows are read again for the tap, so it lands on the view shown after the long press.
        rows(*listed).getValue(name).performLongClick()
        tap(rows(*listed).getValue(name))
        // fileLy, the operations bar, must be visible once the file is selected.
        assertTrue(page.binding.fileLy.isShown)
    }

    /** The list's rows by title, once it shows exactly [names]. */
    private fun rows(vararg names: String): Map<String, View> = waitForValue {
        // Returns null while the titles differ from names or content is hidden, so waitForValue
        // keeps polling: rows("dst", "src") passes only when exactly those two titles are listed.
        // Rows with the same title collapse into one entry.
        val content = page.binding.content
        (0 until content.childCount).map { content.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.title)!!.text.toString() }
            .takeIf { it.keys == names.toSet() && content.isShown }
    }

    // What ends with the process: the selection and the paste mode are kept in a static.
    override fun activitiesEnded() = FileOperationUtils.reset()
}
