/*
 * Holds the PagingSourceHolder that receives each new ThemeListPagingSource.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import com.drarotia.launcher.base.paging.PagingSourceHolder

class ThemeListRepository {

    val pagingSourceHolder = PagingSourceHolder<ThemeListPagingSource>()
}
