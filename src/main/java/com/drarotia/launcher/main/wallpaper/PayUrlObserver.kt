/*
 * Observer that passes each received pay URL to the fragment's showPayQrCode.
 */
package com.drarotia.launcher.main.wallpaper

import com.sf.base.Theme

internal class PayUrlObserver(
    private val fragment: WallpaperDetailFragment
) : (Theme.PayUrl) -> Unit {
    override fun invoke(payUrl: Theme.PayUrl) {
        fragment.showPayQrCode(payUrl)
    }
}
