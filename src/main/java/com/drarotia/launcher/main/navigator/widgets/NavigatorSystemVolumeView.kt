/*
 * Volume control that drives stream 14 with a navigation title on BYD devices, and the system
 * stream with a system title elsewhere. Each of the two choices calls
 * BydDeviceManager.isBydDevice() separately.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.theme.component.R

class NavigatorSystemVolumeView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : NavigatorVolumeView(
    context, set
) {

    // BYD devices expose a dedicated navigation stream (14)
    override val streamType: Int
        get() = if (BydDeviceManager.isBydDevice()) 14 else AudioManager.STREAM_SYSTEM

    init {
        // The navigation title comes from the theme component's R, and the system title from the
        // launcher's own R.
        binding.title.text = context.getString(
            if (BydDeviceManager.isBydDevice()) R.string.controller_power_volume_navigation else com.drarotia.launcher.R.string.controller_power_volume_system
        )
    }
}
