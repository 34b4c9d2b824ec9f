/*
 * Checks that the map cards' go-home, go-to-work and search requests reach whichever map app
 * MapManager holds as its source, each in that app's own form. For AMAP, the controller sends
 * broadcasts with the map app's receive action and opens the app a moment later. For BAIDU, it
 * starts an activity with a baidumap URI and sends none of those broadcasts. install makes a
 * package launchable and choose selects it, and activitiesEnded sets the source back to AMAP so
 * the next test starts from AMAP.
 */
package com.drarotia.launcher.map

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The map cards' go-home and go-to-work buttons: the request goes to the map app the user chose, in that app's own form. */
class MapNavigationTest : AppTestBase() {

    companion object {
        const val AMAP = "com.autonavi.amapauto"
        const val BAIDU = "com.baidu.BaiduMap"
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds a started activity for the Baidu tests, whose requests open activities.
     */
    private var top: ActivityController<Activity>? = null

    override fun activitiesEnded() {
        // The chosen map app is the user's setting, gone with this process's data.
        MapManager.getInstance().setSource(AMAP)
        // Lets any work posted by the source change finish before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        // A MainActivity with a MAIN/LAUNCHER filter makes the package launchable.
        // addActivityIfNotPresent leaves an already added activity in place.
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun choose(pkg: String) {
        MapManager.getInstance().setSource(pkg)
        // Any work posted by the source change has run before the request is made.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun goHomeWithAMapSendsAMapItsDestinationAndBringsItToTheFront() {
        install(AMAP)
        choose(AMAP)
        AMapCarController.getInstance().jumpToHome()
        // Only broadcasts with the receive action count. One go-home request yields two of them,
        // told apart by KEY_TYPE.
        val sent = shadowOf(app).broadcastIntents.filter { it.action == "AUTONAVI_STANDARD_BROADCAST_RECV" }
        // single fails if none or several broadcasts have KEY_TYPE 10040. The one found must carry
        // DEST 0, IS_START_NAVI 0 and the map package as SOURCE_APP.
        val go = sent.single { it.getIntExtra("KEY_TYPE", 0) == 10040 }
        assertEquals(0, go.getIntExtra("DEST", -1))
        assertEquals(0, go.getIntExtra("IS_START_NAVI", -1))
        assertEquals(AMAP, go.getStringExtra("SOURCE_APP"))
        // A second broadcast, with KEY_TYPE 10045, must carry EXTRA_TYPE 1.
        assertEquals(1, sent.single { it.getIntExtra("KEY_TYPE", 0) == 10045 }.getIntExtra("EXTRA_TYPE", 0))
        // A second later the map app itself is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Idling 2 s of looper time runs the delayed launch. nextStartedActivity is read until
        // null, so every started intent is checked, not only the first.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // The list serves as the failure message, showing what was started instead.
        assertTrue(opened.toString(), opened.any { it.component?.packageName == AMAP })
    }

    @Test
    fun goToWorkWithBaiduOpensBaidusNavigationAndAnUninstalledChoiceFallsBackToAMap() {
        install(BAIDU)
        choose(BAIDU)
        // A set-up host activity exists before the request, and its controller joins started.
        top = Robolectric.buildActivity(Activity::class.java).also { started += it }.setup()
        AMapCarController.getInstance().jumpToCompany()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // The Baidu request is one URI carrying the company address keyword, bd09ll coordinates
        // and the launcher's package as src.
        assertTrue(opened.toString(), opened.any { it.dataString == "baidumap://map/navi/common?addr=company&coord_type=bd09ll&src=com.drarotia.launcher" })
        // A Baidu choice sends no broadcast with the map app's receive action.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "AUTONAVI_STANDARD_BROADCAST_RECV" })

        shadowOf(app.packageManager).deletePackage(BAIDU)
        // Once the chosen package is removed, getSource reports AMAP at once, before the looper
        // runs.
        assertEquals(AMAP, MapManager.getInstance().getSource())
        shadowOf(Looper.getMainLooper()).idle()
        // The stored plugin_map_source value is checked only after idle, once posted work has had
        // the chance to write it.
        assertEquals(AMAP, SPUtils.getInstance().getString("plugin_map_source"))
    }

    @Test
    fun aSearchWithBaiduSendsTheWholeAddress() {
        install(BAIDU)
        choose(BAIDU)
        top = Robolectric.buildActivity(Activity::class.java).also { started += it }.setup()
        AMapCarController.getInstance().search("Gate 3 & 4, Terminal #2")
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // The address contains &, #, a comma and spaces. Reading it back with getQueryParameter
        // shows it was encoded so that the whole string arrives as the query, not a piece cut at &
        // or #.
        assertTrue(opened.toString(), opened.any { it.data?.getQueryParameter("query") == "Gate 3 & 4, Terminal #2" })
    }
}
