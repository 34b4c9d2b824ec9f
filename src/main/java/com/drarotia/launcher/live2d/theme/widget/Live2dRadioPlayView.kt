/*
 * A compact radio player panel: its buttons send previous, next, play/pause and favorite commands
 * to the RadioManager singleton, and it redraws itself from three observed RadioModelManager
 * values. Listeners and observers are set up in onAttachedToWindow, not in init. The cached
 * radioInfo gates the station controls, and while it is null the play button opens the radio
 * detail route instead. Each click first checks isThrottled(500).
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dRadioPlayBinding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

class Live2dRadioPlayView(
  context: Context,
  attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  private val binding = ViewLive2dRadioPlayBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Latest value from radioInfoCopy; null means no station is loaded, so the previous, next and
   * favorite clicks do nothing.
   */
  private var radioInfo: RadioInfo? = null

  override fun init() {

  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setOnTouchListener(ConsumingTouchListener(1))
    val radioManager = RadioManager.getInstance(context)
    binding.ivPrev.setOnClickListener {
      if (isThrottled(500).not()) {
        if (radioInfo != null) {
          radioManager.playPrevious()
        }
      }
    }
    binding.ivNext.setOnClickListener {
      if (isThrottled(500).not()) {
        if (radioInfo != null) {
          radioManager.playNext()
        }
      }
    }
    // Unlike the other station controls, play still does something without a station: it navigates
    // to the detail screen so the user can pick one.
    binding.ivPlay.setOnClickListener {
      if (isThrottled(500).not()) {
        when {
          radioInfo != null -> {
            radioManager.playOrPause()
          }
          else -> navigationV2("drarotia://launcher/radio/detail")
        }
      }
    }
    binding.ivCollect.setOnClickListener {
      if (isThrottled(500).not()) {
        if (radioInfo != null) {
          radioManager.toggleFavoriteRadio()
        }
      }
    }
    binding.ivCover.setOnClickListener {
      if (isThrottled(500).not()) {
        navigationV2("drarotia://launcher/radio/detail")
      }
    }
    binding.ivFlag.setOnClickListener {
      if (isThrottled(500).not()) {
        context.navigationV2(
          "drarotia://launcher/plugin/app/select",
          bundleOf("key_type" to "music")
        )
      }
    }
    RadioModelManager.radioInfoCopy.observe(this) {
      radioInfo = it
      when {
        it != null -> {
          binding.ivCover.load(it.radioCover, 10) {
            error(R.drawable.svg_radio_default)
          }
          binding.mtTitle.text = it.radioTitle
          binding.mtDesc.text = it.playbillTitle
          // Disables the buttons at the ends of the list, e.g. firstRadio true disables ivPrev.
          binding.ivPrev.isEnabled = it.firstRadio.not()
          binding.ivNext.isEnabled = it.lastRadio.not()
          binding.ivCollect.isSelected = it.isFavorite == 1
        }
        else -> {
          // The null branch resets every field and re-enables both arrows, so a disabled state
          // left from a first or last station does not stay.
          binding.ivCover.setImageResource(R.drawable.svg_radio_default)
          binding.mtTitle.text = context.getString(R.string.no_info_available)
          binding.mtDesc.text = ""
          binding.ivCollect.isSelected = false
          binding.ivPrev.isEnabled = true
          binding.ivNext.isEnabled = true
        }
      }
    }
    RadioModelManager.isPlayingCopy.observe(this) {
      binding.ivPlay.setImageResource(if (it) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
    }
    // Both this observer and the radioInfoCopy observer write ivCollect.isSelected, so whichever
    // emits last decides the shown state.
    RadioModelManager.isCollectedCopy.observe(this) {
      binding.ivCollect.isSelected = it
    }
  }

}
