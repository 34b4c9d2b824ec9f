/*
 * Tap handler that raises the wind level by one through the air-conditioner service, then
 * refreshes the element.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WindLevelUpClickListener(
  private val element: AirCondition4x2x01Element
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // A null airState ignores the tap, and so does a wind level of 10 or more; a level of 9 is
    // sent as 10.
    element.airState?.also { bean ->
      if (bean.windLevel < 10) {
        element.lifecycleScope.launch {
          // The service call and then the refresh run in that order on Dispatchers.Default, off
          // the main thread.
          withContext(Dispatchers.Default) {
            PluginAirConditionerService.adjustWindLevel(
              element.context, bean.windLevel + 1
            )
            element.updateByDelay()
          }
        }
      }
    }
  }
}
