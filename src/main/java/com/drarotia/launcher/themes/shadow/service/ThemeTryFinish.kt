/*
 * Ends a theme trial by exiting the plugin, removing its theme, then restoring the default through
 * the countdown view.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.App
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.shadow.Shadow

internal suspend fun themeTryFinish() {
    Shadow.exitPlugin(App.getInstance())
    Shadow.removePluginTheme(App.getInstance())
    ThemeTryCountDownView.tryEndAndRestoreDefault()
}
