/*
 * Builds the on-screen card for one workspace widget. WidgetCardView takes a WidgetItemInfo, reads
 * the style string from its plugin and creates the matching element view. It hands the plugin to
 * that element and adds the element as a full-size child, inset by the margins from a
 * MarginProvider. Each call first stores the item as the view's tag and reports the style to
 * WorkspaceWidgetViewManager.incrementStyleCount. Styles are matched by a chain of exact string
 * comparisons plus one lookup in WorkspaceWidgetViewManager.antForestStyles, and anything
 * unmatched gets a plain styled text view. Two map styles also get a callback that moves the
 * launcher's state manager to DrivingMode.
 */
package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.drarotia.launcher.theme.component.widget.air.AirCondition4x2x01Element
import com.drarotia.launcher.theme.component.widget.app.Application7x1x01Element
import com.drarotia.launcher.theme.component.widget.audiobook.AudioBook3x1x01Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar2x2x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x2x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x2x03Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x3x01Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x3x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar4x2x01Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar4x2x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar4x5x01Element
import com.drarotia.launcher.theme.component.widget.control.Brightness1x2x01Element
import com.drarotia.launcher.theme.component.widget.control.Brightness2x1x01Element
import com.drarotia.launcher.theme.component.widget.control.QuickControl1x2x01Element
import com.drarotia.launcher.theme.component.widget.control.QuickControl2x2x01Element
import com.drarotia.launcher.theme.component.widget.control.QuickControl4x2x01Element
import com.drarotia.launcher.theme.component.widget.countdown.Countdown2x2x01Element
import com.drarotia.launcher.theme.component.widget.information.Information3x4x02Element
import com.drarotia.launcher.theme.component.widget.installation.Installation3x1x02Element
import com.drarotia.launcher.theme.component.widget.live2d.Live2d4x5x01Element
import com.drarotia.launcher.theme.component.widget.map.Map4x2x02Element
import com.drarotia.launcher.theme.component.widget.map.Map4x5x01Element
import com.drarotia.launcher.theme.component.widget.map.Map5x4x01Element
import com.drarotia.launcher.theme.component.widget.music.Music3x4x03Element
import com.drarotia.launcher.theme.component.widget.music.Music4x2x02Element
import com.drarotia.launcher.theme.component.widget.music.Music4x5x01Element
import com.drarotia.launcher.theme.component.widget.music.NetEaseCloudMusic3x3x01Element
import com.drarotia.launcher.theme.component.widget.networkdisk.NetworkDisk2x2x02Element
import com.drarotia.launcher.theme.component.widget.playlet.PlayLet2x2x02Element
import com.drarotia.launcher.theme.component.widget.playlet.PlayLet2x2x03Element
import com.drarotia.launcher.theme.component.widget.radio.Radio3x3x01Element
import com.drarotia.launcher.theme.component.widget.radio.Radio4x2x01Element
import com.drarotia.launcher.theme.component.widget.radio.Radio4x2x02Element
import com.drarotia.launcher.theme.component.widget.theme.Theme3x3x01Element
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformation4x5x01Element
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformation4x5x02Element
import com.drarotia.launcher.theme.component.widget.vehicle.WebVehicleInformationElement
import com.drarotia.launcher.theme.component.widget.voice.VoiceChat5x1x02Element
import com.drarotia.launcher.theme.component.widget.weather.Weather2x2x02Element
import com.drarotia.launcher.theme.component.widget.weather.Weather2x2x03Element
import com.drarotia.launcher.theme.component.widget.weather.Weather4x2x01Element
import com.drarotia.launcher.themes.draggable.model.data.WidgetItemInfo
import com.drarotia.launcher.u_tab_pro.widget.alipay.AlipayAntForest3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.quick.QuickControl3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x4x01Element

class WidgetCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WorkspaceItemView(context, attrs, defStyleAttr) {

    /**
     * Resolved once, at construction, from the Context. The cast to the non-null DraggableLauncher
     * type throws if the lookup yields null or another activity type, so this view can only be
     * created where the Context leads to a DraggableLauncher. Only the two map branches below use
     * it.
     */
    val launcher = context.findLauncherActivity(context) as DraggableLauncher

