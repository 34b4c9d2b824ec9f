/*
 * Server-reported page position; currentPage and maxPage drive NetworkPagingSource's keys.
 */
package com.drarotia.launcher.base.paging

import androidx.annotation.Keep

@Keep
data class PaginationInfo(
    val currentPage: Int,
    val pageSize: Int,
    val maxPage: Int
)
