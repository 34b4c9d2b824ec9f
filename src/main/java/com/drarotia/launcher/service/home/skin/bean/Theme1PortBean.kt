/*
 * Holds one portrait theme setup: images, font and colors as strings, nested settings for
 * navigator, pinned apps and plugins, and a Typeface next to the font string.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming it; pluginBg is the only field that may be
 * null.
 */
@Keep
data class Theme1PortBean(
    // 背景图
    var bg: String,
    // 模糊背景图
    var bgBlur: String,
    // 字体
    var font: String,
    // 头部文字颜色
    var headFg: String,
    var navigator: Navigator,
    // 通知插件文字
    var pluginNotification: String,
    // 通知插件背景
    var pluginNotificationBg: String,
    // 主题固定icon
    var pinApp: PinApp,
    // 插件字体颜色
    var pluginFg: PluginFg,
    // 插件背景
    var pluginBg: PluginBg?,
    // 地图插件
    var pluginMap: PluginMap,
    // 音乐插件
    var pluginMusic: PluginMusic,
    // 天气图标
    var pluginWeather: String,
    var thirdAppFg: String,
    // 悬浮球
    var floatBall: String,
    // 字体类型
    var fontTypeface: Typeface
)
