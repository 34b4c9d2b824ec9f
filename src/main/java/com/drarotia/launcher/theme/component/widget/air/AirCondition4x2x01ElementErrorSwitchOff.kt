/*
 * Makes a Glide request show the switch-off air-condition icon if its load fails.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal val AirCondition4x2x01ElementErrorSwitchOff = { builder: RequestBuilder<*> ->
  builder.error(R.drawable.svg_icon_air_condition_switch_off)
}
