/*
 * Opens the wallpaper upload route from the clicked view, unless isThrottled(500L) returns true.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class UploadWallpaperClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        navigationV2(v, "drarotia://launcher/wallpaper/upload")
    }
}
