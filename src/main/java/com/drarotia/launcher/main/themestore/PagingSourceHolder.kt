/*
 * Holds a mutable reference to one PagingSource, null until assigned.
 */
package com.drarotia.launcher.main.themestore

import androidx.paging.PagingSource

class PagingSourceHolder<T : PagingSource<*, *>> {

    var pagingSource: T? = null
}
