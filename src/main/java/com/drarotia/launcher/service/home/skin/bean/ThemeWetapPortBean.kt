/*
 * Holds mutable bg and bgBlur strings, used as the portBean of ThemeWetapBean.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class ThemeWetapPortBean(var bg:String,var bgBlur:String)
