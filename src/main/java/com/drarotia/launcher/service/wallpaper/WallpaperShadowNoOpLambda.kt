/*
 * Dark-mode listener that ignores every value it receives.
 */
package com.drarotia.launcher.service.wallpaper

internal object WallpaperShadowNoOpLambda : (Boolean) -> Unit {
    override fun invoke(isDark: Boolean) = Unit
}
