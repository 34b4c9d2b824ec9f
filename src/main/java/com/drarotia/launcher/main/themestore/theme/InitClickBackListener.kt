/*
 * Back button handler that forwards a back press to the fragment's activity.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.tools.isThrottled

class InitClickBackListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Skipped while isThrottled(500) returns true.
        if (!isThrottled(500)) {
            // Does nothing if the fragment has no context or no activity is found.
            fragment.context?.findActivity()?.onBackPressed()
        }
    }
}
