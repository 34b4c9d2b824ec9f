/*
 * Builds the wallpaper paging flow once, then collects it whenever the view lifecycle reaches
 * STARTED.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ThemeMusicReplaceWallpaperFragment.collectWallpaperPages() {
    // A null pluginId is sent as 0.
    val flow = viewModel.loadThemeWallpapers(pluginId ?: 0, wallpaperItemsSource(viewModel.wallpaperQuery))
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectWallpaperItems(flow)
    }
}
