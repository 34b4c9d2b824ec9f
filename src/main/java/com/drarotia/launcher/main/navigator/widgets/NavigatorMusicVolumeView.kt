/*
 * Volume control for the music stream; its title is set after the base class has built the layout
 * and binding.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.drarotia.launcher.R

class NavigatorMusicVolumeView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : NavigatorVolumeView(
    context, set
) {

    override val streamType: Int
        get() = AudioManager.STREAM_MUSIC

    init {
        binding.title.text = context.getString(R.string.controller_power_volume_music)
    }
}
