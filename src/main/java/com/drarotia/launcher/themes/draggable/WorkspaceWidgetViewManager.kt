/*
 * Builds workspace widget views from a theme plugin's style string and keeps a running count of
 * live widgets per kind, so shared resources can be released when the last widget of a kind is
 * gone. createCardView first raises a count through incrementStyleCount, then maps the style to a
 * concrete AbsBaseWidgetElement and hands it the plugin; a null plugin or an unmatched style
 * yields null. Only styles in fmStyles, musicStyles and digitalHumanStyles are counted, under the
 * keys "FM", "Music" and "Live2d". decrementStyleCount lowers the same counter and runs that
 * kind's cleanup when it reaches zero. The counts stay balanced only if every widget built here
 * has its style passed to decrementStyleCount when it is removed.
 */
package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.theme.component.widget.air.AirCondition4x2x01Element
import com.drarotia.launcher.theme.component.widget.app.Application7x1x01Element
import com.drarotia.launcher.theme.component.widget.audiobook.AudioBook3x1x01Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar2x2x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x2x02Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x2x03Element
import com.drarotia.launcher.theme.component.widget.calendar.Calendar3x2x04Element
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
import com.drarotia.launcher.theme.component.widget.music.Music5x1x02Element
import com.drarotia.launcher.theme.component.widget.music.Music5x2x01Element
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
import com.drarotia.launcher.u_tab_pro.widget.alipay.AlipayAntForest3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.live2d.Live2dTool
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.quick.QuickControl3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x4x01Element

/**
 * Singleton, so styleCounts is one map shared by every caller in the process; every create and
 * remove path reads and writes the same entries.
 */
object WorkspaceWidgetViewManager {

    // Number of live widgets per kind ("FM", "Music", "Live2d")
    val styleCounts = hashMapOf<String, Int>()

    /**
     * Styles counted under "FM". Counting depends only on this list, while the view that gets
     * built depends only on createCardView's when branches; the two are checked separately.
     */
    val fmStyles = listOf("Component_3x4_FM_01", "Component_5x3_FM_01", "Component_3x4_FM_02", "Component_2x2_FM_01", "Component_3x3_FM_01", "Component_4x2_FM_02", "Component_4x2_FM_01")
    /**
     * Styles counted under "Music"; as with fmStyles, membership here affects counting only, not
     * which view is built.
     */
    val musicStyles = listOf("Component_3x4_Music_01", "Component_5x3_Music_01", "Component_5x2_Music_01", "Component_5x1_Music_02", "Component_4x2_Music_02", "Component_3x4_Music_02", "Component_4x5_Music_01")

    /**
     * Styles counted under "Live2d"; when the last one is decremented, Live2dTool's state is
     * reset.
     */
    val digitalHumanStyles = listOf("Component_3x4_digitalHuman_01", "Component_4x5_digitalHuman_01")

    /**
     * createCardView matches these with `in`, so all nine styles, including the Benefit one, build
     * the same AlipayAntForest3x2x01Element. None of them appear in a counted list, so they never
     * change styleCounts.
     */
    val antForestStyles = listOf(
        "Component_2x1_Anforest_01",
        "Component_2x2_Anforest_01",
        "Component_2x3_Anforest_01",
        "Component_3x1_Anforest_01",
        "Component_3x2_Anforest_01",
        "Component_3x3_Anforest_01",
        "Component_3x4_Anforest_01",
        "Component_4x3_Anforest_01",
        "Component_4x2_Benefit_01",
    )

    /**
     * Adds one to the kind a style belongs to, and leaves the map untouched for a style in no
     * list. Example: "Component_4x2_FM_01" with no "FM" entry stores 1, and a second call stores
     * 2.
     */
    fun incrementStyleCount(style: String) {
        fun update(key: String) {
            val count = styleCounts[key] ?: 0
            // A missing key reads as 0, so the first widget stores 1. Any stored value that is not
            // positive is also replaced by 1 rather than incremented.
            styleCounts[key] = if (count > 0) count + 1 else 1
        }

        when {
            // Checks run FM, then Music, then Live2d. The lists share no entries, so this order
            // never changes which key is updated.
            fmStyles.contains(style) -> update("FM")
            musicStyles.contains(style) -> update("Music")
            digitalHumanStyles.contains(style) -> update("Live2d")
        }
    }

