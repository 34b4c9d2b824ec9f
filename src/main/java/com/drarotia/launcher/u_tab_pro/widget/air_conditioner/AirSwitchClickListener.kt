/*
 * Routes taps on the air-conditioner switch: it opens air conditioning through Utils when
 * PluginService has the air package configured, and otherwise shows a not-supported toast.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.PluginService

class AirSwitchClickListener(
    private val element: AirCondition3x4x02Element
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Drops the tap whenever isThrottled(500) reports true.
        if (isThrottled(500)) return
        if (PluginService.airPackageConfigured) {
            Utils.openAirConditioning(element.context)
        } else {
            ToastUtils.showShort(element.context.getString(R.string.device_not_supported))
        }
    }
}
