package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementAirCondition4201Binding

class ShowWindButtonsClickListener(
  private val binding: LayoutInitThemeElementAirCondition4201Binding
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // Mirror of ShowTemperatureButtonsClickListener: hides the temperature buttons and shows the wind buttons, leaving only
    // the wind pair visible.
    binding.ivTemperatureLow.setVisible(false)
    binding.ivTemperatureHigh.setVisible(false)
    binding.ivWindLow.setVisible(true)
    binding.ivWindHigh.setVisible(true)
  }
}
