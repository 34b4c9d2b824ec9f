package com.drarotia.launcher.main.wallpaper

internal class LoadingIndicatorStartCallback(
    private val fragment: WallpaperDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Paired with LoadingIndicatorStopCallback; both act on the same binding.load view.
        fragment.binding.load.showLoading()
    }
}
