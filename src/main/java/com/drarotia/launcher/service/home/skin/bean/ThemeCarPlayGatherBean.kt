/*
 * Pairs an optional portBean and landBean of type ThemeCarPlayBean, each defaulting to null so
 * either may be omitted.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class ThemeCarPlayGatherBean(
    val portBean: ThemeCarPlayBean? = null,
    val landBean: ThemeCarPlayBean? = null
)
