/*
 * Drives the launcher's map cards and map plugin with the broadcasts a chosen map app sends, and
 * checks what they display. Each test first installs and selects the AMAP package and runs the
 * app's post-agreement setup, so that the launcher listens for those broadcasts. Only then is a
 * card or fragment put on screen and a broadcast sent. amapSends delivers one broadcast and drains
 * the main looper, so every assertion after it sees the views after the launcher has handled the
 * update.
 */
package com.drarotia.launcher.map

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** AMap's guidance broadcasts (turn, distance, roads) shown on the home's map card, and cleared when guidance ends. */
class AMapGuidanceTest : AppTestBase() {

    /**
     * Read afresh on each access and cast to App, the class that offers initAfterAgreement.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * The same package name MapNavigationTest uses, so both tests install and select the same map
     * app.
     */
    private val amap = MapNavigationTest.AMAP

    private fun amapSends(vararg extras: Pair<String, Any>) {
        app.sendBroadcast(Intent("AUTONAVI_STANDARD_BROADCAST_SEND").apply {
            // Only Int and String values are accepted: Ints go in as int extras, and any other
            // type fails the String cast with ClassCastException.
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as String) }
        })
        // Robolectric delivers the broadcast through the main looper, so idling it here runs the
        // receiver before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** AMap installed and chosen; the user has agreed to the privacy terms: the launcher listens to AMap. */
    private fun amapChosenAndHeard() {
        val pm = shadowOf(app.packageManager)
        // The package needs both an installed PackageInfo and a MainActivity with a MAIN/LAUNCHER
        // filter before the package manager treats it as a launchable app.
        pm.installPackage(PackageInfo().apply { packageName = amap; applicationInfo = ApplicationInfo().apply { packageName = amap } })
        pm.addActivityIfNotPresent(ComponentName(amap, "$amap.MainActivity"))
        pm.addIntentFilterForActivity(ComponentName(amap, "$amap.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The source is selected before initAfterAgreement, giving the state the method's comment
        // describes: installed, then chosen, then agreed.
        MapManager.getInstance().setSource(amap)
        app.initAfterAgreement()
    }

    @Test
    fun aGuidanceUpdateShowsOnTheMapCardAndTheEndOfGuidanceClearsIt() {
        amapChosenAndHeard()
        // The draggable home's 4x2 map card, on screen.
        val plugin = Theme.UserThemePlugin.newBuilder().setId(1).setStyle("Component_4x2_Map_02").setSizeW(4).setSizeH(2).build()
        // The controller is kept in started, the list inherited from AppTestBase.
        // setup().visible() gives the card a window to attach to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        // createCardView builds the card from the plugin's style and size. The !! fails the test
        // at once if no card is made for this style.
        val card = WorkspaceWidgetViewManager.createCardView(activity, plugin, null)!!
        activity.setContentView(FrameLayout(activity).apply { addView(card) })
        // Lets the card's posted layout and setup run before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // group_navigation holds the guidance part of the card. Its visibility is what the two
        // broadcasts switch.
        val guidance = card.findViewById<View>(R.id.group_navigation)!!
        // Reads a TextView's current text from the card. A missing id fails here with a null error
        // rather than as a text mismatch.
        fun text(id: Int) = card.findViewById<TextView>(id)!!.text.toString()

        // Turn left into the next road in 300 m, 2.5 of 10 km left.
        amapSends("KEY_TYPE" to 10001, "ICON" to 2, "SEG_REMAIN_DIS" to 300, "CUR_ROAD_NAME" to "Xidan Street",
            "NEXT_ROAD_NAME" to "Changan Avenue", "ROUTE_REMAIN_DIS" to 2500, "ROUTE_ALL_DIS" to 10000)
        // The update with KEY_TYPE 10001 makes the guidance group visible.
        assertEquals(View.VISIBLE, guidance.visibility)
        // SEG_REMAIN_DIS 300 is split into a number view ("300") and a unit view ("m"). The
        // description is map_turn_left formatted with NEXT_ROAD_NAME, not with CUR_ROAD_NAME.
        assertEquals(listOf("300", "m", app.getString(R.string.map_turn_left, "Changan Avenue")),
            listOf(text(R.id.tv_distance), text(R.id.tv_distance_unit), text(R.id.tv_description)))

        // AMap reports that guidance ended (state 9).
        amapSends("KEY_TYPE" to 10019, "EXTRA_STATE" to 9)
        // The group becomes GONE, not INVISIBLE, so it no longer takes space on the card.
        assertEquals(View.GONE, guidance.visibility)
    }

    @Test
    fun theLargeMapCardsArrivalIsNowPlusTheRoutesTimeLeft() {
        amapChosenAndHeard()
        // The draggable home's 4x5 map card, on screen.
        val plugin = Theme.UserThemePlugin.newBuilder().setId(1).setStyle("Component_4x5_Map_01").setSizeW(4).setSizeH(5).build()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val card = WorkspaceWidgetViewManager.createCardView(activity, plugin, null)!!
        activity.setContentView(FrameLayout(activity).apply { addView(card) })
        shadowOf(Looper.getMainLooper()).idle()

        // Ten minutes of a one-hour route are left: the arrival is ten minutes from now.
        amapSends("KEY_TYPE" to 10001, "ICON" to 2, "SEG_REMAIN_DIS" to 300, "CUR_ROAD_NAME" to "Xidan Street",
            "NEXT_ROAD_NAME" to "Changan Avenue", "ROUTE_REMAIN_DIS" to 2500, "ROUTE_ALL_DIS" to 10000,
            "ROUTE_REMAIN_TIME" to 600, "ROUTE_ALL_TIME" to 3600)
        // ROUTE_REMAIN_TIME 600 s becomes 600,000 ms added to the current clock and formatted as
        // HH:mm. For example, a clock reading of 14:05 gives 14:15.
        assertEquals(Utils.formatDate(Date(System.currentTimeMillis() + 600_000), "HH:mm"),
            card.findViewById<TextView>(R.id.tv_reach_timer)!!.text.toString())
    }

    @Test
    fun theMapPluginsRouteBarShowsTheRemainingShareFromTheFirstUpdate() {
        amapChosenAndHeard()
        // The home's map plugin (HomePluginContainer's "MapPlugin"), on screen.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val page = AMapNormalPluginFragment()
        // commitNow attaches the fragment synchronously, so its view and binding exist before the
        // first broadcast arrives.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        amapSends("KEY_TYPE" to 10001, "ICON" to 2, "SEG_REMAIN_DIS" to 300, "CUR_ROAD_NAME" to "Xidan Street",
            "NEXT_ROAD_NAME" to "Changan Avenue", "ROUTE_REMAIN_DIS" to 2500, "ROUTE_ALL_DIS" to 10000)
        // 2.5 of 10 km left: a quarter of the bar.
        assertEquals(listOf(2500, 10000), listOf(page.binding.process.progress, page.binding.process.max))
    }
}
