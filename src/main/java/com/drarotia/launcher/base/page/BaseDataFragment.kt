/*
 * Calls refreshData on every resume except the first one of this instance, so the initial load
 * must come from other setup.
 */
package com.drarotia.launcher.base.page

abstract class BaseDataFragment : BaseFragment() {

    private var hasResumed = false

    final override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
        } else {
            refreshData()
        }
    }

    abstract fun refreshData()
}
