/*
 * Click listener that forwards to one owner's listener, chosen by kind: 0 for AddAppView, 1 for
 * AddAppWidgetView, any other value for AddPluginView. If the owner has the wrong type, the cast
 * throws.
 */
package com.drarotia.launcher.theme.component.center

import android.view.View
import com.drarotia.launcher.base.widget.BaseLifecycleView

class ClickRouter(private val owner: BaseLifecycleView, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner as AddAppView)
                .appCellClickListener
                ?.onClick(v)

            1 -> (owner as AddAppWidgetView)
                .appWidgetClickListener
                ?.onClick(v)

            else -> (owner as AddPluginView).widgetCellOnClickListener?.onClick(v)
        }
    }
}
