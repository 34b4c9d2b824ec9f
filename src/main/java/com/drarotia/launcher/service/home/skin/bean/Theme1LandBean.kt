/*
 * Holds a theme's image and font path strings, grouped by screen area, together with the Typeface
 * built from the font path.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

@Keep
data class Theme1LandBean(
    var bg: String,
    var bgBlur: String,

    var font: String,

    var headFg: String,

    //底部导航栏
    var navigator: Navigator,

    //通知
    var pluginNotification: String,
    var pluginNotificationBg: String,

    //已置顶应用
    var pinApp: PinApp,

    //插件相关图片
    var pluginFg: PluginFg,
    var pluginBg: PluginBg?,
    var pluginMap: PluginMap,
    var pluginMusic: PluginMusic,
    var pluginWeather: String,

    // 其他杂项
    var thirdAppFg: String,

    //float ball
    var floatBall: String,

    //字体
    var fontTypeface: Typeface
)
