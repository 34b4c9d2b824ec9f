/*
 * Long-click listener that forwards to AddAppView's listener for kind 0, or to AddAppWidgetView's
 * for any other kind. It returns false, not consuming the event, when no listener is set.
 */
package com.drarotia.launcher.theme.component.center

import android.view.View
import com.drarotia.launcher.base.widget.BaseLifecycleView

class LongClickRouter(private val owner: BaseLifecycleView, private val kind: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = when (kind) {
        0 -> (owner as AddAppView).appCellLongClickListener?.onLongClick(v)
        else -> (owner as AddAppWidgetView).appWidgetLongClickListener?.onLongClick(v)
    } ?: false
}
