/*
 * Data class of nine mutable, non-null strings, one per navigator entry. @Keep preserves it under
 * code shrinking.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class Navigator(
    var airCondition: String,
    var home: String,
    var lock: String,
    var map: String,
    var mapPip: String,
    var music: String,
    var news: String,
    var orientation: String,
    var volume: String
)
