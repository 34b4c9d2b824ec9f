/*
 * Holds mutable bg and bgBlur strings, used as the landBean of ThemeWetapBean.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class ThemeWetapLandBean(var bg:String,var bgBlur:String)
