/*
 * Shows the maturity toast on an activity looked up from the application instance, and does
 * nothing when no activity is found.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.App
import com.drarotia.launcher.main.login.vip.MaturityHelper

internal fun showMaturityToast() {


    val activity = MaturityHelper.findFragmentActivity(App.getInstance())
    
    
    if (activity != null) {
        MaturityHelper.showToast(activity)
    }
}