    /**
     * Mirror of incrementStyleCount for a removed widget: it lowers that kind's count and runs the
     * kind's cleanup when the count lands on zero. A style in no list does nothing.
     */
    fun decrementStyleCount(style: String) {
        // Releases the shared resources once the last widget of a kind is gone
        fun update(key: String, onZero: () -> Unit) {
            // Clamped at 0 so an extra decrement cannot go negative. As a result, a decrement from
            // 1, from 0 or from a missing key all store 0 and all run onZero, so a cleanup can run
            // more than once.
            val newCount = maxOf(0, (styleCounts[key] ?: 0) - 1)
            // The value is stored even when it is 0, so the key stays in the map.
            styleCounts[key] = newCount
            if (newCount == 0) onZero()
        }

        when {
            // Each branch passes its own kind's cleanup as onZero; only the branch for the list
            // holding the style runs.
            fmStyles.contains(style) -> {
                update("FM") {
                    // FM cleanup resets the radio model first, then stops playback through the
                    // RadioManager instance obtained with the App context.
                    RadioModelManager.reset()
                    RadioManager.getInstance(App.getInstance()).stopRadio()
                }
            }
            musicStyles.contains(style) -> {
                update("Music") {
                    // Music cleanup passes the key "key_select_plugin_SHOW" and the value
                    // "plugin_dismiss" to putPreferenceAndGetBus, then posts whatever it returns
                    // with postPluginShowEvent.
                    ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))
                }
            }
            digitalHumanStyles.contains(style) -> {
                update("Live2d") {
                    // Live2d cleanup sets remainSeconds to -1, clears the current model id and
                    // cancels the pending tryJob if there is one. The safe call makes a null job a
                    // no-op.
                    Live2dTool.remainSeconds = -1
                    Live2dTool.currentLive2dId = null
                    Live2dTool.tryJob?.cancel()
                }
            }
        }
    }

    /**
     * Returns a new widget view for plugin.style, configured with the plugin, or null. Each
     * element is constructed with ctx alone, and launcher is used only by the two map branches
     * that take a DrivingMode callback.
     */
    fun createCardView(ctx: Context, plugin: Theme.UserThemePlugin?, launcher: DraggableLauncher?): AbsBaseWidgetElement? {
        // Counting happens before the style is matched, so it also happens for styles that end in
        // the else branch. A null plugin counts as "style", which is in no list and changes
        // nothing. Example: for a null plugin, the count is unchanged, when(null) falls to else,
        // and the result is null.
        incrementStyleCount(plugin?.style ?: "style")
        // Branches compare exact strings, so case and suffix must match, and the first matching
        // branch wins.
        return when (plugin?.style) {
            "Component_4x2_Map_02" -> Map4x2x02Element(ctx).apply {
                // The trailing lambda is a callback handed to setThemePlugin. When run, it moves
                // the launcher to LauncherState.DrivingMode, and it does nothing if launcher or
                // its stateManager is null.
                setThemePlugin(plugin) {
                    launcher?.stateManager?.gotoState(LauncherState.DrivingMode)
                }
            }

            "Component_5x4_Map_01" -> Map5x4x01Element(ctx).apply {
                // Same DrivingMode callback as the 4x2 map branch.
                setThemePlugin(plugin) {
                    launcher?.stateManager?.gotoState(LauncherState.DrivingMode)
                }
            }

            "Component_4x5_Map_01" -> Map4x5x01Element(ctx).apply {
                // This map style gets no callback, so nothing here switches the launcher to
                // DrivingMode for it.
                setThemePlugin(plugin)
            }

            "Component_3x4_Map_02" -> Map3x4x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_Music_02" -> Music4x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_Music_03" -> Music3x4x03Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_5x2_Music_01" -> Music5x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_5x1_Music_02" -> Music5x1x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x5_Music_01" -> Music4x5x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_Music_02" -> Music3x4x02Element(ctx).apply {
                // This is the only element given a generated view id, and the id is assigned
                // before setThemePlugin runs.
                id = View.generateViewId()
                setThemePlugin(plugin)
            }

            "Component_3x3_FM_01" -> Radio3x3x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_FM_01" -> Radio4x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_FM_02" -> Radio4x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_FM_02" -> Radio3x4x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Weather_02" -> Weather2x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_Weather_01" -> Weather4x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Weather_03" -> Weather2x2x03Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_Weather_01" -> Weather3x4x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x2_Date_02" -> Calendar3x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x2_Date_03" -> Calendar3x2x03Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x2_Date_04" -> Calendar3x2x04Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Date_02" -> Calendar2x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x5_Date_01" -> Calendar4x5x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_Date_01" -> Calendar4x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_Date_02" -> Calendar4x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x3_Date_01" -> Calendar3x3x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x3_Date_02" -> Calendar3x3x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_Date_01" -> Calendar3x4x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_Information_02" -> Information3x4x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Countdown_01" -> Countdown2x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x1_Installation_02" -> Installation3x1x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x1_Audiobook_01" -> AudioBook3x1x01Element(ctx).apply {
                // This branch assigns the themePlugin property directly instead of calling
                // setThemePlugin like the others do.
                themePlugin = plugin
            }

            "Component_3x3_theme_01" -> Theme3x3x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_networkDisk_02" -> NetworkDisk2x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x3_wangyiyun_01" -> NetEaseCloudMusic3x3x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Skits_02" -> PlayLet2x2x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_Skits_03" -> PlayLet2x2x03Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_1x2_quickControl_01" -> QuickControl1x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x2_quickControl_01" -> QuickControl2x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x2_quickControl_01" -> QuickControl4x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x4_quickControl_01" -> QuickControl3x4x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_1x2_brightness_01" -> Brightness1x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_2x1_brightness_01" -> Brightness2x1x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x5_VehicleInformation_01" -> VehicleInformation4x5x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_4x5_VehicleInformation_02" -> VehicleInformation4x5x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_3x3_VehicleInformation_01", "Component_3x3_VehicleInformation_02",
            "Component_3x3_VehicleInformation_03", "Component_3x3_VehicleInformation_04",
            "Component_3x3_VehicleInformation_05", "Component_3x4_VehicleInformation_01",
            "Component_3x3_VehicleInformation_06" -> WebVehicleInformationElement(ctx).apply {
                // Seven vehicle-information styles share one WebVehicleInformationElement. Since
                // the constructor takes only ctx, the style reaches the element only through the
                // plugin passed here.
                setThemePlugin(plugin)
            }

            "Component_4x5_digitalHuman_01" -> Live2d4x5x01Element(ctx).apply {
                // Only the 4x5 digital-human style builds a view here. Its "Live2d" count was
                // already raised before the when.
                setThemePlugin(plugin)
            }

            "Component_4x2_airConditioner_01" -> AirCondition4x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_7x1_Application_01" -> Application7x1x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            "Component_5x1_Application_02" -> VoiceChat5x1x02Element(ctx).apply {
                setThemePlugin(plugin)
            }

            in antForestStyles -> AlipayAntForest3x2x01Element(ctx).apply {
                setThemePlugin(plugin)
            }

            else -> null
        }
    }
}
