/*
 * Drives share codes end to end through the app's routes, a stub server and Robolectric. A test
 * installs and logs in with installAndLogIn before any page is opened. It navigates with
 * navigationV2 and then builds the FragmentHostActivity through open(), which takes the next
 * matching started intent. The first test makes a code on /backup for one checked app and enters
 * it on /backup/restore through enterCode. It then expects the restore page to receive the code
 * and list that app. The second test enters an unknown code and expects an error toast and no
 * started activity.
 */
package com.drarotia.launcher.main.carservice

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.install
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.backup.backup.BackupFragment
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Share codes (/backup makes one, /backup/restore takes one in its dialog and opens the shared apps). */
class ShareCodeRestoreTest : AppTestBase() {

    @Test
    fun aShareCodeFromTheBackupPageRestoresItsAppsOnAnotherRestorePage() {
        // "Road Map" of the server's catalogue (stubs/server/data/catalog.json), installed here.
        installAndLogIn("com.example.navigation.roadmap", "RoadMap")
        app().navigationV2("drarotia://launcher/backup")
        val backup = open().supportFragmentManager.fragments.first { it is BackupFragment }.requireView()
        val apps = backup.findViewById<RecyclerView>(R.id.content)!!
        var row: CheckBox? = null
        assertTrue(waitFor {
            // Every row of the backup list is cast to CheckBox; a row of another type would throw
            // here.
            row = (0 until apps.childCount).map { apps.getChildAt(it) as CheckBox }.firstOrNull { it.text == "RoadMap" }
            row != null
        })
        row!!.performClick()
        letTapWindowPass()
        backup.findViewById<android.view.View>(R.id.share_code)!!.performClick()
        val codeText = backup.findViewById<TextView>(R.id.share_code_text)!!
        // The code text stays empty until the share request answers, so waiting for text is
        // waiting for the code.
        assertTrue(waitFor { codeText.text.isNotEmpty() })
        val code = codeText.text.toString()

        enterCode(code)
        // Peeks without consuming, so open() can still take this intent.
        assertTrue(waitFor { shadowOf(app()).peekNextStartedActivity() != null })
        val page = open().supportFragmentManager.fragments.first { it is BackupRestoreFragment }
        // The code typed into the dialog reaches the restore page as its key_share_code argument.
        assertEquals(code, page.requireArguments().getSerializable("key_share_code"))
        val list = page.requireView().findViewById<RecyclerView>(R.id.restore_src)!!
        assertTrue(waitFor { list.childCount > 0 })
        // The shared app is listed under its catalogue name, not its installed label.
        assertEquals(listOf("Road Map"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<CheckBox>(R.id.backup_restore_app_check)!!.text.toString()
        })
    }

    @Test
    fun anUnknownShareCodeIsToldAndOpensNothing() {
        installAndLogIn("com.example.navigation.roadmap", "RoadMap")
        // A code the stub server does not know.
        enterCode("000000")
        // The server answers 404 for the code: the dialog's error tip, and no page opens.
        assertTrue(waitFor {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text ==
                app().getString(R.string.backup_restore_share_input_error)
        })
        // nextStartedActivity is null when no activity was started after enterCode, so no restore
        // page opened.
        assertNull(shadowOf(app()).nextStartedActivity)
    }

    /** Opens /backup/restore, taps its share-code button and confirms [code] in the dialog. */
    private fun enterCode(code: String) {
        app().navigationV2("drarotia://launcher/backup/restore")
        val restore = open().supportFragmentManager.fragments.first { it is BackupRestoreFragment }.requireView()
        letTapWindowPass()
        restore.findViewById<android.view.View>(R.id.share_code)!!.performClick()
        // Lets the click post the dialog before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.binding.etInput.setText(code)
        dialog.binding.tvConfirm.performClick()
        // Lets the confirm click's work run before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun installAndLogIn(pkg: String, label: String) {
        val app = app()
        install(pkg, label)
        // Agreeing to the privacy terms starts the rest, which scans the installed apps.
        app.initAfterAgreement()
        // Requests a login only when none exists; the wait below holds until the account reports
        // being logged in.
        if (!AccountService.getInstance().isLoggedIn()) LoginViewModel().request()
        assertTrue(waitFor { AccountService.getInstance().isLoggedIn() })
    }

    private fun app() = RuntimeEnvironment.getApplication() as App

    /**
     * Idles first so the navigation's start request is queued, then skips other started intents
     * until one targets FragmentHostActivity, throwing if none does. Idles again after setup so
     * the fragment's posted work has run before its views are read.
     */
    private fun open(): FragmentHostActivity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(app()).nextStartedActivity }
            .first { it.component?.className == FragmentHostActivity::class.java.name }
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }
        shadowOf(Looper.getMainLooper()).idle()
        return host.get()
    }
}
