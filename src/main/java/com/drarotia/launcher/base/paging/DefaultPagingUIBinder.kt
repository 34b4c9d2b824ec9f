/*
 * Implements PagingUIBinder by calling the given provider lambdas on every request, so each call
 * returns whatever view they yield at that moment. A missing provider yields null.
 */
package com.drarotia.launcher.base.paging

import android.widget.ProgressBar

/**
 * 用于对Paging3的UI进行同一操作.
 */
class DefaultPagingUIBinder(
    private val recyclerViewProvider: () -> Any?,
    private val progressBarProvider: (() -> ProgressBar?)? = null,
    private val secondaryProgressBarProvider: (() -> ProgressBar?)? = null,
    private val statusViewProvider: (() -> LoadingStatusView?)? = null
) : PagingUIBinder {

    override fun getStatusView(): LoadingStatusView? {
        return statusViewProvider?.invoke()
    }

    override fun setRefreshListener(listener: () -> Unit) {
        // Does nothing when no status view exists at call time, and a view supplied later does not
        // get this listener.
        getStatusView()?.onRefreshListener = listener
    }

    override fun getProgressBar(): ProgressBar? {
        return progressBarProvider?.invoke()
    }

    override fun getSecondaryProgressBar(): ProgressBar? {
        return secondaryProgressBarProvider?.invoke()
    }
}
