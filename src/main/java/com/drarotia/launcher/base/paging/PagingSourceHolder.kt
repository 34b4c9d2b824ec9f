/*
 * Runs the factory, stores the new source in pagingSource in place of any earlier one, and returns
 * it.
 */
package com.drarotia.launcher.base.paging

import androidx.paging.PagingSource

class PagingSourceHolder<T : PagingSource<*, *>> {

    internal var pagingSource: PagingSource<*, *>? = null

    fun createAndStore(createSource: () -> PagingSource<*, *>): PagingSource<*, *> {
        return createSource().also { pagingSource = it }
    }
}
