/*
 * Data class of two mutable, non-null background strings, kept intact under shrinking by @Keep.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginBg(
    var bg1_1: String,
    var bg1_3: String
)
