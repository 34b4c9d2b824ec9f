/*
 * Checks the about page opened through navigationV2. It must show the app name and the manifest
 * version. Its log report button sends a signed-out user to login. After logIn, the same button
 * leads to a FragmentHostActivity routed to ReportIdFragment, whose dialog shows the id the server
 * gave the log. Started intents are taken from Robolectric's queue and built by hand into started.
 */
package com.drarotia.launcher.main.about

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.logIn
import com.drarotia.launcher.waitForValue
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentAboutBinding
import com.drarotia.launcher.databinding.LayoutFragmentReportIdBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.login.LoginFragment
import com.drarotia.launcher.main.login.ReportIdFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about page (/about) shows the app's version; its log report, which needs a signed-in user, ends on the report id the server gave. */
class AboutLogReportTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logs out after the activities end, so a signed-in account does not carry over into later
     * runs.
     */
    override fun activitiesEnded() {
        if (AccountService.getInstance().isLoggedIn()) AccountService.getInstance().logout()
    }

    @Test
    fun aReportedLogShowsItsIdAndASignedOutUserIsSentToLogIn() {
        app.navigationV2("drarotia://launcher/about")
        // navigationV2 only leaves a start intent in Robolectric's queue; open builds and shows
        // that activity.
        val about = open(waitForValue { nextHost() }).supportFragmentManager.fragments.first { it is AboutFragment }
        val binding = LayoutFragmentAboutBinding.bind(about.requireView())
        assertEquals(app.getString(R.string.app_name), binding.versionName.text.toString())
        // The version the manifest gives the app.
        assertEquals("V0.9.0", binding.versionCode.text.toString())

        // Lets the tap throttle's window pass, so the click is not ignored.
        letTapWindowPass()
        binding.reportLog.performClick()
        assertEquals(LoginFragment::class.java.name, routed(waitForValue { nextHost() }))

        logIn()
        letTapWindowPass()
        binding.reportLog.performClick()
        // The log upload can take a while, so this wait allows 20 000 ms.
        val report = waitForValue(20_000) { nextHost() }
        assertEquals(ReportIdFragment::class.java.name, routed(report))
        val host = open(report)
        // The dialog fragment is added before its view exists, so the wait needs both.
        val dialog = waitForValue { host.supportFragmentManager.fragments.firstOrNull { it is ReportIdFragment && it.view != null } as DialogFragment? }
        val shown = LayoutFragmentReportIdBinding.bind(dialog.requireView()).reportId.text.toString()
        // The id is the one the server gave the uploaded log.
        val id = report.getStringExtra("log_id")!!
        // The server's ids begin with "log-", and the dialog shows that id through
        // feedback_id_format.
        assertTrue(id, id.startsWith("log-"))
        assertEquals(app.getString(R.string.feedback_id_format, id), shown)
    }

    private fun routed(intent: Intent) = (intent.getSerializableExtra("routerConfig") as RouterConfig).clazzName

    /**
     * Takes started intents until one targets FragmentHostActivity and drops any others along the
     * way; it returns null once the queue is empty.
     */
    private fun nextHost(): Intent? {
        val shadow = shadowOf(app)
        return generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == FragmentHostActivity::class.java.name }
    }

    /**
     * Builds, sets up and shows the host activity, and adds its controller to started along with
     * the others.
     */
    private fun open(intent: Intent): FragmentHostActivity =
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
}
