package com.drarotia.launcher.u_tab_pro.fragment

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.sf.base.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Submits each new page snapshot to the fragment's adapter, dropping any stale one still in progress
private suspend fun collectWallpapers(
    adapter: PagingDataAdapter<Theme.ThemePluginWallpaper, *>,
    itemPagingData: Flow<PagingData<Theme.ThemePluginWallpaper>>
) = itemPagingData.collectLatest { pagingData -> adapter.submitData(pagingData) }
