/*
 * Click handler for one price row that reports its position and scheme to the callback.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.base.tools.isThrottled

class PriceItemClickListener(
    val payScheme: Theme.PayScheme,
    val callback: ((Int, Theme.PayScheme) -> Unit)?,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            // Only schemes with available equal to 1 react to a click; any other value, or a null
            // callback, ignores it.
            if (payScheme.available == 1) {
                callback?.invoke(position, payScheme)
            }
        }
    }
}
