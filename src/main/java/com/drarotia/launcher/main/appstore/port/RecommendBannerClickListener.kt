/*
 * Opens the app route for a tapped recommendation banner and hands it the banner's app info.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.View
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigationV2

class RecommendBannerClickListener(private val appInfo: Sfgj.AppInfo) : View.OnClickListener {
    override fun onClick(v: View) {

        if (isFastClick()) {
            return
        }
        // The app info goes into the bundle as a serializable value under the key appInfo, which
        // the destination must read back by that key.
        v.navigationV2("drarotia://launcher/app", Bundle().apply {
            putSerializable("appInfo", appInfo)
        })
    }
}
