package com.drarotia.launcher.main.wallpaper.local

import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.router.NavigationUtils
import common.ClickGuard

class UploadClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // Quick repeated taps are dropped. The upload screen is opened with no arguments.
        if (ClickGuard.isFastClick()) return
        NavigationUtils.navigate(R.id.action_fragment_wallpaper_local_upload, null, v)
    }

}
