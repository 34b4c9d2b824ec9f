/*
 * Click handler that dismisses the detail fragment, skipping clicks for which isThrottled(500)
 * returns true.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class InitClickDismissListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            fragment.dismiss()
        }
    }
}
