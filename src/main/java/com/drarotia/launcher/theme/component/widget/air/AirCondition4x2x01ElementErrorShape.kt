/*
 * Makes a Glide request show the shape_re_r16_solid_black15 drawable if its load fails.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal val AirCondition4x2x01ElementErrorShape = { builder: RequestBuilder<*> ->
  builder.error(R.drawable.shape_re_r16_solid_black15)
}
