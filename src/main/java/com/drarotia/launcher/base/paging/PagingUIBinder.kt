/*
 * Supplies a paging screen's status view and progress bars, any of which may be null.
 */
package com.drarotia.launcher.base.paging

import android.widget.ProgressBar

/**
 * 用于对Paging3的UI进行统一的绑定.
 */
interface PagingUIBinder {
    fun getStatusView(): LoadingStatusView?
    fun setRefreshListener(listener: () -> Unit)
    fun getProgressBar(): ProgressBar?
    fun getSecondaryProgressBar(): ProgressBar?
}
