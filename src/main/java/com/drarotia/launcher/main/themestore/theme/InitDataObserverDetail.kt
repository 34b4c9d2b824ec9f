/*
 * Observer that passes each received ThemeGoodsDetail to the fragment's updateThemeDetail.
 */
package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme

internal class InitDataObserverDetail(private val fragment: ThemeDetailFragment) :
    Function1<Theme.ThemeGoodsDetail, Unit> {
    override fun invoke(it: Theme.ThemeGoodsDetail) {
        fragment.updateThemeDetail(it)
    }
}
