/*
 * Mutable value holder for four nullable strings, compared by content.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.annotation.Keep

@Keep
data class FilterType(
    var hot: String?,
    var ratio: String?,
    var type: String?,
    var category: String?,
)
