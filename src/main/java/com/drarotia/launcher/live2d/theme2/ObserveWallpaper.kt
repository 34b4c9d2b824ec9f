/*
 * Shows the view model's wallpaper on the fragment's single wallpaper view, falling back to the
 * plugin wallpaper when none is delivered.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun Live2dTheme2Fragment.observeWallpaper() {
    wallpaperViewModel.wallpaper.observe(viewLifecycleOwner) {
        if (it != null) {
            binding.wallpaperSingleView.setWallpaper(it)
            // Runs in the fragment's scope, not the view's.
            lifecycleScope.launch {
                ReadyResetDelay(this@observeWallpaper)()
            }
        } else {
            // No wallpaper delivered: after a short delay, show the plugin wallpaper if one is set
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                isReady = false
                pluginWallpaper?.let {
                    binding.wallpaperSingleView.setWallpaper(it)
                }
            }
        }
    }
    // Requested after the observer is registered, so the loaded value reaches it.
    wallpaperViewModel.getWallpapers()
}
