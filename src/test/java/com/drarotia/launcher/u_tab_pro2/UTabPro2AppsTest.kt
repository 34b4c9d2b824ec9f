package com.drarotia.launcher.u_tab_pro2

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.idle
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.launch
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.u_tab_pro2.child.ChildAppFragment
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

    /** An app with a launcher activity, as the package manager holds an installed one. */
    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
            }
        })
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** HOME with U-tab-pro 2.0 current: the interceptor opens the theme container, which shows the page. */
    private fun home(): UTabPro2Fragment {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro2.0")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        launch(home.setClassName(app, requireNotNull(app.packageManager.resolveActivity(home, 0)).activityInfo.name), started)
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PlusOneXThemeContainerActivity::class.java.name }
        val activity = launch(next, started) as FragmentActivity
        return activity.supportFragmentManager.fragments.filterIsInstance<UTabPro2Fragment>().single()
    }

    /** The app page's tile named [name], once the pager holds it. */
    private fun tile(page: UTabPro2Fragment, name: String): View? =
        page.childFragmentManager.fragments.filterIsInstance<ChildAppFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.child_recycler) }
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }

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
        val page = home()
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
}
