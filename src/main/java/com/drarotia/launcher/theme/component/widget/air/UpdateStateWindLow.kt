package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

private class UpdateStateWindLow(
    private val state: PluginAirConditionerState,
) : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Only power == 1 picks the enabled low icon; 0 or any other value shows disabled.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> = builder.error(
        if (state.power == 1) R.drawable.svg_icon_air_condition_low_enable else R.drawable.svg_icon_air_condition_low_disable
    )
}
