/*
 * Data class of eight mutable, non-null strings, one per pinned app entry. @Keep preserves it
 * under shrinking.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PinApp(
    var carService: String,
    var lightApp: String,
    var localApp: String,
    var wallpaper: String,
    var playLet: String,
    var appStore: String,
    var systemSetting: String,
    var backSystemHome: String
)
