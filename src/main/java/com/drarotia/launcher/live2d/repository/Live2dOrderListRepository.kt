/*
 * Keeps one optional order-list paging source reference, null until a caller assigns one.
 */
package com.drarotia.launcher.live2d.repository

class Live2dOrderListRepository {
    var pagingSource: Live2dOrderListPagingSource? = null
}
