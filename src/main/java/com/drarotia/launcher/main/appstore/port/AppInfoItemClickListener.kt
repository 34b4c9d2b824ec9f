/*
 * Handles a tap on an app entry: unless isThrottled(500L) returns true, it navigates to the app
 * route with this appInfo stored in a Bundle.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.View
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class AppInfoItemClickListener(val appInfo: Sfgj.AppInfo) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        v.navigationV2("drarotia://launcher/app", Bundle().apply {
            putSerializable("appInfo", appInfo)
        })
    }
}
