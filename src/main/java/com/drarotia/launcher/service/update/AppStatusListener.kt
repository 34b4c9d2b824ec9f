/*
 * Runs UpgradeService.checkUpdate with the App each time an activity comes to the foreground;
 * going to the background does nothing.
 */
package com.drarotia.launcher.service.update

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.App

class AppStatusListener(service: UpgradeService, private val app: App) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity) {
        UpgradeService.checkUpdate(app)
    }

    override fun onBackground(activity: Activity) {
    }
}
