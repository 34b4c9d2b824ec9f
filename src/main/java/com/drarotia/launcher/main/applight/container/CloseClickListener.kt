/*
 * Closes the light-app container through the activity's back handling, ignoring clicks for which
 * isThrottled(500) returns true.
 */
package com.drarotia.launcher.main.applight.container

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

internal class CloseClickListener(
    private val activity: LightAppContainerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500)) return
        activity.onBackPressed()
    }
}
