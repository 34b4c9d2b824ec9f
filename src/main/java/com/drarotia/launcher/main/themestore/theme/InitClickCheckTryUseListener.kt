/*
 * Click handler that asks the fragment to run checkTryUseBeforeSwtichTheme, unless
 * isThrottled(500) returns true.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class InitClickCheckTryUseListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            fragment.checkTryUseBeforeSwtichTheme()
        }
    }
}
