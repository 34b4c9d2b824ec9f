/*
 * Builds a new NetworkPagingSource on each call and keeps only the latest one in
 * pagingSourceHolder, then casts the holder's untyped result back.
 */
package com.drarotia.launcher.base.paging

import androidx.paging.PagingSource

class NetworkPagingRepository<S : Any, E : Any, ITEM : Any> {

    internal val pagingSourceHolder = PagingSourceHolder<PagingSource<*, *>>()

    fun createPagingSource(dataProvider: NetworkPagingDataProvider<S, E, ITEM>): NetworkPagingSource<S, E, ITEM> {
        return pagingSourceHolder.createAndStore {
            NetworkPagingSource(dataProvider)
        } as NetworkPagingSource<S, E, ITEM>
    }
}
