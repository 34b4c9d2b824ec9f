/*
 * Finishes a drop of a pending item onto the workspace when run. It rewrites the item's packed ID
 * and cell fields from the workspace's target cell and the span boxes, then branches on the item
 * type. App and plugin cards are moved from the drag layer into the workspace with a new item info
 * as their tag, and a coroutine on the launcher's lifecycle scope records the addition. Widgets
 * instead get an ID from WidgetHostManager and are either added at once, or added and then sent to
 * the system bind request through the launcher's result launcher.
 */
package com.drarotia.launcher.themes.draggable

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.extensions.prepareForPlacement
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.themes.draggable.util.ItemIdUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The spans arrive as Ref.IntRef boxes, so their values are read only when run executes, not when
 * the runnable is built.
 */
class PendingAddRunnable(
    private val workspace: Workspace,
    private val itemInfo: ItemInfo,
    private val spanX: Ref.IntRef,
    private val spanY: Ref.IntRef
) : Runnable {

    override fun run() {
        val launcher = workspace.launcher
        val targetCell = workspace.targetCell
        val finalSpanX = spanX.element
        val finalSpanY = spanY.element

        // 1. 更新坐标数据
        val pending = itemInfo as PendingAddItemInfo
        // Keeps the 16 bits above the lowest 16 of the old ID and packs them with the new column
        // and row; for example, an old ID of 0x00030000 contributes 3.
        pending.id = ItemIdUtil.packId(
            (pending.id ushr 16) and 0xFFFF,
            targetCell[0], targetCell[1]
        )
        pending.cellX = targetCell[0]
        pending.cellY = targetCell[1]
        pending.spanX = finalSpanX
        pending.spanY = finalSpanY

        // Any item type other than 0, 1 or 2 falls through with only the coordinates and spans
        // updated.
        when (pending.itemType) {
            // Application
            0 -> {
                val pendingAppInfo = pending as PendingAddAppInfo
                // Without a card view the app case returns silently, after the coordinates above
                // have already been changed.
                val appCardView = pendingAppInfo.cardView ?: return
                // The card is detached from the drag layer before placeItem receives it, because
                // an Android view can have only one parent.
                launcher.dragLayer.removeView(appCardView)
                val appItemInfo = AppItemInfo(
                    pendingAppInfo.id, pendingAppInfo.cellX, pendingAppInfo.cellY, pendingAppInfo.spanX,
                    pendingAppInfo.spanY, pendingAppInfo.minSpanX, pendingAppInfo.minSpanY,
                    pendingAppInfo.appShortcut
                )
                appCardView.tag = appItemInfo
                appCardView.prepareForPlacement()
                launcher.workspace.placeItem(appCardView, appItemInfo)
                // The pending info drops its card reference once the card has been handed to the
                // workspace.
                pendingAppInfo.cardView = null

                launcher.lifecycleScope.launch {
                    addAppFromDrop(launcher)
                }
            }

            // Plugin
            1 -> {
                val pluginInfo = pending as PendingAddPluginInfo
                val pluginCardView = pluginInfo.pluginCardView
                // Unlike the app case, a missing plugin card shows the unsupported-component toast
                // before returning.
                if (pluginCardView == null) {
                    ToastUtils.showLong(launcher.getString(R.string.theme_component_unsupported))
                    return
                }
                launcher.dragLayer.removeView(pluginCardView)
                val pluginItemInfo = PluginItemInfo(
                    pluginInfo.id, pluginInfo.cellX, pluginInfo.cellY, pluginInfo.spanX, pluginInfo.spanY,
                    pluginInfo.minSpanX, pluginInfo.minSpanY,
                    pluginInfo.userThemePlugin
                )
                pluginCardView.tag = pluginItemInfo
                pluginCardView.prepareForPlacement()
                launcher.workspace.placeItem(pluginCardView, pluginItemInfo)
                pluginInfo.pluginCardView = null

                launcher.lifecycleScope.launch {
                    addPluginFromDrop(launcher)
                }
            }

            // App widget
            2 -> {
                val widgetInfo = pending as PendingAddAppWidgetInfo
                // The pending widget info is stored on the launcher before the null check, so it
                // is set even when no card view exists.
                launcher.pendingWidgetInfo = widgetInfo
                val widgetCardView = widgetInfo.widgetCardView ?: return
                launcher.dragLayer.removeView(widgetCardView)
                val registerForResult = launcher.resultLauncher
                val widgetProviderInfo = widgetInfo.appWidgetProviderInfo
                // addAppWidgetFromDrop returns a callback that takes the widget ID and the allowed
                // flag.
                val addWidget = addAppWidgetFromDrop(launcher, widgetInfo)

                // 检查动态隐式授权（绕过 BIND_APPWIDGET）
                val (allowed, idToUse) = WidgetHostManager.bindWidgetIfAllowed(widgetProviderInfo)

                // A null ID means allocation failed, and the drop ends with the card already
                // removed from the drag layer and nothing added.
                if (idToUse != null) {
                    if (allowed) {
                        // 通过授权测试，绕过系统弹窗直接成功
                        addWidget(idToUse, true)
                    } else {
                        // 未获得授权，调起系统请求
                        addWidget(idToUse, false)
                        // The bind intent carries the allocated ID, the provider component and its
                        // user profile, and it is launched through the launcher's result launcher.
                        val bindIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, idToUse)
                        bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, widgetProviderInfo.provider)
                        bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, widgetProviderInfo.profile)
                        registerForResult.launch(bindIntent)
                    }
                }
            }
        }
    }
}
