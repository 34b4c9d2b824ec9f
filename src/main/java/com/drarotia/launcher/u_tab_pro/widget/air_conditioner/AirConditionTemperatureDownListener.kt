/*
 * On tap, passes the throttle and null-state checks, then launches
 * element.lowerTemperatureAndRefresh in the element's lifecycleScope with the state read at click
 * time.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class AirConditionTemperatureDownListener(
    private val element: AirCondition2x2x02Element,
    private val sourceBean: ElementSourceBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isThrottled(500)) return
        val state = element.state ?: return
        // At 10 or below nothing happens; at 11 the call goes ahead.
        if (state.temperature <= 10) return
        element.lifecycleScope.launch { element.lowerTemperatureAndRefresh(sourceBean, state) }
    }

}
