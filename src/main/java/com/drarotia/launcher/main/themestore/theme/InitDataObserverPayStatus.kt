/*
 * Observer that forwards each PayStatus value to the fragment's updatePayStatus.
 */
package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme

internal class InitDataObserverPayStatus(private val fragment: ThemeDetailFragment) :
    Function1<Theme.PayStatus, Unit> {
    override fun invoke(it: Theme.PayStatus) {
        fragment.updatePayStatus(it)
    }
}
