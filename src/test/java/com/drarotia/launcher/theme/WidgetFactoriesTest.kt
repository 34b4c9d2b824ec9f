/*
 * Checks which card class each theme widget style produces, in both card factories. Each factory
 * gets a table from style to expected class, and each entry is asserted with the style as the
 * failure message, so a broken mapping names its style. Styles a factory does not know give no
 * card: null from createCardView, or an empty widget_component from createWidgetContainer. A last
 * test gives the two U-tab-pro map cards unreadable theme colours and checks that their hint text
 * keeps its default colour.
 */
package com.drarotia.launcher.theme

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.theme.component.widget.music.Music3x4x03Element
import com.drarotia.launcher.theme.component.widget.music.NetEaseCloudMusic3x3x01Element
import com.drarotia.launcher.theme.component.widget.playlet.PlayLet2x2x02Element
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformation4x5x01Element
import com.drarotia.launcher.theme.component.widget.vehicle.WebVehicleInformationElement
import com.drarotia.launcher.theme.component.widget.weather.Weather4x2x01Element
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.alipay.AlipayAntForest3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.installation.Installation3x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map4x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.navigation_bar.NavigationBarElement
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x4x01Element
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The card factories: a theme widget's style picks its card, in the draggable launcher
 * (WorkspaceWidgetViewManager.createCardView) and in the U-tab-pro homes (createWidgetContainer).
 */
class WidgetFactoriesTest : AppTestBase() {

    /**
     * The application is wrapped in its own theme, so cards built without an activity can still
     * inflate layouts that read theme attributes. A fresh wrapper is made on every read.
     */
    private val context get() = RuntimeEnvironment.getApplication().let { ContextThemeWrapper(it, it.applicationInfo.theme) }

    /**
     * The size is fixed at 3x4 for every style. What is checked is what the style string alone
     * selects.
     */
    private fun plugin(style: String) = Theme.UserThemePlugin.newBuilder().setId(1).setStyle(style).setSizeW(3).setSizeH(4).build()

    @Test
    fun theDraggableLauncherBuildsTheCardOfEachStyleAndNoneForAnUnknownOne() {
        val cards = mapOf(
            "Component_4x2_Weather_01" to Weather4x2x01Element::class.java,
            "Component_3x4_Music_03" to Music3x4x03Element::class.java,
            // A U-tab-pro card serves this style here too.
            "Component_3x4_Weather_01" to Weather3x4x01Element::class.java,
            // The web vehicle card serves each of the 3x3 vehicle styles.
            "Component_3x3_VehicleInformation_04" to WebVehicleInformationElement::class.java,
            "Component_2x2_Anforest_01" to AlipayAntForest3x2x01Element::class.java,
            // Cards whose layouts hold the views their bindings take.
            "Component_2x2_Skits_02" to PlayLet2x2x02Element::class.java,
            "Component_3x3_wangyiyun_01" to NetEaseCloudMusic3x3x01Element::class.java,
            "Component_4x5_VehicleInformation_01" to VehicleInformation4x5x01Element::class.java,
        )
        for ((style, card) in cards) {
            val view = WorkspaceWidgetViewManager.createCardView(context, plugin(style), null)
            // A null card fails here too, because its class is compared with the expected one.
            assertEquals(style, card, view?.javaClass)
        }
        // A style of another home (the server lists some) gives no card, so PluginCardView adds none.
        assertNull(WorkspaceWidgetViewManager.createCardView(context, plugin("style_1_4"), null))
    }

    @Test
    fun uTabProWrapsTheCardOfEachStyleAndLeavesAnUnknownStyleEmpty() {
        // The U-tab-pro factory is an extension on an activity, so a visible AppCompatActivity
        // hosts each container.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
        // Each container is shown on the home: some cards take their views when attached.
        fun element(style: String) = home.createWidgetContainer(plugin(style)).also { home.setContentView(it) }
            .findViewById<ViewGroup>(R.id.widget_component)?.takeIf { it.childCount > 0 }?.getChildAt(0)
        val cards = mapOf(
            "Component_3x4_Weather_01" to Weather3x4x01Element::class.java,
            "Component_3x1_Installation_01" to Installation3x1x01Element::class.java,
            "Component_3x2_Anforest_01" to AlipayAntForest3x2x01Element::class.java,
            "Component_3x4_airConditioner_02" to AirCondition3x4x02Element::class.java,
            "Component_4x2_Map_01" to Map4x2x01Element::class.java,
            "Component_960x48_NavigationBar_01" to NavigationBarElement::class.java,
        )
        // Each style replaces the previous container as the activity's content, so exactly one
        // card is attached at a time.
        for ((style, card) in cards) assertEquals(style, card, element(style)?.javaClass)
        // A style the U-tab-pro homes have no card for: an empty container.
        assertNull(element("Component_4x2_Weather_01"))
    }

    @Test
    fun uTabProMapCardsKeepTheirOwnColoursForAThemeColourTheyCannotRead() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { started += it }.setup().visible().get()
        // The two map layouts name their hint view differently, so each style is paired with its
        // own id.
        for ((style, hint) in mapOf("Component_5x3_Map_01" to R.id.tv_default_hint_1, "Component_3x4_Map_01" to R.id.tv_default_hint1)) {
            // Builds a new container each call, shows it, idles the looper so the card applies its
            // style, then reads the hint's text colour.
            fun hintColour(styleContent: String) = home.createWidgetContainer(plugin(style).toBuilder().setResourceStyleContent(styleContent).build())
                .also { home.setContentView(it); shadowOf(Looper.getMainLooper()).idle() }
                .findViewById<TextView>(hint)!!.currentTextColor
            // "#12" is neither #RRGGBB nor #AARRGGBB, so it cannot be read as a colour. Its result
            // must equal the one with no style content, which is the card's default colour.
            assertEquals(style, hintColour(""), hintColour("""{"fontColor01":"#12","fontColor02":"#12"}"""))
        }
    }
}
