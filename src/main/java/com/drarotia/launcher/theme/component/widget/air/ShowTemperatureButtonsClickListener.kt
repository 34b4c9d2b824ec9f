package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementAirCondition4201Binding

class ShowTemperatureButtonsClickListener(
  private val binding: LayoutInitThemeElementAirCondition4201Binding
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // Shows the temperature buttons and hides the wind buttons; ShowWindButtonsClickListener does the reverse, so
    // each tap leaves one pair visible.
    binding.ivTemperatureLow.setVisible(true)
    binding.ivTemperatureHigh.setVisible(true)
    binding.ivWindLow.setVisible(false)
    binding.ivWindHigh.setVisible(false)
  }
}
