package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.drarotia.launcher.R

class ControllerSystemVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ControllerVolumeView(context, attrs) {

    override fun streamType() = AudioManager.STREAM_SYSTEM

    /**
     * This block runs after the ControllerVolumeView constructor, so binding already exists here.
     * Only the icon and title are changed.
     */
    init {
        binding.apply {
            icon.setImageResource(R.drawable.icon_controller_volume_system)
            title.text = context.getString(R.string.controller_power_volume_system)
        }
    }

}
