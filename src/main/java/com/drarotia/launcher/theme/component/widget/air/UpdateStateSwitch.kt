package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

private class UpdateStateSwitch(private val state: PluginAirConditionerState) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Only power == 1 shows switch_on; 0 or any other value, including unexpected ones,
     * shows off.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> = builder.error(
        if (state.power == 1) R.drawable.svg_icon_air_condition_switch_on else R.drawable.svg_icon_air_condition_switch_off
    )
}
