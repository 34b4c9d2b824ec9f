/*
 * A one-shot drag listener for a view whose tag is a PendingAddWidgetInfo. When a drag starts, it
 * launches a coroutine that builds a hidden WidgetCardView for the widget, sizes it with the grid
 * calculator, flags its element as dragging and adds it to the drag layer. The card is also stored
 * on the info object. When the drag ends, the listener removes itself from the DragController and
 * cancels the coroutine.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.view.View
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.PendingAddWidgetInfo
import com.drarotia.launcher.themes.draggable.WidgetCardView
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.model.data.WidgetItemInfo
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WidgetViewLoader(
    private val launcher: DraggableLauncher,
    private val view: View
) : DragController.DragListener {

    private var preloadJob: Job? = null
    /**
     * Cast on first use, at the first drag start. A tag of any other type throws
     * ClassCastException inside the coroutine.
     */
    private val info by lazy { view.tag as PendingAddWidgetInfo }

    override fun onDragStart(dragObject: DropTarget.DragObject) {
        preloadJob = CommonScope.getScope().launch {
            val dv = WidgetCardView(launcher)
            val itemInfo = WidgetItemInfo(
                info.id, info.itemType, info.container, info.screenId,
                info.cellX, info.cellY, info.title, info.userThemePlugin!!
            )
            // Stored on the shared info, so code holding this info can reach the prebuilt card.
            info.widgetCardView = dv
            dv.addWidgetView(itemInfo, launcher.validGridConfig)

            dv.hide()

            // measureWidget returns width at index 0 and height at index 1, which become the
            // card's layout size.
            val size: IntArray = launcher.getGridCalculator().measureWidget(itemInfo)
            val lp = BaseDragLayer.LayoutParams(size[0], size[1])
            lp.isWidget = true
            dv.layoutParams = lp

            // Only the first child is checked, and only an AbsBaseWidgetElement gets the dragging
            // flag.
            if (dv.childCount != 0) {
                val child = dv.getChildAt(0)
                if (child is AbsBaseWidgetElement) {
                    child.widgetDragging = true
                }
            }

            launcher.dragLayer.addView(dv)
            view.setTag(info)
        }
    }

    override fun onDragEnd() {
        // Removing itself here means the next drag on this view needs the listener registered
        // again.
        launcher.dragController.dragListeners.remove(this)
        // Cancel only stops work that has not finished. A card already added to the drag layer
        // stays there.
        preloadJob?.cancel()
    }
}
