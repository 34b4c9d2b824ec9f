/*
 * Opens the desk settings page by route, taps the two lyric-size switches in its plugin layout,
 * and checks which switch is selected, the stored key_lyric_size and the FONT_SIZE_CHANGE
 * broadcast.
 */
package com.drarotia.launcher.service.lyricsize

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.fragment
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lyric size chosen on the desk settings page: kept for the next start, told to the plugins' lyric views. */
class LyricSizeTest : AppTestBase() {

    @Test
    fun theBigLyricChoiceIsSelectedKeptAndBroadcast() {
        val page = fragment<DeskSettingFragment>(openRoute("drarotia://launcher/setting/desk", started))
        // The bound settingPlugin view is cast to SettingPluginLayout to reach its own binding.
        val plugin = (LayoutFragmentDeskSettingBinding.bind(page.requireView()).settingPlugin as SettingPluginLayout).binding
        val app = RuntimeEnvironment.getApplication()
        // Drops broadcasts sent while the page opened, so single() finds only the one from the
        // tap.
        shadowOf(app).clearBroadcastIntents()

        tap(plugin.switchLyricSizeBig)
        assertTrue(plugin.switchLyricSizeBig.isSelected)
        assertFalse(plugin.switchLyricSizeDefault.isSelected)
        // What the next start reads (App.onCreate), and what the music plugins hear.
        assertEquals(2, SPUtils.getInstance().getInt("key_lyric_size", 1))
        val told = shadowOf(app).broadcastIntents.single { it.action == "com.drarotia.launcher.FONT_SIZE_CHANGE" }
        // The default of 0 makes a missing extra fail.
        assertEquals(2, told.getIntExtra("com.drarotia.launcher.FONT_SIZE_CHANGE", 0))

        tap(plugin.switchLyricSizeDefault)
        assertTrue(plugin.switchLyricSizeDefault.isSelected)
        assertFalse(plugin.switchLyricSizeBig.isSelected)
        // The default of 0 means the 1 must actually have been stored.
        assertEquals(1, SPUtils.getInstance().getInt("key_lyric_size", 0))
    }
}
