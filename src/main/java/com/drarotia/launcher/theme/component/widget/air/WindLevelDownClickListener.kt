/*
 * Tap handler that lowers the wind level through decreaseWindLevel, running in the element's
 * lifecycle scope.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class WindLevelDownClickListener(
  private val element: AirCondition4x2x01Element
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isThrottled(500)) {
      return
    }
    // A null airState ignores the tap, and so does a wind level of 0; 1 still steps down.
    element.airState?.also { bean ->
      if (bean.windLevel > 0) {
        element.lifecycleScope.launch {
          decreaseWindLevel(element, bean)
        }
      }
    }
  }
}
