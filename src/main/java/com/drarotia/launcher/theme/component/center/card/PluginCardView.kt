/*
 * Wraps a plugin's card in a workspace cell. applyFromPluginItem asks WorkspaceWidgetViewManager
 * to build a card for info.plugin, using the DraggableLauncher found once at construction. If a
 * card comes back, it tags that child with the info and adds it to fill the cell minus the
 * provider margins. getViewType returns 1, the type code PendingAddPluginInfo passes to its base
 * class.
 */
package com.drarotia.launcher.theme.component.center.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.MarginProvider
import com.drarotia.launcher.themes.draggable.WorkspaceItemView
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.themes.draggable.findLauncherActivity
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo

class PluginCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WorkspaceItemView(context, attrs, defStyleAttr) {

    /**
     * The cast throws unless the found launcher activity is a DraggableLauncher.
     */
    private val launcher = context.findLauncherActivity(context) as DraggableLauncher

    override fun getViewType(): Int = 1

    fun applyFromPluginItem(info: PluginItemInfo, marginProvider: MarginProvider): Boolean {
        val itemView = WorkspaceWidgetViewManager.createCardView(context, info.plugin, launcher)
        itemView?.run {
            // The tag goes on the created child, not on this PluginCardView.
            tag = info
            this@PluginCardView.addView(this, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                leftMargin = marginProvider.left
                topMargin = marginProvider.top
                rightMargin = marginProvider.right
                bottomMargin = marginProvider.bottom
            })
        }
        // False means createCardView returned null and nothing was added.
        return itemView != null
    }

}
