/*
 * Hosts an Android app widget inside a workspace card. applyFromAppWidgetItem clears old children,
 * writes the given widget id into the AppWidgetItemInfo and tags the view with it. It then has
 * WidgetHostManager.host create a host view for that id and provider info and adds it to fill the
 * card. getViewType returns 2, matching the type code PendingAddAppWidgetInfo passes to its base
 * class.
 */
package com.drarotia.launcher.theme.component.center.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.drarotia.launcher.App
import com.drarotia.launcher.base.BDLog
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.MarginProvider
import com.drarotia.launcher.themes.draggable.WidgetHostManager
import com.drarotia.launcher.themes.draggable.WorkspaceItemView
import com.drarotia.launcher.themes.draggable.findLauncherActivity
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo

class AppWidgetCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WorkspaceItemView(context, attrs, defStyleAttr) {

    init {
        // The cast throws unless findLauncherActivity returns a DraggableLauncher, so this view
        // can only be built inside such a launcher.
        val launcher = context.findLauncherActivity(context) as DraggableLauncher
    }

    override fun getViewType(): Int = 2

    fun applyFromAppWidgetItem(appWidgetId: Int, info: AppWidgetItemInfo, marginProvider: MarginProvider) {
        // Clearing first means a repeat call replaces the old host view instead of stacking a
        // second one.
        removeAllViews()
        info.appWidgetId = appWidgetId
        tag = info

        val appWidgetInfo = info.appWidgetProviderInfo
        BDLog.d("创建 widget view  appWidgetId=$appWidgetId, info=$appWidgetInfo")
        // The host view is created with the application context from App.get(), not this view's
        // context.
        val hostView = WidgetHostManager.host.createView(App.get(), appWidgetId, appWidgetInfo)
        hostView.setPadding(0, 0, 0, 0)
        addView(hostView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // Widgets get a third of each provider margin by integer division, e.g. 31 px becomes
            // 10 and 2 px becomes 0.
            leftMargin = marginProvider.left / 3
            topMargin = marginProvider.top / 3
            rightMargin = marginProvider.right / 3
            bottomMargin = marginProvider.bottom / 3
        })
    }
}
