/*
 * Observer that hands each pay status it receives to the fragment's updatePayStatus.
 */
package com.drarotia.launcher.main.wallpaper

import com.sf.base.Theme

internal class PayStatusObserver(
    private val fragment: WallpaperDetailFragment
) : (Theme.PayStatus) -> Unit {
    override fun invoke(status: Theme.PayStatus) {
        fragment.updatePayStatus(status)
    }
}
