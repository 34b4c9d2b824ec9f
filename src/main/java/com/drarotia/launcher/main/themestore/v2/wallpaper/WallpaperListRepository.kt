/*
 * Builds a WallpaperListPagingSource for the view model's Pager and hands its construction to a
 * PagingSourceHolder through createAndStore, returning the result cast back to the concrete type.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.paging.PagingSourceHolder

class WallpaperListRepository {

    val pagingSourceHolder = PagingSourceHolder<WallpaperListPagingSource>()

    fun pagingSource(filterType: WallpaperFilter, service: WallpaperServiceV2, designerId: Int? = null): WallpaperListPagingSource {
        return pagingSourceHolder.createAndStore { WallpaperListPagingSource(filterType, service, designerId) } as WallpaperListPagingSource
    }
}
