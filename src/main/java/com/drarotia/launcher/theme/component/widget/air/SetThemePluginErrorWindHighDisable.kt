package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * Sets the same error drawable as SetThemePluginErrorTemperatureHighDisable, the disabled high icon.
 */
private object SetThemePluginErrorWindHighDisable : (RequestBuilder<*>) -> RequestBuilder<*> {
    override operator fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.error(R.drawable.svg_icon_air_condition_high_disable)
}
