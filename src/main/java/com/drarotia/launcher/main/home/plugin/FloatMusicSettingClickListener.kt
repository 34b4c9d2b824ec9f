/*
 * Toggles the floating music settings list. Mode 0 shows it and any other mode hides it, so
 * opening and closing each need their own instance.
 */
package com.drarotia.launcher.main.home.plugin

import android.view.View
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding

class FloatMusicSettingClickListener(private val binding: LayoutFloatMusicBinding, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                binding.rvSetting.show()
            }
            else -> {
                binding.rvSetting.hide()
            }
        }
    }
}
