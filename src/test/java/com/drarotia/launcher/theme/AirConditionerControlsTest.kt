package com.drarotia.launcher.theme

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.homePage
import com.drarotia.launcher.install
import com.drarotia.launcher.live2d.theme.Live2dThemeFragment
import com.drarotia.launcher.live2d.theme.widget.AirConditionerPanelView
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.startedActivities
import com.drarotia.launcher.tap
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition3x4x02Element
import com.drarotia.launcher.waitFor
import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The air-conditioner controls reach the air-conditioner service. Off a BYD head unit and without car
 * access the service can only hand the power switch to the climate app the server's plugin list names
 * (installed here), so that is what a tap shows; temperature and wind steps need a BYD unit's state.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AirConditionerControlsTest : AppTestBase() {

    @Before
    fun climateApp() {
        install("com.example.carclimate", "Car Climate")
        // What the start does (MainActivity) with the plugin's package saved.
        SPUtils.getInstance().put("key_air_package_name", "com.example.carclimate")
        PluginService.initAirConditionConfig()
    }

    override fun activitiesEnded() {
        // Set once per process by the plugin list.
        PluginService.airPackageConfigured = false
    }

    private fun opensClimateApp(button: View): Boolean {
        startedActivities()
        tap(button)
        val seen = mutableListOf<Intent>()
        return waitFor { seen.addAll(startedActivities()); seen.any { it.component?.packageName == "com.example.carclimate" } }
    }

    @Test
    fun uTabProsAirCardsPowerAndSystemControlReachTheClimate() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
        val plugin = Theme.UserThemePlugin.newBuilder().setId(1).setStyle("Component_3x4_airConditioner_02").setSizeW(3).setSizeH(4).build()
        val card = home.createWidgetContainer(plugin).also { home.setContentView(it) }
            .findViewById<ViewGroup>(R.id.widget_component)!!.getChildAt(0) as AirCondition3x4x02Element
        assertTrue(opensClimateApp(card.binding.clPowerSwitch))
        assertTrue(opensClimateApp(card.binding.clSystemControl))
    }

    @Test
    fun live2dTheme1sClimatePanelPowerSwitchReachesTheClimate() {
        runBlocking(Dispatchers.IO) { PlusOneResourceDatabaseProvider.database.value.clearAllTables() }
        HomeThemeService.getInstance().setCurTheme("live2d_launcher_1")
        val page = homePage<Live2dThemeFragment>(openHome(PlusOneXThemeContainerActivity::class.java, started))
        tap(page.requireView().findViewById<View>(R.id.icon_air_conditioner)!!)
        val panel = page.requireView().findViewById<AirConditionerPanelView>(R.id.air_conditioner_panel)!!
        assertTrue(opensClimateApp(panel.binding.powerSwitch))
    }
}
