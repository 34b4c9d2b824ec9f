/*
 * Holds one skin theme's settings in a mutable data class: mostly strings for backgrounds,
 * foregrounds, fonts and plugin visuals, plus an integer bgDark and a ready Typeface.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. The generated equals, hashCode,
 * copy and toString cover all thirty constructor properties, including fontTypeface.
 */
@Keep
data class Theme2LandBean(
    var bg: String,
    var bgDark: Int,
    var bgBlur: String,
    var font: String,
    var headFg: String,
    var pluginMixBg: String,
    var pluginMixFg: String,
    var pluginMusicCover: String,
    var themeColor: String,
    var pluginMusicBg: String,
    var pluginMusicFg: String,
    var floatBall: String,
    var systemSettingBg: String,
    var systemSettingFg: String,
    var themeStoreBg: String,
    var themeStoreFg: String,
    var appStoreBg: String,
    var appStoreFg: String,
    var lightAppBg: String,
    var lightAppFg: String,
    var carServiceBg: String,
    var carServiceFg: String,
    var backSystemHomeBg: String,
    var backSystemHomeFg: String,
    var shortVideoBg: String,
    var shortVideoFg: String,
    var rhythmBg: String,
    var rhythmFg: String,
    var thirdAppFg: String,
    var fontTypeface: Typeface
)
