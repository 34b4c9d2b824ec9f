package com.drarotia.launcher.u_tab_pro2

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.homePage
import com.drarotia.launcher.idle
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.install
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.R
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import android.view.View
import com.drarotia.launcher.tile
import com.drarotia.launcher.uTabPro2Home
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * U-tab-pro 2.0's app pages, opened as HOME opens them: the installed apps are tiles, and a tile's
 * tap launches its app, puts it in the recent apps and, for an app the switch config rewards, signs
 * in for the reward at the server.
 */
// A car head unit's landscape screen, as in StartTest.
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class UTabPro2AppsTest : AppTestBase() {

    companion object {

        /** An app the server's switch config names for the open-app reward. */
        const val REWARDED = "com.autonavi.amapauto"
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The server's count of sign-ins for opening [pkg] (a read route of the stand-in). */
    private fun signIns(pkg: String): Int = OkHttpClient().newCall(
        Request.Builder().url("${LocalServer.startShared().trimEnd('/')}/activity/app/sign_in?package_name=$pkg").build()
    ).execute().use { JSONObject(it.body!!.string()).getInt("count") }

    @Test
    fun anAppTileLaunchesItsAppKeepsItInTheRecentAppsAndSignsInForItsReward() {
        install(REWARDED, "AMap")
        // What the user's privacy agreement starts: among others, the scan of the installed apps.
        app.initAfterAgreement()
        // The switch config the start fetches (AccountService.init) names the rewarded apps; as in AppOpenRewardTest,
        // fetched again once the test has signed the app.
        AccountService.getInstance().getMyAppConfigs()
        requireNotNull(waitForOrNull { SPUtils.getInstance().getString("key_reward_app_packagenames").takeIf { REWARDED in it } })
        val page = uTabPro2Home(started)
        val tile = requireNotNull(waitForOrNull { tile(page, "AMap") })
        val before = signIns(REWARDED)
        // What the home opened so far (the privacy prompt) is past, and so is the tap window of the last test.
        while (shadowOf(app).nextStartedActivity != null) continue
        isThrottled(0)
        isFastClick(0)
        idle(1000)
        tile.performClick()
        val opened = requireNotNull(waitForOrNull { shadowOf(app).nextStartedActivity })
        assertEquals(REWARDED, opened.component?.packageName)
        assertEquals(REWARDED, waitForOrNull { AppHistoryService.getInstance().appsLiveData.value?.firstOrNull()?.pkg?.takeIf { it == REWARDED } })
        assertTrue(waitForOrNull { (signIns(REWARDED) == before + 1).takeIf { it } } == true)
    }

    @Test
    fun editModeShowsTheUninstallBadgeOnTheTilesAlreadyShown() {
        install(REWARDED, "AMap")
        app.initAfterAgreement()
        val page = uTabPro2Home(started)
        requireNotNull(waitForOrNull { tile(page, "AMap") })
        // What a long press on the home does (ThemeEditableFragment's onLongPress).
        page.viewModel.styleLiveData.value = WidgetContainerStyle.EDIT
        assertTrue(waitFor { tile(page, "AMap")?.findViewById<View>(R.id.delete_red_dot)?.visibility == View.VISIBLE })
    }
}
