/*
 * Checks WeChat sign-in from the profile edit page. navigationV2 starts FragmentHostActivity with
 * the route, and the test builds that activity from the captured intent. It reads redirect_uri
 * from the URL that the QR web view loaded and hands the page's WebViewClient a redirect carrying
 * code ab12cd. It then polls until AccountService holds the user the local server returns for that
 * code, and expects the host to be finishing. activitiesEnded logs the account out, so later tests
 * start signed out.
 */
package com.drarotia.launcher.main.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The profile edit (/user/edit): the WeChat page's redirect brings its code, and the account becomes that WeChat user's. */
class UserEditTest : AppTestBase() {

    /**
     * Kept as a field, besides being added to started, so the host activity can still be checked
     * after the poll.
     */
    private var host: ActivityController<FragmentHostActivity>? = null

    /**
     * Runs once the test's activities have ended; logging out here undoes this test's sign-in.
     */
    override fun activitiesEnded() {
        AccountService.getInstance().logout()
    }

    @Test
    fun theWeChatRedirectSignsInAsThatUserAndClosesThePage() {
        val app = RuntimeEnvironment.getApplication()
        // As the login page's edit button opens it.
        app.navigationV2("drarotia://launcher/user/edit")
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the started intents in order until it reaches one aimed at FragmentHostActivity;
        // the sequence ends at the first null, and first() then throws if no such intent was
        // started.
        val intent: Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FragmentHostActivity::class.java.name }
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).also { started += it }.setup().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit page must be a direct fragment of the host's manager; first() throws when it is
        // not.
        val page = host!!.get().supportFragmentManager.fragments.first { it is UserEditFragment }
        val web = page.requireView().findViewById<WxQRCodeWebView>(com.drarotia.launcher.R.id.qrcode_wv)

        // WeChat sends the scanned user back to the page's redirect address with a code.
        val redirect = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("redirect_uri")!!
        // Calls the client's override directly, as the WeChat redirect would; the expected id
        // wx-ab12cd and the name Driver 12cd below both carry parts of this code.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$redirect?code=ab12cd&state=")
        val deadline = System.currentTimeMillis() + 10_000
        // Advances the main looper and sleeps 50 ms each round, for up to ten seconds, so that
        // posted main-thread work and real-time work can both progress until the account's id is
        // wx-ab12cd.
        while (AccountService.getInstance().userInfo.value?.id != "wx-ab12cd" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals("Driver 12cd", AccountService.getInstance().userInfo.value?.username)
        // After the sign-in, the page must have closed its host activity.
        assertTrue(host!!.get().isFinishing)
    }
}
