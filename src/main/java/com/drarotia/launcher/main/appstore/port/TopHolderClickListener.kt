/*
 * Handles a click on a ranked app. Clicks are ignored while isThrottled(500) is true. Otherwise
 * the AppInfo is serialized under "appInfo" and passed to navigationV2 for the app route.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.View
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class TopHolderClickListener(private val appInfo: Sfgj.AppInfo) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500)) {
            return
        }
        val bundle = Bundle().also {
            it.putSerializable("appInfo", appInfo)
        }
        view.navigationV2("drarotia://launcher/app", bundle)
    }
}
