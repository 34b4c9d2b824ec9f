/*
 * Loads the plugin's wallpaper pages and submits them to the adapter while the fragment view is
 * started.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.map
import com.sf.base.Theme
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ThemeMusicReplaceWallpaperFragment.initRequestItems() {
    val items = viewModel.getThemeMusicWallpaperItemsFlow(pluginId ?: 0, ThemeMusicItemsFunction(viewModel.appService))
    // Collect the wallpaper pages only while the view is at least started
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a still-suspended submitData once newer PagingData arrives.
        items.collectLatest {
            // Every item is cast to Theme.ThemePluginWallpaper, so any other type throws
            // ClassCastException.
            adapter.submitData(it.map { item -> item as Theme.ThemePluginWallpaper })
        }
    }
}
