/*
 * Function object that sets the disabled low icon as a Glide request's error drawable and returns
 * the builder that error() gives back.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

private object SetThemePluginErrorLowDisable : (RequestBuilder<*>) -> RequestBuilder<*> {
    override operator fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.error(R.drawable.svg_icon_air_condition_low_disable)
}
