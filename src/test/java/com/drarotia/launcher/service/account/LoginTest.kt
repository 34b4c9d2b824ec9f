package com.drarotia.launcher.service.account

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The login gate, the WeChat QR login of the login screen and the logout, against the local server. */
class LoginTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val account get() = AccountService.getInstance()
    private var host: ActivityController<FragmentHostActivity>? = null

    /**
     * AccountService keeps its login in memory across the tests of this JVM: a user an earlier
     * test logged in logs out first.
     */
    @Before
    fun signedAndLoggedOut() {
        if (account.isLoggedIn()) account.logout()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()
        shadowOf(app).clearBroadcastIntents()
    }

    override fun activitiesEnded() {
        SPUtils.getInstance().remove(account.accessTokenKey)
    }

    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Test
    fun theGateOpensTheLoginScreenWhenLoggedOut() {
        var ran = false
        app.checkLogin { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran)
        val next = requireNotNull(shadowOf(app).nextStartedActivity)
        assertEquals(FragmentHostActivity::class.java.name, next.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("drarotia://launcher/login", (next.getSerializableExtra("routerConfig") as RouterConfig).name)
        assertTrue(next.getBooleanExtra("keyLoginAutoFinish", false))
    }

    @Test
    fun scanningTheQrCodeLogsInAndTheGateLetsThrough() {
        app.checkLogin { }
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup()
        val screen = host!!.get()
        // The screen asks the server for a WeChat QR code and shows it.
        assertTrue(waitFor(10) { screen.findViewById<View>(R.id.qrcode)?.visibility == View.VISIBLE })
        // It polls the session; the server reports it scanned on the second poll.
        assertTrue(waitFor(15) { account.isLoggedIn() })
        val token = account.loginInfo.value!!.accessToken
        assertEquals(token, SPUtils.getInstance().getString(account.accessTokenKey))
        // Opened by the gate, the screen closes itself once logged in.
        assertTrue(screen.isFinishing)
        // The login fetches the user's profile and tells the rest of the app.
        assertTrue(waitFor(10) { account.userInfo.value != null && broadcasts("com.drarotia.launcher.ACTION_LOGIN").isNotEmpty() })
        val login = broadcasts("com.drarotia.launcher.ACTION_LOGIN").last()
        assertTrue(login.getStringExtra("key_login_info")!!.contains(token))
        assertTrue(login.getStringExtra("key_user_info")!!.contains(account.userInfo.value!!.id))
        var ran = false
        app.checkLogin { ran = true }
        assertTrue(ran)
    }

    @Test
    fun logoutClearsTheLoginAndTellsTheApp() {
        LoginViewModel().request()
        assertTrue(waitFor(15) { account.isLoggedIn() && account.userInfo.value != null })
        assertTrue(SPUtils.getInstance().contains("key_account_user_info"))
        // Each App this JVM created observes the login and fetches the profile: let them all come back.
        waitFor(1) { false }
        shadowOf(app).clearBroadcastIntents()
        shadowOf(app).clearNextStartedActivities()
        account.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(account.isLoggedIn())
        assertNull(account.userInfo.value)
        assertFalse(SPUtils.getInstance().contains(account.accessTokenKey))
        assertFalse(SPUtils.getInstance().contains("key_account_user_info"))
        assertTrue(broadcasts("com.drarotia.launcher.ACTION_LOGOUT").isNotEmpty())
        // Back to the home screen.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertNotNull(next.firstOrNull { it.component?.className == MainActivity::class.java.name })
    }
}
