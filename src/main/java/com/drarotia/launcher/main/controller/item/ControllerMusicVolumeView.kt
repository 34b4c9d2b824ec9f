/*
 * Music variant of ControllerVolumeView: it sets the shared binding's icon and title to the music
 * ones and reports STREAM_MUSIC as its stream type.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.media.AudioManager.STREAM_MUSIC
import android.util.AttributeSet
import com.drarotia.launcher.R

class ControllerMusicVolumeView @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null
) : ControllerVolumeView(context, attr) {

  init {
    binding.icon.setImageResource(R.drawable.icon_controller_volume_music)
    binding.title.text = context.getString(R.string.controller_power_volume_music)
  }

  override fun streamType(): Int {
    return STREAM_MUSIC
  }
}
