/*
 * Tap handler that raises the set temperature through increaseTemperature, running in the
 * element's lifecycle scope.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class TemperatureUpClickListener(
  private val element: AirCondition4x2x01Element
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // A null airState ignores the tap, and so does a temperature of 32 or more; 31 still steps up.
    element.airState?.also { bean ->
      if (bean.temperature < 32) {
        element.lifecycleScope.launch {
          increaseTemperature(element, bean)
        }
      }
    }
  }
}
