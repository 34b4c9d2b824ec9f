/*
 * Creates Live2D list paging sources through a shared PagingSourceHolder, so callers get each new
 * source back from createAndStore.
 */
package com.drarotia.launcher.live2d.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.sf.base.Result
import com.drarotia.launcher.base.paging.PagingSourceHolder

class Live2dListRepository {
    val pagingHolder = PagingSourceHolder<Live2dListPagingSource>()

    /**
     * The holder's result is cast back to Live2dListPagingSource; any other type would throw
     * ClassCastException.
     */
    fun createPagingSource(
        themeId: Int,
        serviceMethod:
        suspend (
            themeId: Int,
            page: Int,
            limit: Int,
        ) ->
        NetworkResponse<
                Live2D.Live2dList,
                Result.BaseError
                >
    ) = pagingHolder.createAndStore {
        Live2dListPagingSource(
            themeId,
            serviceMethod,
        )
    } as Live2dListPagingSource

}
