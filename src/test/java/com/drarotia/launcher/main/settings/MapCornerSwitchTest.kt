/*
 * Robolectric test of the desk settings' plugin panel. With location granted, it opens the desk
 * route and reaches the SettingPluginLayout binding. It turns the corner switch on, picks the dark
 * colour, and checks FloatAmapCornerService's state and colorMode and the two preference keys.
 */
package com.drarotia.launcher.main.settings

import android.Manifest
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.fragment
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The desk settings' Plugins panel: the map corner switch and its colour mode, kept for the next start. */
class MapCornerSwitchTest : AppTestBase() {

    @Test
    fun theCornerSwitchWithLocationTurnsTheCornersOnAndOpensTheirColourChoice() {
        // Granted first because the test's name ties turning the corners on to having location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = openRoute("drarotia://launcher/setting/desk", started)
        val plugins = (LayoutFragmentDeskSettingBinding.bind(fragment<DeskSettingFragment>(host).requireView()).settingPlugin as SettingPluginLayout).binding
        val corner = FloatAmapCornerService.getInstance()
        // The colour choice stays disabled while the switch is off.
        assertFalse(plugins.switchFloatAmapCornerDark.isEnabled)

        plugins.floatAmapCornerSwitch.performClick()
        assertEquals(true, corner.state.value)
        // The colour choices open with the switch; the user picks dark.
        assertTrue(plugins.switchFloatAmapCornerDark.isEnabled)
        tap(plugins.switchFloatAmapCornerDark)
        // Dark is colour mode 2 in both the service and the saved preference.
        assertEquals(2, corner.colorMode.value)
        // What the next start (App.onCreate) reads back.
        assertTrue(SPUtils.getInstance().getBoolean("key_float_amap_corner_state"))
        assertEquals(2, SPUtils.getInstance().getInt("key_float_amap_corner_color_mode"))
    }
}
