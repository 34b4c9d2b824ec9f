/*
 * Handles view clicks and returns without further work whenever isThrottled, given 500, reports
 * the click as throttled.
 */
package com.drarotia.launcher.main.widgets

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class MarqueePluginAppClickListener : View.OnClickListener  {
    override fun onClick(view: View?) {
        if (isThrottled(500)) {
            return
        }
        
        throw NullPointerException()
    }
}
