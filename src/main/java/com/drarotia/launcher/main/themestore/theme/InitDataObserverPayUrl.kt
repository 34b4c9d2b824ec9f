/*
 * Observer that hands each PayUrl to the fragment's showPayQrCode for display.
 */
package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme

internal class InitDataObserverPayUrl(private val fragment: ThemeDetailFragment) :
    Function1<Theme.PayUrl, Unit> {
    override fun invoke(it: Theme.PayUrl) {
        fragment.showPayQrCode(it)
    }
}
