/*
 * Pushes each paging snapshot from the wallpaper flow into the fragment's adapter, suspending
 * until the flow ends.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.paging.PagingData

import com.sf.base.Theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun CoroutineScope.collectWallpaperItems(
    items: Flow<PagingData<Theme.ThemePluginWallpaper>>,
    fragment: ThemeMusicReplaceWallpaperFragment
) {
    // A newer snapshot cancels an unfinished submitData for the older one.
    items.collectLatest { data ->
        fragment.adapter.submitData(data)
    }
}
