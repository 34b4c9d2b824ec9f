/*
 * Makes a Glide request show the low-disable air-condition icon if its load fails.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal val AirCondition4x2x01ElementErrorLowDisable = { builder: RequestBuilder<*> ->
  builder.error(R.drawable.svg_icon_air_condition_low_disable)
}