    /**
     * Returns the constant 1 for every widget card, overriding the WorkspaceItemView hook. The
     * value is the same whichever element the card ends up holding.
     */
    override fun getViewType(): Int = 1

    /**
     * Fills the card from widgetItem. Nothing is removed first, so a second call adds another
     * element on top of the first and counts the style again. Call it once per card.
     */
    fun addWidgetView(widgetItem: WidgetItemInfo, margin: MarginProvider) {
        // Storing the item as the view tag lets code that holds only the view get its
        // WidgetItemInfo back through getTag(). The tag is set before any element is built, so it
        // is in place even when the placeholder branch is taken.
        tag = widgetItem
        // The style is counted before matching, so unmatched styles are counted too. When plugin
        // or its style is null, the literal "style" is passed instead. For example, a null plugin
        // counts under "style", while "Component_2x2_Date_02" counts under that exact string.
        WorkspaceWidgetViewManager.incrementStyleCount(widgetItem.plugin?.style ?: "style")
        // Branches are tried top to bottom and the first true condition wins. When plugin is null,
        // plugin?.style is null and fails every equality test. The type of cardView is inferred as
        // the common supertype of all branch results, which addView takes as a View.
        val cardView =
            when {
                // Only this branch and the 5x4 map branch pass a trailing lambda to
                // setThemePlugin. The lambda captures launcher and runs
                // gotoState(LauncherState.DrivingMode) only when the element invokes it; the card
                // itself never calls it.
                widgetItem.plugin?.style == "Component_4x2_Map_02" -> {
                    Map4x2x02Element(context).apply {
                        this.setThemePlugin(widgetItem.plugin) {
                            launcher.stateManager.gotoState(LauncherState.DrivingMode)
                        }
                    }
                }

                // Same callback as the 4x2 map branch. The 4x5 and 3x4 map variants below get the
                // plugin with no callback, so this card gives them no path to DrivingMode.
                widgetItem.plugin?.style == "Component_5x4_Map_01" -> {
                    Map5x4x01Element(context).apply {
                        this.setThemePlugin(widgetItem.plugin) {
                            launcher.stateManager.gotoState(LauncherState.DrivingMode)
                        }
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_Map_01" -> {
                    Map4x5x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                // Map3x4x02Element comes from the u_tab_pro package rather than theme.component.
                // So do Music3x4x02Element, Radio3x4x02Element, Weather3x4x01Element,
                // Calendar3x4x01Element, QuickControl3x4x01Element and the set-matched element.
                // The matching rule is the same for both packages.
                widgetItem.plugin?.style == "Component_3x4_Map_02" -> {
                    Map3x4x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_Music_02" -> {
                    Music4x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_Music_03" -> {
                    Music3x4x03Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_Music_01" -> {
                    Music4x5x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_Music_02" -> {
                    Music3x4x02Element(context).apply {
                        // This is the only branch that assigns an id. View.generateViewId()
                        // returns a fresh non-zero id that does not clash with build-generated
                        // resource ids. It is set before setThemePlugin, so the element already
                        // has its id when the plugin is applied.
                        id = View.generateViewId()
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x3_FM_01" -> {
                    Radio3x3x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_FM_01" -> {
                    Radio4x2x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_FM_02" -> {
                    Radio4x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_FM_02" -> {
                    Radio3x4x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Weather_02" -> {
                    Weather2x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_Weather_01" -> {
                    Weather4x2x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Weather_03" -> {
                    Weather2x2x03Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_Weather_01" -> {
                    Weather3x4x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x2_Date_02" -> {
                    Calendar3x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x2_Date_03" -> {
                    Calendar3x2x03Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Date_02" -> {
                    Calendar2x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_Date_01" -> {
                    Calendar4x5x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_Date_01" -> {
                    Calendar4x2x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_Date_02" -> {
                    Calendar4x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x3_Date_01" -> {
                    Calendar3x3x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x3_Date_02" -> {
                    Calendar3x3x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_Date_01" -> {
                    Calendar3x4x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_Information_02" -> {
                    Information3x4x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Countdown_01" -> {
                    Countdown2x2x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x1_Installation_02" -> {
                    Installation3x1x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x1_Audiobook_01" -> {
                    AudioBook3x1x01Element(context).apply {
                        // Assigns the themePlugin property, which goes through that property's
                        // setter, rather than calling setThemePlugin as every other element branch
                        // does.
                        themePlugin = widgetItem.plugin
                    }
                }

                widgetItem.plugin?.style == "Component_3x3_theme_01" -> {
                    Theme3x3x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_networkDisk_02" -> {
                    NetworkDisk2x2x02Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x3_wangyiyun_01" -> {
                    NetEaseCloudMusic3x3x01Element(context).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Skits_02" -> {
                    PlayLet2x2x02Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_Skits_03" -> {
                    PlayLet2x2x03Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_1x2_quickControl_01" -> {
                    QuickControl1x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x2_quickControl_01" -> {
                    QuickControl2x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_quickControl_01" -> {
                    QuickControl4x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_3x4_quickControl_01" -> {
                    QuickControl3x4x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_1x2_brightness_01" -> {
                    Brightness1x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_2x1_brightness_01" -> {
                    Brightness2x1x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_VehicleInformation_01" -> {
                    VehicleInformation4x5x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_VehicleInformation_02" -> {
                    VehicleInformation4x5x02Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                // Seven styles share WebVehicleInformationElement: one 3x4 and six 3x3. The
                // element receives the full plugin, and the plugin's style field is the only thing
                // here that tells these variants apart. Adding another variant means adding
                // another equality test to this condition.
                widgetItem.plugin?.style == "Component_3x4_VehicleInformation_01" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_01" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_02" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_03" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_04" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_05" ||
                        widgetItem.plugin?.style == "Component_3x3_VehicleInformation_06" -> {
                    WebVehicleInformationElement(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x5_digitalHuman_01" -> {
                    Live2d4x5x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_4x2_airConditioner_01" -> {
                    AirCondition4x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                widgetItem.plugin?.style == "Component_7x1_Application_01" -> {
                    Application7x1x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                // The style string names an Application component, but the element built is
                // VoiceChat5x1x02Element. The mapping works by exact string only, so renaming
                // either side changes which view appears.
                widgetItem.plugin?.style == "Component_5x1_Application_02" -> {
                    VoiceChat5x1x02Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                // Tests membership in WorkspaceWidgetViewManager.antForestStyles. This test comes
                // after all the exact matches, so a style that also appears in an earlier branch
                // is built by that earlier branch instead.
                widgetItem.plugin?.style in WorkspaceWidgetViewManager.antForestStyles -> {
                    AlipayAntForest3x2x01Element(
                        context
                    ).apply {
                        setThemePlugin(widgetItem.plugin)
                    }
                }

                else -> {
                    // Placeholder for unknown or missing widget styles
                    AppCompatTextView(context).apply {
                        // The placeholder is only styled: text 15 scaled pixels (the unit
                        // setTextSize(float) uses), centered, black on white. Because it is added
                        // full size below, an unmatched style shows as a white card filling the
                        // slot minus the margins.
                        textSize = 15f
                        setTextColor(Color.BLACK)
                        gravity = Gravity.CENTER
                        setBackgroundColor(Color.WHITE)
                    }
                }
            }

        // With these match-parent FrameLayout params, the child fills the card in both directions
        // minus the margins. For example, on a 300x200 px card with a margin of 8 on every side,
        // the element is laid out at 284x184 px, offset 8 px from the top-left corner.
        addView(cardView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Each side is copied separately from MarginProvider, and FrameLayout reads margins as
            // pixels. Uneven values, such as left 0 and right 16, narrow the element by 16 px and
            // shift its center 8 px to the left.
            leftMargin = margin.left
            topMargin = margin.top
            rightMargin = margin.right
            bottomMargin = margin.bottom
        })
    }

}
