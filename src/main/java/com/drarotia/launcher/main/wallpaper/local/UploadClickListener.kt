/*
 * Opens the wallpaper upload route on click, dropping clicks that isFastClick reports as too
 * quick.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.base.tools.isFastClick

class UploadClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (isFastClick()) return
        v.navigationV2("drarotia://launcher/wallpaper/upload")
    }

}
