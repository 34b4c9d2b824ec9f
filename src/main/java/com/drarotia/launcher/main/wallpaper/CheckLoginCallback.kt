/*
 * No-argument callback that runs the fragment's login check and load.
 */
package com.drarotia.launcher.main.wallpaper

internal class CheckLoginCallback(
    private val fragment: WallpaperDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.checkLoginAndLoad()
    }
}
