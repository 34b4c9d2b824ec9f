/*
 * Handles a radio group's check change by mode: mode 0 refreshes a SettingLightView from the
 * stored light mode, and any other mode sets a WallpaperApplyFragment's darkMode.
 */
package com.drarotia.launcher.main.settings.widget

import android.widget.RadioGroup
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment

class RadioCheckListener (
    private val target: Any,
    private val mode: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (mode) {
            // The checked id is ignored here; the view reads the mode back from UILight.
            0 -> {
                (target as SettingLightView).updateModeView(UILight.getLightMode())
            }
            else -> {
                (target as WallpaperApplyFragment).darkMode = id == target.binding.lightColor.id
            }
        }
    }
}
