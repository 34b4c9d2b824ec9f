/*
 * Groups nullable portBean and landBean values, which have no defaults and must both be passed.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class ThemeWetapBean(val portBean: ThemeWetapPortBean?, val landBean: ThemeWetapLandBean?)
