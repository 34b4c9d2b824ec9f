/*
 * Each local command gets two top-level extensions on CommonScope. The suspend one returns
 * whatever performActionWithTimeout gives back for its tag string. It passes its fallback as
 * newAction and, as oldAction, a lambda that posts the event it is handed. The other is the plain
 * fallback function. Apart from the tag and the fallback they name, the suspend functions are
 * identical, and every tag string differs from the rest. Among the fallbacks,
 * airConditionOpenFallback toggles the air conditioner and openLockScreenFallback calls
 * OpenLockDisplayAction; the rest have empty bodies, so running them does nothing.
 */
package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService

/*
 * The actions that executeLocalCommandAction hands to performAction as CommonScope::name (run when
 * the command's switch is on) and CommonScope::nameFallback (run when it is off). An action posts
 * its command's tagged event to the screen that handles it (MainActivity and the theme screens);
 * when nothing consumes it within 50 ms, the fallback runs instead.
 */

suspend fun CommonScope.airConditionOpen() =
    performActionWithTimeout(newAction = { airConditionOpenFallback() }, eventBusTag = "key_ai_open_airCondition", oldAction = { it.post() })

/**
 * Passes App.getInstance() as the context, so this fallback needs no activity or view of its own.
 */
fun CommonScope.airConditionOpenFallback() {
    PluginAirConditionerService.toggleAirConditioner(App.getInstance())
}

/**
 * The oldAction lambda calls post on the value it receives, unchanged, so a receiver gets exactly
 * what performActionWithTimeout supplies.
 */
suspend fun CommonScope.plusLight() =
    performActionWithTimeout(newAction = { plusLightFallback() }, eventBusTag = "key_ai_plus_light", oldAction = { it.post() })

/**
 * Empty body: if performActionWithTimeout runs newAction for key_ai_plus_light, nothing happens.
 */
fun CommonScope.plusLightFallback() {
}

suspend fun CommonScope.minusLight() =
    performActionWithTimeout(newAction = { minusLightFallback() }, eventBusTag = "key_ai_minus_light", oldAction = { it.post() })

fun CommonScope.minusLightFallback() {
}

suspend fun CommonScope.openMapPip() =
    performActionWithTimeout(newAction = { openMapPipFallback() }, eventBusTag = "key_ai_open_map_pip", oldAction = { it.post() })

fun CommonScope.openMapPipFallback() {
}

/**
 * The tag contains the word open although the function name does not; a receiver must match this
 * exact string.
 */
suspend fun CommonScope.changeMapPipPosition() =
    performActionWithTimeout(newAction = { changeMapPipPositionFallback() }, eventBusTag = "key_ai_open_change_map_pip_position", oldAction = { it.post() })

fun CommonScope.changeMapPipPositionFallback() {
}

suspend fun CommonScope.screenAuto() =
    performActionWithTimeout(newAction = { screenAutoFallback() }, eventBusTag = "key_ai_screen_auto", oldAction = { it.post() })

fun CommonScope.screenAutoFallback() {
}

suspend fun CommonScope.screenLand() =
    performActionWithTimeout(newAction = { screenLandFallback() }, eventBusTag = "key_ai_screen_land", oldAction = { it.post() })

fun CommonScope.screenLandFallback() {
}

suspend fun CommonScope.screenPort() =
    performActionWithTimeout(newAction = { screenPortFallback() }, eventBusTag = "key_ai_screen_port", oldAction = { it.post() })

fun CommonScope.screenPortFallback() {
}

/**
 * Open and close use separate tags, key_ai_open_wallpaper_hard_decoder and
 * key_ai_close_wallpaper_hard_decoder, so the two directions arrive as different events.
 */
suspend fun CommonScope.wallpaperHardDecoderOpen() =
    performActionWithTimeout(newAction = { wallpaperHardDecoderOpenFallback() }, eventBusTag = "key_ai_open_wallpaper_hard_decoder", oldAction = { it.post() })

