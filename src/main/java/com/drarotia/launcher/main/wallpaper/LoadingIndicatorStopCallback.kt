package com.drarotia.launcher.main.wallpaper

internal class LoadingIndicatorStopCallback(
    private val fragment: WallpaperDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Counterpart of LoadingIndicatorStartCallback; it stops the same binding.load view.
        fragment.binding.load.showContent()
    }
}
