/*
 * Click handler that asks the activity behind the fragment's context to go back, skipping the
 * click when isThrottled(500L) is true.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.tools.isThrottled

class BackClickListener(
    private val fragment: WallpaperDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        fragment.context?.findActivity()?.onBackPressed()
    }
}
