/*
 * Holds one theme's skin settings as a single mutable value: strings for backgrounds, foregrounds,
 * cover, theme color and font, an integer for the dark background, and a loaded Typeface.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, and the data
 * class's equals, hashCode and copy cover every field, Typeface included.
 */
@Keep
data class Theme2PortBean(
    var bg: String,
    var bgDark: Int,
    var bgBlur: String,

    var font: String,
    var headFg: String,

    //插件模块的背景图片
    var pluginMixBg: String,
    var pluginMixFg: String,

    //音乐模块的的封面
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
