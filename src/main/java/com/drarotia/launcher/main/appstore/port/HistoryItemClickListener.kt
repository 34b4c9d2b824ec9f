/*
 * Forwards the text of a tapped history entry to the adapter's item click handler.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

internal class HistoryItemClickListener(private val adapter: HistoryAdapter, private val text: String) : View.OnClickListener {
    override fun onClick(v: View) {

        if (isFastClick()) {
            return
        }
        // Nothing happens when the adapter has no handler set.
        adapter.onItemClickListener?.invoke(text)
    }
}
