/*
 * Holds two mutable strings; @Keep prevents removal when code is minified.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PluginFg(
    var fg1_1: String,
    var fg1_3: String,
)
