/*
 * Passes one page snapshot of wallpapers to the adapter's submitData and suspends for as long as
 * that call does.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.paging.PagingData
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.main.themestore.v2.wallpaper.MineCollectAdapter

internal suspend fun submitWallpapers(adapter: MineCollectAdapter, data: PagingData<WallpaperV3>) {
    adapter.submitData(data)
}
