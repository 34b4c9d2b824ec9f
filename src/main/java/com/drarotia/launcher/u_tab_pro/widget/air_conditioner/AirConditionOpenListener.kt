/*
 * Handles taps on the widget: a tap is dropped while isThrottled(500) is true, otherwise
 * PluginService.airPackageConfigured picks between Utils.openAirConditioning and a short
 * device_not_supported toast.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.PluginService

class AirConditionOpenListener(private val element: AirCondition2x2x02Element) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (isThrottled(500)) return
        // Both branches use element.context, the only thing read from the element.
        if (PluginService.airPackageConfigured) Utils.openAirConditioning(element.context)
        else ToastUtils.showShort(element.context.getString(R.string.device_not_supported))
    }

}
