/*
 * Drives the downloader through the program's entry points and checks the resulting tasks, files
 * and views. Every task a test touches is added to tasks, and activitiesEnded deletes each of
 * them. succeeded polls DownloadManager for a task by package name until its state is Succeed, and
 * page finds a fragment at most one level into the child managers. roomOnDisk registers free space
 * for the save directory before each test, and one test overrides that registration to make the
 * disk full. Two tests run their own raw-socket HTTP hosts on loopback so that they control
 * exactly what HEAD and GET return.
 */
package com.drarotia.launcher.main.widgets.download

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForValue
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.pause
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.stubserver.Files
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.FileDownloadInfo
import com.calvatix.launcher.downloader.NewTaskCmd
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.sf.base.sfgj.Sfgj
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * App downloads (com.calvatix.launcher.downloader) as the program starts them: by package name
 * (the web page and theme plugin bridges), from the app detail's button, and in the app manager's
 * download list, against the local server's apks (HEAD for the size, GET with Range for the bytes).
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppDownloadTest : AppTestBase() {

    /**
     * Holds every task created or found by a test; succeeded adds only tasks not already in the
     * list, so each one is deleted once.
     */
    private val tasks = mutableListOf<DownloadTaskImpl>()

    @Before
    fun roomOnDisk() = ShadowStatFs.registerStats(DownloadManager.config.saveDir, 100_000, 100_000, 100_000)

    override fun activitiesEnded() {
        // The downloads stay in the app's database: the next test's app must not find them.
        tasks.forEach { kotlinx.coroutines.runBlocking { it.delete(true) } }
    }

    @Test
    fun anAppsDownloadEndsWithItsFileAndTheDownloadListDeletesIt() {
        val pkg = "com.example.video.clipview"
        pkg.download()
        val task = succeeded(pkg)
        // The task's first file is compared byte for byte with the local server's copy of the apk.
        val apk = File(task.fileList[0].filePath)
        assertArrayEquals(Files.bytes("app/$pkg.apk"), apk.readBytes())
        // The app manager lists the download; its delete removes the task and its file.
        val list = page<AppDownloadManagerFragment>(openRoute("drarotia://launcher/app/manager", started))
        val rows = LayoutFragmentAppManagerDownloadBinding.bind(list.requireView()).content
        // The user scrolls to its row (other downloads may come first).
        val at = waitForValue { list.adapter().tasks.indexOfFirst { it.taskName == pkg }.takeIf { it >= 0 } }
        rows.scrollToPosition(at)
        // The row's view holder exists only after the scroll has laid it out, so it is polled as
        // well.
        val row = waitForValue { rows.findViewHolderForAdapterPosition(at)?.let { LayoutFragmentAppManagerDownloadItemBinding.bind(it.itemView) } }
        assertEquals("Clip View", row.title.text.toString())
        // A landscape row has no divider.
        assertEquals(View.GONE, row.line!!.visibility)
        letTapWindowPass()
        row.delete.performClick()
        // Waits until the list has dropped the task and its file is gone; takeIf { it } maps false
        // to null so the wait repeats.
        waitForValue { (list.adapter().tasks.none { it.taskName == pkg } && !apk.exists()).takeIf { it } }
        assertNull(DownloadManager.getTask(pkg))
        assertTrue(DownloadManager.getAllTasks().none { it.taskName == pkg })
    }

    @Test
    fun aStoppedDownloadResumesFromTheBytesOnDisk() {
        val pkg = "com.example.video.moviego"
        val whole = Files.bytes("app/$pkg.apk")
        pkg.download()
        val task = succeeded(pkg)
        pkg.pause()
        // The Stopped state confirms the pause has taken effect before the file is cut short.
        waitForValue { task.state.value as? DownloadState.Stopped }
        // The transfer was cut off halfway: the next start asks the server for the rest only.
        val apk = File(task.fileList[0].filePath)
        // Truncating to half the size, for example 500 of 1,000 bytes, keeps the first half on
        // disk, so the resumed transfer must supply only the remaining 500.
        RandomAccessFile(apk, "rw").use { it.setLength(whole.size / 2L) }
        pkg.download()
        succeeded(pkg)
        assertArrayEquals(whole, apk.readBytes())
        // downloadedSize counts the whole file, not just the bytes fetched after the resume.
        assertEquals(whole.size.toLong(), task.state.value.progress.downloadedSize)
    }

    @Test
    fun aDownloadWithoutRoomFailsAndTheButtonOffersItAgain() {
        val pkg = "com.example.video.shortplay"
        // Free and available blocks at 0 leave no room, so the download fails.
        ShadowStatFs.registerStats(DownloadManager.config.saveDir, 100_000, 0, 0)
        val detail = page<AppDetailFragment>(openRoute("drarotia://launcher/app?package_name=$pkg", started))
        val button = LayoutFragmentAppdetailBinding.bind(detail.requireView()).download.binding
        waitForValue { button.button.text.toString().takeIf { it == "Download" } }
        letTapWindowPass()
        button.root.performClick()
        // The task is added to tasks as soon as it appears, so it is cleaned up even though the
        // wait ends only once its state is Failed.
        val task = waitForValue { DownloadManager.getTask(pkg)?.also { tasks += it }?.takeIf { it.state.value is DownloadState.Failed } }
        waitForValue { button.button.text.toString().takeIf { it == "Download" } }
        // With room again, the same tap downloads the apk to the end.
        ShadowStatFs.registerStats(DownloadManager.config.saveDir, 100_000, 100_000, 100_000)
        letTapWindowPass()
        button.root.performClick()
        succeeded(pkg)
        assertArrayEquals(Files.bytes("app/$pkg.apk"), File(task.fileList[0].filePath).readBytes())
    }

    @Test
    fun aDownloadWhoseHostGivesNoSizeSucceedsOnlyOnceItsFileIsWritten() {
        // A file host that gives no size on HEAD and takes a moment before it sends the file.
        val bytes = "a file whose size the host does not give\n".toByteArray()
        val host = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (true) {
                // accept throws once host.close() runs in the finally block, which breaks the loop
                // and ends the thread.
                val socket = runCatching { host.accept() }.getOrNull() ?: break
                socket.use { s ->
                    val request = s.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                    // The request line tells HEAD from GET; the headers that follow are skipped up
                    // to the blank line, or until readLine returns null.
                    val head = request.readLine().startsWith("HEAD")
                    while (request.readLine()?.isNotEmpty() == true) Unit
                    // The one-second pause before a GET's answer keeps the task without a known
                    // size for that time.
                    if (!head) Thread.sleep(1000)
                    // HEAD gets no Content-Length at all, GET gets one together with the body, and
                    // Connection: close ends each exchange with its socket.
                    val answer = if (head) "HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n".toByteArray()
                    else "HTTP/1.1 200 OK\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray() + bytes
                    s.getOutputStream().apply { write(answer); flush() }
                }
            }
        }
        try {
            val url = "http://127.0.0.1:${host.localPort}/unsized.bin"
            val task = DownloadManager.createTask(NewTaskCmd("unsized.download", listOf(FileDownloadInfo(url, "unsized.bin")))).also { tasks += it }
            task.start(true, null)
            // Reaching Succeed is not enough on its own; the byte comparison below shows the whole
            // body was written by then.
            waitForValue { task.state.value as? DownloadState.Succeed }
            assertArrayEquals(bytes, File(task.fileList[0].filePath).readBytes())
        } finally {
            host.close()
        }
    }

    @Test
    fun aDownloadOfMoreFilesThanWorkersReportsItsProgressFromTheStart() {
        // A file host that sends the first half of each file, then the rest once let go.
        val bytes = ByteArray(4096) { it.toByte() }
        // One latch holds back the second half of every file's body until countDown is called.
        val letGo = CountDownLatch(1)
        val host = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { host.accept() }.getOrNull() ?: break
                // Each connection gets its own thread, because several GETs block on the latch at
                // the same time.
                thread(isDaemon = true) {
                    socket.use { s ->
                        val request = s.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                        val head = request.readLine().startsWith("HEAD")
                        while (request.readLine()?.isNotEmpty() == true) Unit
                        val out = s.getOutputStream()
                        // Both HEAD and GET state the full 4,096-byte length, so every file's size
                        // is known from the start.
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
                        if (!head) {
                            // Sends bytes 0 to 2047 and flushes them so the client sees progress,
                            // waits on the latch, then sends bytes 2048 to 4095.
                            out.write(bytes, 0, bytes.size / 2)
                            out.flush()
                            letGo.await()
                            out.write(bytes, bytes.size / 2, bytes.size / 2)
                        }
                        out.flush()
                    }
                }
            }
        }
        try {
            val files = (1..3).map { FileDownloadInfo("http://127.0.0.1:${host.localPort}/part$it.bin", "part$it.bin") }
            val task = DownloadManager.createTask(NewTaskCmd("parts.download", files)).also { tasks += it }
            task.start(true, null)
            // Two files are on their way and the third waits for a worker: the bytes so far are shown.
            val progress = waitForValue { (task.state.value as? DownloadState.Downloading)?.progress?.takeIf { it.downloadedSize > 0 } }
            // Three files of 4,096 bytes give a total of 12,288, counting the file that is still
            // waiting for a worker.
            assertEquals(3L * bytes.size, progress.totalSize)
            letGo.countDown()
            waitForValue { task.state.value as? DownloadState.Succeed }
            task.fileList.forEach { assertArrayEquals(bytes, File(it.filePath).readBytes()) }
        } finally {
            // Counting down a latch already at zero has no effect, and it frees any handler still
            // blocked if the test failed earlier.
            letGo.countDown()
            host.close()
        }
    }

    @Test
    fun aReusedButtonShowsTheNextAppsFinishedDownloadWhole() {
        // Two finished downloads, the second file a little longer than the first.
        val short = "com.example.tools.cleaner"
        val long = "com.example.video.shortplay"
        short.download()
        succeeded(short)
        long.download()
        val task = succeeded(long)
        // A list row's button shows one app, then another.
        val button = AppDownloadButton(RuntimeEnvironment.getApplication())
        button.update(Sfgj.AppInfo.newBuilder().setPackageName(short).build())
        // The same button shows the shorter app first and then the longer one.
        button.update(Sfgj.AppInfo.newBuilder().setPackageName(long).build())
        // The progress must equal the longer task's full size, not a value left over from the
        // shorter app.
        assertEquals(task.totalFileSize().toInt(), button.binding.progress.progress)
    }

    /**
     * Polls until a task exists for pkg and has succeeded, adding it to tasks only once even when
     * called again for the same package.
     */
    private fun succeeded(pkg: String): DownloadTaskImpl =
        waitForValue { DownloadManager.getTask(pkg)?.also { if (it !in tasks) tasks += it }?.takeIf { it.state.value is DownloadState.Succeed } }

    /**
     * Casts the download list's adapter to the fragment's DownloadAdapter so its tasks can be
     * read.
     */
    private fun AppDownloadManagerFragment.adapter() =
        LayoutFragmentAppManagerDownloadBinding.bind(requireView()).content.adapter as AppDownloadManagerFragment.DownloadAdapter

    /**
     * Searches the activity's fragments and one level of their children, waiting until a T is
     * found.
     */
    private inline fun <reified T : Fragment> page(host: Activity): T = waitForValue {
        (host as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstOrNull { it is T } as T?
    }
}
