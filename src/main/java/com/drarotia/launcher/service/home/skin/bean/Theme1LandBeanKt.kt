/*
 * Turns a theme's relative asset paths into full paths by putting one prefix in front of each
 * string field, including those in the nested objects. It then loads the font and derives the
 * blurred background path from the prefixed values. Each call adds the prefix again, so a bean
 * should go through it once.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import java.io.File

fun Theme1LandBean.prefixThemePaths(prefix: String) {
    bg = prefix + bg
    font = prefix + font
    headFg = prefix + headFg
    navigator.airCondition = prefix + navigator.airCondition
    navigator.home = prefix + navigator.home
    navigator.lock = prefix + navigator.lock
    navigator.map = prefix + navigator.map
    navigator.mapPip = prefix + navigator.mapPip
    navigator.music = prefix + navigator.music
    navigator.news = prefix + navigator.news
    navigator.orientation = prefix + navigator.orientation
    navigator.volume = prefix + navigator.volume
    pluginNotification = prefix + pluginNotification
    pluginNotificationBg = prefix + pluginNotificationBg
    pinApp.carService= prefix + pinApp.carService
    pinApp.lightApp = prefix + pinApp.lightApp
    pinApp.localApp = prefix + pinApp.localApp
    pinApp.wallpaper = prefix + pinApp.wallpaper
    pinApp.playLet = prefix + pinApp.playLet
    pinApp.appStore = prefix + pinApp.appStore
    pinApp.systemSetting = prefix + pinApp.systemSetting
    pinApp.backSystemHome = prefix + pinApp.backSystemHome
    pluginFg.fg1_1 = prefix + pluginFg.fg1_1
    pluginFg.fg1_3 = prefix + pluginFg.fg1_3
    // With a null pluginBg the safe-call assignment is skipped and its right side is not
    // evaluated.
    pluginBg?.bg1_1 = prefix + pluginBg?.bg1_1
    pluginBg?.bg1_3 = prefix + pluginBg?.bg1_3
    pluginMap.bg = prefix + pluginMap.bg
    pluginMap.fg = prefix + pluginMap.fg
    pluginMap.navigation1 = prefix + pluginMap.navigation1
    pluginMap.navigation2 = prefix + pluginMap.navigation2
    pluginMap.navigation4 = prefix + pluginMap.navigation4
    pluginMap.left_up = prefix + pluginMap.left_up
    pluginMap.left_middle = prefix + pluginMap.left_middle
    pluginMap.left_down = prefix + pluginMap.left_down
    pluginMap.right_up = prefix + pluginMap.right_up
    pluginMap.right_middle = prefix + pluginMap.right_middle
    pluginMap.right_down = prefix + pluginMap.right_down
    pluginMap.middle_up = prefix + pluginMap.middle_up
    pluginMap.middle_down = prefix + pluginMap.middle_down
    pluginMusic.bg = prefix + pluginMusic.bg
    pluginMusic.fg = prefix + pluginMusic.fg
    pluginMusic.cover = prefix + pluginMusic.cover
    pluginWeather = prefix + pluginWeather
    thirdAppFg = prefix + thirdAppFg
    floatBall = prefix + floatBall
    //字体
    runCatching {
        // Runs after the prefixing so the font path points at the full file; if loading throws,
        // runCatching swallows it and fontTypeface keeps its old value.
        val typeface: Typeface = Typeface.createFromFile(font)
        fontTypeface = typeface
    }
    runCatching {
        // Keeps bg's folder and names bg_blur.png inside it, e.g. bg /t/x/bg.png gives
        // /t/x/bg_blur.png; a bg with no slash makes substring throw, which is caught, leaving
        // bgBlur unchanged.
        bgBlur = bg.substring(0,bg.lastIndexOf("/")) + File.separator + "bg_blur.png"
    }
}
