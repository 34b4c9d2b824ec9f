/*
 * Exercises PlusOneXResourceDownloader against a local NanoHTTPD server that serves zip packages
 * built in memory. Each test puts bytes into packages under a path, downloads them with
 * downloadAndUnzipFilesTransactional into a folder under a TemporaryFolder, and collects the
 * returned flow of progress values to its end. The checks cover the progress sequence, the
 * unpacked files, removal of the downloaded zip, an entry that would escape the target folder, and
 * a 404 for an unknown path. The server starts before each test and stops after it.
 */
package com.drarotia.launcher.oneplusx

import android.app.Application
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A theme package is downloaded from a server on this machine and unpacked into its folder. */
@RunWith(RobolectricTestRunner::class)
// The same sandbox as the other tests': a second one would load the native runtime into the JVM again.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class) // App is not in the build yet
class PlusOneXResourceDownloaderTest {

    /**
     * Each test gets a fresh temporary directory that is removed afterwards, so target folders
     * never clash between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Maps a request path such as /theme.zip to the zip bytes served for it. Tests fill it before
     * downloading.
     */
    private val packages = HashMap<String, ByteArray>()

    /**
     * Port 0 lets the system pick a free port, which url reads back through listeningPort.
     */
    private val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            val bytes = packages[session.uri]
            // An unknown path gets a 404 with an empty body. failsWhenThePackageCannotBeDownloaded
            // relies on this.
            val response = if (bytes == null) newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
            else newFixedLengthResponse(Response.Status.OK, "application/zip", ByteArrayInputStream(bytes), bytes.size.toLong())
            // NanoHTTPD writes a body after HEAD too: one connection per request keeps it apart.
            response.addHeader("Connection", "close")
            return response
        }
    }

    @Before
    fun start() = server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)

    @After
    fun stop() = server.stop()

    /**
     * Writes one entry per pair, in the given order, as text.toByteArray's UTF-8 bytes. use closes
     * the stream, so the zip is complete before toByteArray.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /**
     * Builds the full URL from the loopback address and the port the server actually bound.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.listeningPort}$path"

    @Test
    fun downloadsAndUnpacksAThemePackage() = runBlocking {
        packages["/theme.zip"] = zip("shaders/main.glsl" to "void main(){}", "config.json" to "{}")
        val target = File(folder.root, "theme")
        // Each DecompressedFile names the URL, the downloaded file's name and the folder it is
        // unpacked into.
        val progress = PlusOneXResourceDownloader()
            .downloadAndUnzipFilesTransactional(listOf(DecompressedFile(url("/theme.zip"), "theme.zip", target.path)))
            .toList()
        assertEquals(100, progress.last().progress)
        // Every value before the last is at most 98, so 100 appears only at the very end.
        assertTrue(progress.dropLast(1).all { it.progress <= 98 })
        assertEquals("void main(){}", File(target, "shaders/main.glsl").readText())
        assertEquals("{}", File(target, "config.json").readText())
        // The package itself is removed once unpacked.
        assertFalse(File(target, "theme.zip").exists())
    }

    @Test
    fun aSlowCollectorStillSeesTheEnd() = runBlocking {
        // A large package reports many chunks while the collector is still busy with the first one.
        val big = String(ByteArray(1 shl 20).also { java.util.Random(1).nextBytes(it) }, Charsets.ISO_8859_1)
        packages["/big.zip"] = zip("big.bin" to big)
        val target = File(folder.root, "big")
        var first = true
        // flowOn(Dispatchers.IO) runs the download apart from the collector, so chunks keep coming
        // while onEach sleeps 1.5 s on the first value. The last value must still be 100.
        val progress = PlusOneXResourceDownloader()
            .downloadAndUnzipFilesTransactional(listOf(DecompressedFile(url("/big.zip"), "big.zip", target.path)))
            .flowOn(Dispatchers.IO)
            .onEach { if (first) Thread.sleep(1500); first = false }
            .toList()
        assertEquals(100, progress.last().progress)
        // zip stored the text as UTF-8, so reading it back as UTF-8 yields the same string.
        assertEquals(big, File(target, "big.bin").readText(Charsets.UTF_8))
    }

    @Test
    fun refusesAnEntryThatLeavesTheThemeFolder() = runBlocking {
        // The entry name starts with ../, so it would resolve to folder.root, one level above
        // target.
        packages["/evil.zip"] = zip("../outside.txt" to "x")
        val target = File(folder.root, "theme")
        try {
            PlusOneXResourceDownloader()
                .downloadAndUnzipFilesTransactional(listOf(DecompressedFile(url("/evil.zip"), "evil.zip", target.path)))
                .toList()
            fail("the package was accepted")
        } catch (e: java.io.IOException) {
            // Only an IOException is caught, and its message must name the escape. Any other
            // exception fails the test.
            assertTrue(e.message!!.contains("outside of the target directory"))
        }
        // Nothing was written beside the target folder.
        assertFalse(File(folder.root, "outside.txt").exists())
    }

    @Test
    fun failsWhenThePackageCannotBeDownloaded() = runBlocking {
        val target = File(folder.root, "theme")
        try {
            PlusOneXResourceDownloader()
                .downloadAndUnzipFilesTransactional(listOf(DecompressedFile(url("/missing.zip"), "missing.zip", target.path)))
                .toList()
            fail("a missing package was accepted")
        } catch (e: Exception) {
            // Any exception type is accepted here, as long as its message contains the text.
            assertTrue(e.message!!.contains("Failed to download file"))
        }
    }
}
