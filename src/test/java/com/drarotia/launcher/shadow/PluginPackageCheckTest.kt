/*
 * Checks how a plugin theme's package is prepared: downloaded, compared with its MD5, then saved
 * as a DAO record. The first test shows the loading dialog and polls the started activities until
 * the empty-shell activity's intent appears. It then compares the file on disk and the stored
 * record with the hash the intent carries. The second test announces a wrong hash and expects an
 * IOException, no file and no record. The third test plants an older file and record under the
 * same partKey, starts the shell, and expects only the older file to be gone. The @After clears
 * Shadow.pluginHelper's files and sets the current theme id to -1.
 */
package com.drarotia.launcher.shadow

import android.content.Intent
import android.os.Looper
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.shadow.bean.pluginBean
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import com.drarotia.launcher.shadow.dialog.PluginLoadingDialog
import com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Theme
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A plugin theme's package: downloaded from the server, checked against its MD5, then recorded. */
class PluginPackageCheckTest : AppTestBase() {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun processEnds() {
        // A new process has prepared no plugin package yet.
        Shadow.pluginHelper.pluginZipFile = null
        Shadow.pluginHelper.managerApkFile = null
        ThemeController.instance.currentThemeId = -1
    }

    /**
     * Runs the DAO query blocking on the IO dispatcher and returns every record stored under
     * partKey, with an empty second argument.
     */
    private fun recorded(partKey: String) = runBlocking(Dispatchers.IO) { PluginDatabaseProvider.getPluginDao().queryPlugins(partKey, "") }

    /**
     * Formats each digest byte as two lowercase hex digits, so the 16-byte MD5 becomes a
     * 32-character string that can be compared with the server's hash.
     */
    private fun md5(file: File) = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    @Test
    fun aFreePluginThemeIsDownloadedCheckedAndRecordedBeforeItsShellStarts() {
        // The dialog is shown for goods id 4, so the record is later looked up under
        // "plugin-theme-4".
        PluginLoadingDialog(app).show(2, Theme.ThemeGoodsDetail.newBuilder().setId(4).build())
        var shell: Intent? = null
        // Polls for up to 15 seconds. Each round sleeps 50 ms, runs the main looper's queued work,
        // then drains the started activities until one is the shell.
        val deadline = System.currentTimeMillis() + 15_000
        while (shell == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // generateSequence stops at the first null, so every started intent queued so far is
            // consumed, and intents for other activities are dropped.
            shell = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == PluginEmptyShellActivity::class.java.name }
        }
        // Null here means the deadline passed before the shell was started.
        assertNotNull(shell)
        @Suppress("DEPRECATION")
        val theme = shell!!.getSerializableExtra("plugin_theme") as Theme.PluginThemeCompressedPackageUrl
        val zip = File(app.filesDir, theme.compressedPackageName)
        assertEquals(theme.hash, md5(zip))
        // single() fails on zero records and on duplicates, so preparing must store exactly one
        // record.
        val record = recorded("plugin-theme-4").single()
        assertEquals(theme.hash, record.hash)
        assertEquals(zip.absolutePath, record.compressedPackageUnZippedPath)
    }

    @Test
    fun aPackageWhoseMd5DoesNotMatchIsDeletedAndNotRecorded() {
        val served = runBlocking { ApiClient.createService(PluginRepo::class.java).useThemeGoods(8) }
        // The response's toString is the assertion message, so a failed request shows its error.
        assertTrue(served.toString(), served is NetworkResponse.Success)
        // The server's package, announced with another MD5 than its bytes have.
        val theme = (served as NetworkResponse.Success).body.toBuilder().setHash("0".repeat(32)).build()
        // The failure reaches the collector (PluginLoadingDialog, PluginThemeHelper), which then starts no shell.
        val failure = runCatching { runBlocking { Shadow.preparePlugin2(app, theme).collect() } }.exceptionOrNull()
        // The && short-circuits, so the message is only read when the failure is an IOException.
        assertTrue(failure.toString(), failure is IOException && "hash mismatch" in failure.message!!)
        // The mismatched download must not stay on disk.
        assertFalse(File(app.filesDir, theme.compressedPackageName).exists())
        assertTrue(recorded("plugin-theme-8").isEmpty())
    }

    @Test
    fun applyingAPluginThemeDeletesItsOlderPackageButKeepsItsOwn() {
        val served = runBlocking { ApiClient.createService(PluginRepo::class.java).useThemeGoods(4) }
        val theme = (served as NetworkResponse.Success).body
        // Collecting the flow to its end prepares the current package, so its file and record
        // exist before the older ones are added.
        runBlocking { Shadow.preparePlugin2(app, theme).collect() }
        // An older version of the same theme, kept under its own package name.
        val older = File(app.filesDir, "older-" + theme.compressedPackageName).apply { writeText("old") }
        // The older record is inserted after preparation with the same partKey, so applying the
        // theme finds both records.
        runBlocking(Dispatchers.IO) {
            PluginDatabaseProvider.getPluginDao().insertPlugin(pluginBean {
                uid = "older"; partKey = theme.partKey; hash = "0".repeat(32)
                compressedPackageName = older.name; compressedPackageUnZippedPath = older.absolutePath
            })
        }
        val intent = Intent().putExtra("plugin_theme", theme).setClassName(app, PluginEmptyShellActivity::class.java.name)
        // Added to started like the other activities the tests open.
        started += Robolectric.buildActivity(PluginEmptyShellActivity::class.java, intent).setup()
        // Applying is done once the controller's current theme id equals the theme's. The @After
        // sets it back to -1, so a value left by an earlier test can't pass this check.
        assertTrue(waitFor(15) { ThemeController.instance.currentThemeId == theme.themeId })
        assertFalse(older.exists())
        assertTrue(File(app.filesDir, theme.compressedPackageName).exists())
    }
}
