/*
 * Click handler that, unless isThrottled(500L) is true, runs the fragment's trial check before a
 * wallpaper switch.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class CheckTryUseClickListener(
    private val fragment: WallpaperDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) {
            return
        }
        fragment.checkTryUseBeforeSwitchWallpaper()
    }
}
