/*
 * A Robolectric test that writes a text file and a 64x48 red PNG into USB storage and opens the
 * file manager on it. It taps the picture's row and checks that the viewer fragment, hosted in a
 * second FragmentHostActivity, received that file in image mode and shows its dialog. open() takes
 * the next started FragmentHostActivity intent and builds it. The local waitFor idles the main
 * looper and polls against wall-clock time.
 */
package com.drarotia.launcher.main.filemanager

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.usbStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The image viewer (/image/watcher), opened from a picture in the file manager. */
class ImageViewerTest : AppTestBase() {

    @Test
    fun tappingAPictureInTheFileManagerOpensItInTheViewer() {
        val app = RuntimeEnvironment.getApplication() as App
        // The folder is not cleared; the wait below requires exactly two rows, so leftover files
        // from an earlier run would make it time out.
        val usb = usbStorage().apply { mkdirs() }
        File(usb, "notes.txt").writeText("hello")
        File(usb, "photo.png").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        FileMangerEnterManager.startFileManager(app, FileCategoryHelper.FileCategory.All, "USB", usb.path)
        val list = open().supportFragmentManager.fragments.first { it is FileManagerListAct } as FileManagerListAct
        // The result is not used: this only waits until the adapter exists and the list shows the
        // two files.
        waitFor { list.mediaAdapter?.takeIf { (list.binding.content as RecyclerView).childCount == 2 } }
        val content = list.binding.content as RecyclerView
        val row = (0 until content.childCount).map { content.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)!!.text == "photo.png" }
        letTapWindowPass()
        row.performClick()

        // A second open() takes the next host intent, the viewer's; the file manager's intent was
        // consumed by the first call.
        val viewer = open().supportFragmentManager.fragments.first { it is ImageWatcherFragment } as ImageWatcherFragment
        // The viewer is on the tapped picture, in its image mode (not the video player).
        assertEquals(File(usb, "photo.png").path, BundleCompat.getParcelable(viewer.requireArguments(), "my_file", MyFile::class.java)!!.path)
        assertEquals(1, viewer.requireArguments().getInt("file_type"))
        assertNotNull(viewer.mImageViewPost)
        // The viewer shows itself as a dialog, and the dialog must be showing.
        assertTrue(viewer.dialog!!.isShowing)
    }

    private fun open(): FragmentActivity {
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Intents before the match are consumed; first() throws NoSuchElementException if the
        // starts run out without a FragmentHostActivity.
        val intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
    }

    /**
     * Idles the main looper, then returns the first non-null value; after 10 seconds of wall time,
     * check throws IllegalStateException with "timed out", and between tries the thread sleeps 50
     * ms.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }
}
