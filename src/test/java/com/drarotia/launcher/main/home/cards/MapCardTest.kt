/*
 * Shows the map card alone in a bare FragmentActivity and checks the broadcasts it sends with
 * AMap's receive action and the activity it starts. installAmap registers the map package with a
 * launcher activity in the shadow package manager; the second test taps once before installing it
 * and expects nothing to be sent. sent returns every matching broadcast the application has sent
 * so far, so a test clears the list when it needs only the next tap's intents.
 */
package com.drarotia.launcher.main.home.cards

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map card of the WeTap home (type 22): it drives the car's AMap through AMap's broadcast protocol. */
class MapCardTest : AppTestBase() {

    /**
     * The map package that the card's intents name as SOURCE_APP and whose MainActivity is
     * expected to start.
     */
    private val amap = "com.autonavi.amapauto"
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun searchingAnAddressOnTheCardSendsItToTheMapAndOpensIt() {
        installAmap()
        val card = show()
        val field = card.requireView().findViewById<TextView>(R.id.search_ed)!!
        // The user types the address into the card's field.
        assertTrue(field.onCheckIsTextEditor())
        field.text = "Beijing South"
        tap(card, R.id.iv_search)

        // Each extra of the single broadcast becomes a map entry, so the key type, keywords and
        // source are compared in one assertion and any extra key fails it.
        assertEquals(listOf(mapOf("KEY_TYPE" to 10036, "KEYWORDS" to "Beijing South", "SOURCE_APP" to amap)),
            sent().map { it.extras!!.keySet().associateWith { k -> it.extras!!.get(k) } })
        // A second later the map app comes to the front with the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ComponentName(amap, "$amap.MainActivity"), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun homeAndCompanyAskTheMapForThePlaceThenStartGuidanceOnlyWithTheMapInstalled() {
        val card = show()
        tap(card, R.id.iv_home)
        // Before installAmap the home tap sends no broadcast with the map's action at all.
        assertEquals(emptyList<Intent>(), sent())

        installAmap()
        tap(card, R.id.iv_home)
        // Home is 1 in the place query and destination 0 in the guidance request; company is 2 and 1.
        assertEquals(listOf(10045 to 1, 10040 to 0), sent().filter { it.getIntExtra("KEY_TYPE", 0) in setOf(10045, 10040) }
            .map { it.getIntExtra("KEY_TYPE", 0) to it.getIntExtra(if (it.getIntExtra("KEY_TYPE", 0) == 10045) "EXTRA_TYPE" else "DEST", -1) })
        // Clearing the recorded broadcasts lets the company tap's intents be found with single,
        // which would fail while the home tap's were still listed.
        shadowOf(app).clearBroadcastIntents()
        tap(card, R.id.iv_biz)
        val guidance = sent().single { it.getIntExtra("KEY_TYPE", 0) == 10040 }
        assertEquals(listOf(1, 0, amap), listOf(guidance.getIntExtra("DEST", -1), guidance.getIntExtra("IS_START_NAVI", -1), guidance.getStringExtra("SOURCE_APP")))
        assertEquals(2, sent().single { it.getIntExtra("KEY_TYPE", 0) == 10045 }.getIntExtra("EXTRA_TYPE", -1))
    }

    private fun sent(): List<Intent> = shadowOf(app).broadcastIntents.filter { it.action == "AUTONAVI_STANDARD_BROADCAST_RECV" }

    private fun installAmap() {
        val pm = shadowOf(app.packageManager)
        // The package gets a MainActivity answering MAIN with LAUNCHER, the component the search
        // test expects to be started.
        pm.installPackage(PackageInfo().apply {
            packageName = amap
            applicationInfo = ApplicationInfo().apply { packageName = amap }
        })
        val main = ComponentName(amap, "$amap.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun show(): PluginMap4x2Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        return PluginMap4x2Fragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tap(card: PluginMap4x2Fragment, id: Int) {
        // letTapWindowPass runs before every click, and the idle afterwards runs what the click
        // posted, so sent sees the resulting broadcasts.
        letTapWindowPass()
        assertTrue(card.requireView().findViewById<View>(id)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