fun CommonScope.wallpaperHardDecoderOpenFallback() {
}

suspend fun CommonScope.wallpaperHardDecoderClose() =
    performActionWithTimeout(newAction = { wallpaperHardDecoderCloseFallback() }, eventBusTag = "key_ai_close_wallpaper_hard_decoder", oldAction = { it.post() })

fun CommonScope.wallpaperHardDecoderCloseFallback() {
}

suspend fun CommonScope.showLaunchAuto() =
    performActionWithTimeout(newAction = { showLaunchAutoFallback() }, eventBusTag = "key_ai_show_launch_auto", oldAction = { it.post() })

fun CommonScope.showLaunchAutoFallback() {
}

suspend fun CommonScope.openLockScreen() =
    performActionWithTimeout(newAction = { openLockScreenFallback() }, eventBusTag = "key_ai_open_lock_screen", oldAction = { it.post() })

/**
 * Calls OpenLockDisplayAction with no arguments and discards the result, so this fallback returns
 * Unit whatever that call yields.
 */
fun CommonScope.openLockScreenFallback() {
    OpenLockDisplayAction()
}

suspend fun CommonScope.closeLockScreen() =
    performActionWithTimeout(newAction = { closeLockScreenFallback() }, eventBusTag = "key_ai_close_lock_screen", oldAction = { it.post() })

fun CommonScope.closeLockScreenFallback() {
}

suspend fun CommonScope.showFloatLyric() =
    performActionWithTimeout(newAction = { showFloatLyricFallback() }, eventBusTag = "key_ai_show_float_lyric", oldAction = { it.post() })

fun CommonScope.showFloatLyricFallback() {
}

suspend fun CommonScope.hideFloatLyric() =
    performActionWithTimeout(newAction = { hideFloatLyricFallback() }, eventBusTag = "key_ai_hide_float_lyric", oldAction = { it.post() })

fun CommonScope.hideFloatLyricFallback() {
}

suspend fun CommonScope.openVisualize() =
    performActionWithTimeout(newAction = { openVisualizeFallback() }, eventBusTag = "key_ai_open_visualize", oldAction = { it.post() })

fun CommonScope.openVisualizeFallback() {
}

suspend fun CommonScope.closeVisualize() =
    performActionWithTimeout(newAction = { closeVisualizeFallback() }, eventBusTag = "key_ai_close_visualize", oldAction = { it.post() })

fun CommonScope.closeVisualizeFallback() {
}

/**
 * Besides the open and close visualize pair, this sends a third tag of its own,
 * key_ai_switch_visualize.
 */
suspend fun CommonScope.switchVisualize() =
    performActionWithTimeout(newAction = { switchVisualizeFallback() }, eventBusTag = "key_ai_switch_visualize", oldAction = { it.post() })

fun CommonScope.switchVisualizeFallback() {
}

suspend fun CommonScope.showStatusBar() =
    performActionWithTimeout(newAction = { showStatusBarFallback() }, eventBusTag = "key_ai_show_status_bar", oldAction = { it.post() })

fun CommonScope.showStatusBarFallback() {
}

suspend fun CommonScope.hideStatusBar() =
    performActionWithTimeout(newAction = { hideStatusBarFallback() }, eventBusTag = "key_ai_hide_status_bar", oldAction = { it.post() })

fun CommonScope.hideStatusBarFallback() {
}

suspend fun CommonScope.showNaviBar() =
    performActionWithTimeout(newAction = { showNaviBarFallback() }, eventBusTag = "key_ai_show_navi_bar", oldAction = { it.post() })

fun CommonScope.showNaviBarFallback() {
}

/**
 * Like every pair here, this names its fallback inside the newAction lambda, so renaming a
 * fallback means changing that lambda too.
 */
suspend fun CommonScope.hideNaviBar() =
    performActionWithTimeout(newAction = { hideNaviBarFallback() }, eventBusTag = "key_ai_hide_navi_bar", oldAction = { it.post() })

fun CommonScope.hideNaviBarFallback() {
}
