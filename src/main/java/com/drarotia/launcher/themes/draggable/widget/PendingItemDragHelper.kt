/*
 * Starts a drag for a pending, not-yet-placed item whose info sits in the view's tag. It picks a
 * drag listener that matches the kind of item, and that listener builds the real view once the
 * drag begins. It then passes the preview drawable, the start position, the scale and the item
 * info to the launcher's drag controller. The listener must be registered before `startDrag` so
 * that it receives the drag-start callback.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.themes.draggable.DragSource
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.PendingAddItemInfo
import com.drarotia.launcher.themes.draggable.dragndrop.DraggableView
import com.drarotia.launcher.themes.draggable.graphics.DragPreviewProvider

class PendingItemDragHelper(view: FrameLayout) : DragPreviewProvider(view) {

    /**
     * The view's tag must already be a PendingAddItemInfo. Any other tag throws a
     * ClassCastException when the helper is constructed.
     */
    private val itemInfo: PendingAddItemInfo = view.tag as PendingAddItemInfo

    fun startDrag(
        preview: Drawable,
        previewBounds: Rect,
        screenPos: Point,
        source: DragSource,
        dragSourceBounds: Rect? = null,
    ) {
        val launcher = DraggableLauncher.from(view.context)
        val workspace = launcher.workspace
        val dragController = launcher.dragController

        workspace.measureItemSize(itemInfo)

        val w = previewBounds.width()
        val h = previewBounds.height()

        // Because w comes from the same width, scale is 1 for any non-zero width (for example 120
        // / 120f = 1). The centering offsets passed below therefore add 0.
        val scale = previewBounds.width() / w.toFloat()
        // Each branch registers a loader for that kind of item. The loaders remove themselves in
        // onDragEnd, so listeners do not pile up across drags. Any pending item that is neither a
        // plugin nor an app widget falls through to AppViewLoader.
        val dragObject = when (itemInfo) {
            is PendingAddPluginInfo -> {
                dragController.addDragListener(PluginViewLoader(launcher, view))
                DraggableView.ofType()
            }

            is PendingAddAppWidgetInfo -> {
                dragController.addDragListener(AppWidgetViewLoader(launcher, view))
                DraggableView.ofType()
            }

            else -> {
                dragController.addDragListener(AppViewLoader(launcher, view))
                DraggableView.ofType()
            }
        }

        // Start the drag
        dragController.startDrag(
            preview,
            null,
            dragObject,
            screenPos.x + previewBounds.left + ((scale * w - w) / 2).toInt(),
            screenPos.y + previewBounds.top + ((scale * h - h) / 2).toInt(),
            source,
            /* dragInfo = */ itemInfo,
            null,
            dragSourceBounds,
            scale,
            scale,
        )
    }
}
