/*
 * Function object that sets the disabled high icon as a Glide request's error drawable;
 * SetThemePluginErrorWindHighDisable sets this same drawable.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

private object SetThemePluginErrorTemperatureHighDisable : (RequestBuilder<*>) -> RequestBuilder<*> {
    override operator fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.error(R.drawable.svg_icon_air_condition_high_disable)
}
