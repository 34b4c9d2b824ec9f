/*
 * Runs the theme package preparation against a local NanoHTTPD server that serves zips built in
 * memory and counts their GET downloads. landscapePackage registers a zip under /name.zip and
 * builds a package URL that points at the server's port. prepare collects the whole progress flow
 * on the IO dispatcher, and recorded reads back what the DAO stored under the same ids. The server
 * must already be listening when landscapePackage runs, because the URL embeds listeningPort;
 * @Before starts it first.
 */
package com.drarotia.launcher.oneplusx

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.sf.base.Theme
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A theme's package prepared for the home (PlusOneXThemeResourceManager.prepareResource, as the
 * theme loading dialog runs it): unpacked, its wallpaper recorded and not fetched again; a package
 * whose wallpaper entry is missing fails and is not recorded.
 */
class ThemePackageTest : AppTestBase() {

    /**
     * Keyed by request URI, e.g. "/test-theme.zip"; a URI that is not in the map gets a 404 with
     * an empty body.
     */
    private val packages = HashMap<String, ByteArray>()
    private val downloads = AtomicInteger()

    /**
     * Port 0 lets the system pick a free port, which is read later through listeningPort.
     */
    private val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            val bytes = packages[session.uri] ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
            // Only GET requests count, so a request with any other method is served but does not
            // change the download count the tests check.
            if (session.method == Method.GET) downloads.incrementAndGet()
            return newFixedLengthResponse(Response.Status.OK, "application/zip", ByteArrayInputStream(bytes), bytes.size.toLong())
                .apply { addHeader("Connection", "close") }
        }
    }

    @Before
    fun start() = server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Each pair becomes one entry whose bytes are the text's UTF-8 encoding. use closes the
     * ZipOutputStream, which finishes the archive, before toByteArray reads the buffer.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> for ((name, text) in entries) { z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry() } }
    }.toByteArray()

    /** A landscape-only package of the theme [name], served at /[name].zip. */
    private fun landscapePackage(name: String, vararg entries: Pair<String, String>): Theme.CompressedPackageUrl {
        packages["/$name.zip"] = zip(*entries)
        // The ids 72 and 71 must match the ones recorded() passes to findResourceById. The hash is
        // fixed per name, so a second prepare of the same URL sees an unchanged hash.
        return Theme.CompressedPackageUrl.newBuilder().setLayoutName(name).setScreenType(2).setLandascapeId(72).setPortraitId(71)
            .setLandscapeUrl("http://127.0.0.1:${server.listeningPort}/$name.zip").setLandscapeUrlHash("hash-$name").build()
    }

    /**
     * toList waits for the flow to complete and rethrows the exception it ends with; that is how
     * the broken-package test receives its IllegalArgumentException.
     */
    private fun prepare(url: Theme.CompressedPackageUrl) =
        runBlocking(Dispatchers.IO) { PlusOneXThemeResourceManager.prepareResource(false, url).toList() }

    private fun recorded(name: String) =
        runBlocking(Dispatchers.IO) { PlusOneXThemeResourceManager.mainDao.findResourceById(name, 72, 71) }

    @Test
    fun aPackageIsUnpackedItsWallpaperRecordedAndNotFetchedAgain() {
        // skin.json names bg.png as its background, and the zip contains bg.png, so the wallpaper
        // can be resolved.
        val url = landscapePackage("test-theme", "skin.json" to """{"bg":"bg.png"}""", "bg.png" to "png")
        assertEquals(100, prepare(url).last().progress)
        val resource = recorded("test-theme")!!
        val wallpaper = resource.landscapeWallpaperUri
        assertTrue(wallpaper, File(wallpaper.removePrefix("file://")).isFile)
        assertEquals(wallpaper, SPUtils.getInstance().getString("key_bg_url_landscape"))
        assertEquals(1, downloads.get())
        // Prepared again with the same hash: taken from the device.
        assertEquals(100, prepare(url).last().progress)
        assertEquals(1, downloads.get())
    }

    @Test
    fun aPackageWhoseWallpaperPageIsMissingFailsAndIsNotRecorded() {
        // skin.json points its background at index.html, but the zip holds no such entry.
        val url = landscapePackage("broken-theme", "skin.json" to """{"bg":"index.html"}""")
        try {
            prepare(url)
            fail("a package without its wallpaper page was accepted")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message, e.message!!.contains("index.html"))
        }
        // After the failure, nothing is stored under the same name and ids.
        assertNull(recorded("broken-theme"))
    }
}
