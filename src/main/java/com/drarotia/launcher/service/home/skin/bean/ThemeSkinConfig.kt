/*
 * Immutable record of a themeName with its portSkin and landSkin strings, kept by @Keep under code
 * shrinking.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class ThemeSkinConfig(
    val themeName: String,
    val portSkin: String,
    val landSkin: String
)
