/*
 * Ends the loading state by switching the detail fragment's load view to its content.
 */
package com.drarotia.launcher.main.wallpaper

internal class HideLoadingAction(
    val fragment: WallpaperDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.run {
            load.showContent()
        }
    }
}
