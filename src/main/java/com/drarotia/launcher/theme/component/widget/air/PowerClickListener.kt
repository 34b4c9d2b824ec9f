/*
 * Click handler that toggles the air conditioner's power through PluginAirConditionerService,
 * running the call in the element's lifecycle coroutine scope.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService

class PowerClickListener(
  private val element: AirCondition4x2x01Element
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // A tap that isThrottled(500) flags is dropped, so rapid repeats don't each send a toggle.
    if (isThrottled(500)) {
      return
    }
    element.lifecycleScope.launch {
      PluginAirConditionerService.toggleAirConditioner(element.context)
    }
  }
}
