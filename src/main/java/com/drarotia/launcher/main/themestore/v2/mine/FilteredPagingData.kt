/*
 * Drops every wallpaper found in the removed list from the paged data, checking items page by page
 * as they load.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.paging.PagingData
import androidx.paging.filter
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3

internal suspend fun filterRemovedItems(
    data: PagingData<WallpaperV3>,
    list: List<Any>,
): PagingData<WallpaperV3> =
    data.filter {
        removedItemFilter(list, it)
    }
