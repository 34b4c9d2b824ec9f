package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Observes the wallpaper view model's wallpaper and applies it to the wallpaper view;
 *  without one, the pending Live2D wallpaper is applied after a short delay. */
internal class WallpaperObserver(private val fragment: Live2dThemeFragment) {

    fun run() {
        fragment.wallpaperViewModel.wallpaper.observe(fragment.viewLifecycleOwner) { wallpaper ->
            if (wallpaper != null) {
                fragment.binding.wallpaperView.setWallpaper(wallpaper)
                // The busy flag clears 500 ms after the view model wallpaper is shown, not at
                // once.
                fragment.lifecycleScope.launch {
                    delay(500)
                    fragment.viewReady = false
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    fragment.viewReady = false
                    // The pending Live2D wallpaper is applied only when the view model has none.
                    fragment.pendingWallpaper?.let { fragment.binding.wallpaperView.setWallpaper(it) }
                }
            }
        }
        fragment.wallpaperViewModel.getWallpapers()
    }
}
