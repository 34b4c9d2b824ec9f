package com.drarotia.launcher.service

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.business.TaskRewardManager
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Opening an app that the switch config names as rewarded signs in for the task reward (POST /activity/app/sign_in). */
class AppOpenRewardTest : AppTestBase() {

    companion object {
        const val REWARDED = "com.autonavi.amapauto"
        const val OTHER = "com.example.notes"
    }

    @After
    fun processEnds() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The server's count of sign-ins for opening [pkg] (a read route of the stand-in). */
    private fun signIns(pkg: String): Int = OkHttpClient().newCall(
        Request.Builder().url("${LocalServer.startShared().trimEnd('/')}/activity/app/sign_in?package_name=$pkg").build()
    ).execute().use { JSONObject(it.body!!.string()).getInt("count") }

    @Test
    fun openingARewardedAppSignsInForTheRewardAndAnotherAppDoesNot() {
        // The switch config names the rewarded apps (fetched at the start).
        AccountService.getInstance().getMyAppConfigs()
        assertTrue(waitFor { REWARDED in SPUtils.getInstance().getString("key_reward_app_packagenames") })
        val before = signIns(REWARDED)
        // What the app list does before it launches an app (u_tab_pro2 ChildAppAdapter.openApp).
        TaskRewardManager.uploadIfRewardApp(LocalAppInfo(pkg = REWARDED, name = "AMap"))
        assertTrue(waitFor { signIns(REWARDED) == before + 1 })
        TaskRewardManager.uploadIfRewardApp(LocalAppInfo(pkg = OTHER, name = "Notes"))
        Thread.sleep(500)
        assertEquals(0, signIns(OTHER))
    }
}
