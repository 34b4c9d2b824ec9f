/*
 * Builds a plugin card view in the background while a pending plugin is being dragged. On drag
 * start it launches a coroutine that turns the pending info into a PluginItemInfo and applies it
 * to a new PluginCardView. The coroutine then sizes that card to the workspace cells and adds it
 * to the drag layer. On drag end the loader unregisters itself and cancels the coroutine if it is
 * still running.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.view.View
import com.drarotia.launcher.base.extensions.prepareForDrag
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.theme.component.center.card.PluginCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PluginViewLoader(
    val launcher: DraggableLauncher,
    val view: View,
) : DragController.DragListener {

    /**
     * This is read lazily inside the coroutine. The view's tag must still be a
     * PendingAddPluginInfo when the drag starts.
     */
    private val info: PendingAddPluginInfo by lazy { view.tag as PendingAddPluginInfo }
    /**
     * This holds the preload coroutine so that onDragEnd can cancel it if it has not finished.
     */
    private var preloadJob: Job? = null

    override fun onDragStart(dragObject: DropTarget.DragObject) {
        preloadJob = CommonScope.scope().launch {
            val itemView = PluginCardView(launcher)
            val pluginItemInfo = PluginItemInfo(
                info.id, info.cellX, info.cellY, info.spanX, info.spanY,
                info.minSpanX, info.minSpanY, info.userThemePlugin
            )
            // If the card cannot be applied with the current grid config, the coroutine stops. In
            // that case info.pluginCardView stays unset and nothing is added to the drag layer.
            if (!itemView.applyFromPluginItem(pluginItemInfo, launcher.validGridConfig)) return@launch
            info.pluginCardView = itemView
            itemView.prepareForDrag()

            // Measure cell size and set LayoutParams
            val (width, height) = launcher.workspace.measureItemSize(pluginItemInfo)
            val params = BaseDragLayer.LayoutParams(width, height).apply {
                // fullSize is set on the drag-layer params so the card keeps the measured cell
                // size.
                this.fullSize = true
            }
            itemView.layoutParams = params
            // Only the first child is flagged as dragging, and only when it is an
            // AbsBaseWidgetElement.
            if (itemView.childCount != 0) {
                (itemView.getChildAt(0) as? AbsBaseWidgetElement)?.widgetDragging = true
            }
            launcher.dragLayer.addView(itemView)
            // The same info object, now holding pluginCardView, is written back to the view's tag.
            view.tag = info
        }
    }

    override fun onDragEnd() {
        // The loader removes itself so a later drag does not call it again. A card that was
        // already added to the drag layer is not removed here.
        launcher.dragController.dragListeners.remove(this)
        preloadJob?.cancel()
    }
}
