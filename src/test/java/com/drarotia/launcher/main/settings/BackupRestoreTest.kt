package com.drarotia.launcher.main.settings

import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.install
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.backup.backup.BackupFragment
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.nextStarted
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.waitFor
import com.calvatix.launcher.downloader.DownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The car-service backup (/backup, login-gated): the checked apps go to the server and come back on /backup/restore. */
class BackupRestoreTest : AppTestBase() {

    @Test
    fun backedUpAppsAreOfferedForRestore() {
        val app = RuntimeEnvironment.getApplication() as App
        // An installed app of the server's catalogue (stubs/server/data/catalog.json: "Tune Box").
        val pkg = "com.example.music.tunebox"
        install(pkg, "TuneBox")
        // Agreeing to the privacy terms starts the rest, which scans the installed apps.
        app.initAfterAgreement()
        // The login page's QR login: the server reports the code scanned on the second poll.
        logIn()

        app.navigationV2("drarotia://launcher/backup")
        val backup = open().supportFragmentManager.fragments.first { it is BackupFragment }.requireView()
        val apps = backup.findViewById<RecyclerView>(R.id.content)!!
        var row: CheckBox? = null
        assertTrue(waitFor {
            row = (0 until apps.childCount).map { apps.getChildAt(it) as CheckBox }.firstOrNull { it.text == "TuneBox" }
            row != null
        })
        row!!.performClick()
        letTapWindowPass()
        backup.findViewById<android.view.View>(R.id.backup)!!.performClick()
        // The progress dialog closes when the server has answered.
        assertTrue(waitFor { !ShadowDialog.getLatestDialog().isShowing })

        app.navigationV2("drarotia://launcher/backup/restore")
        val restore = open().supportFragmentManager.fragments.first { it is BackupRestoreFragment }.requireView()
        val backedUp = restore.findViewById<RecyclerView>(R.id.restore_src)!!
        assertTrue(waitFor { backedUp.childCount > 0 })
        assertEquals(1, backedUp.childCount)
        assertEquals("Tune Box", backedUp.getChildAt(0).findViewById<CheckBox>(R.id.backup_restore_app_check)!!.text.toString())
        backedUp.getChildAt(0).findViewById<CheckBox>(R.id.backup_restore_app_check)!!.performClick()
        letTapWindowPass()
        // Installed at version 0, below the catalogue's 14: restoring the checked app downloads the newer one.
        restore.findViewById<android.view.View>(R.id.second_text_view)!!.performClick()
        assertTrue(waitFor { DownloadManager.getTask(pkg) != null })
    }

    override fun activitiesEnded() {
        DownloadManager.getTask("com.example.music.tunebox")?.let { runBlocking { it.delete(true) } }
    }

    private fun open(): FragmentHostActivity {
        shadowOf(Looper.getMainLooper()).idle()
        return launch(nextStarted(FragmentHostActivity::class.java.name), started) as FragmentHostActivity
    }
}
