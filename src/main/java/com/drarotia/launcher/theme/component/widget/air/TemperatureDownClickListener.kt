/*
 * Tap handler that lowers the set temperature through decreaseTemperature, running in the
 * element's lifecycle scope.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class TemperatureDownClickListener(
  private val element: AirCondition4x2x01Element
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // A null airState ignores the tap, and so does a temperature of 10 or less; 11 still steps
    // down.
    element.airState?.also { bean ->
      if (bean.temperature > 10) {
        element.lifecycleScope.launch {
          decreaseTemperature(element, bean)
        }
      }
    }
  }
}
