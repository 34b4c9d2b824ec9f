/*
 * Forwards a tapped Live2D item to the selection callback only when the expiry check is skipped or
 * its validDays is not zero.
 */
package com.drarotia.launcher.live2d.adapter

import android.view.View
import com.sf.base.Live2D.Live2dItem

class Live2dItemClickListener(
    private val skipExpiredCheck: Boolean,
    private val item: Live2dItem,
    private val onItemSelected: (item: Live2dItem) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 仍然在有效期内
        if (skipExpiredCheck || item.validDays != 0) {
            onItemSelected(item)
        }
    }

}
