/*
 * Starts a launcher drag. It builds a DragView from the given drawable, or from a bitmap snapshot
 * of the original view, and adds it to the drag layer at the given position. It then hides the
 * original view and stores a new DragObject as the current drag. The touch offset comes from
 * downPoint, the point the press started from, so the drag view keeps the same spot under the
 * finger. Listeners hear onDragStart before the first onDragMove at that down point.
 * getWorkspaceTarget ignores the point it is given.
 */
package com.drarotia.launcher.themes.draggable.dragndrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.drarotia.launcher.themes.draggable.DragSource
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer

/**
 * The launcher's drag controller: starts a drag with a DragView in the drag layer and falls back
 * to the workspace as the drop target.
 */
class LauncherDragController(launcher: DraggableLauncher) : DragController(launcher) {

    /**
     * loc is never read, so every point maps to the launcher's workspace.
     */
    override fun getWorkspaceTarget(loc: IntArray): Workspace = launcher.workspace

    /**
     * Starts dragging dragInfo from source. The drag view shows drawable, or else a snapshot of
     * originalView, placed at dragLayerX, dragLayerY in the drag layer; the original view is hidden
     * while it is dragged.
     */
    fun startDrag(
        drawable: Drawable?,
        originalView: View?,
        draggableView: DraggableView,
        dragLayerX: Int,
        dragLayerY: Int,
        source: DragSource,
        dragInfo: ItemInfo,
        dragOffset: Point?,
        dragRegion: Rect?,
        initialDragViewScale: Float,
        dragViewScaleOnDrop: Float
    ): DragView {
        val dragLayer = launcher.dragLayer
        val dragView = DragView(launcher)
        val width: Int
        val height: Int
        if (drawable != null) {
            // The size is at least the drag region's size, or at least 1 with no region. For
            // example, an intrinsic width of 48 with a 60-wide region gives 60, and an intrinsic
            // width of -1 with no region gives 1.
            width = drawable.intrinsicWidth.coerceAtLeast(dragRegion?.width() ?: 1)
            height = drawable.intrinsicHeight.coerceAtLeast(dragRegion?.height() ?: 1)
            dragView.setIconDrawable(drawable, 0)
        } else {
            // A view not yet laid out has width 0, and Bitmap.createBitmap throws for a width or
            // height of 0, so both are raised to at least 1.
            width = (originalView?.width ?: 1).coerceAtLeast(1)
            height = (originalView?.height ?: 1).coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            originalView?.draw(Canvas(bitmap))
            dragView.setIconDrawable(BitmapDrawable(launcher.resources, bitmap), 0)
        }
        // With no region given, the whole drag view is the region.
        dragView.dragRegion = dragRegion ?: Rect(0, 0, width, height)
        // With customPosition, BaseDragLayer.onLayout places the view at lp.x, lp.y (0, 0 here)
        // with this size, so the translation below alone positions it.
        dragView.layoutParams = BaseDragLayer.LayoutParams(width, height).apply { customPosition = true }
        dragView.scaleX = initialDragViewScale
        dragView.scaleY = initialDragViewScale
        // This is the finger's spot inside the drag view. For example, a down point of (300, 500)
        // at a drag layer position of (260, 440) with no dragOffset gives (40, 60).
        dragView.touchOffsetX = downPoint.x - dragLayerX - (dragOffset?.x ?: 0)
        dragView.touchOffsetY = downPoint.y - dragLayerY - (dragOffset?.y ?: 0)
        dragView.translationX = dragLayerX.toFloat()
        dragView.translationY = dragLayerY.toFloat()
        dragLayer.addView(dragView)

        // The original is hidden only after its snapshot is drawn, and it stays in its parent.
        originalView?.visibility = View.INVISIBLE

        val dragObject = DropTarget.DragObject().apply {
            this.dragView = dragView
            this.dragInfo = dragInfo
            // targetInfo starts as the same object as dragInfo.
            this.targetInfo = dragInfo
            this.dragSource = source
            this.draggableView = draggableView
            this.xOffset = dragView.touchOffsetX
            this.yOffset = dragView.touchOffsetY
        }
        this.dragObject = dragObject
        dragDistance = 0f
        dragDriver = DragDriver(this)
        // The listener list is iterated as a copy, so a listener that adds or removes listeners in
        // onDragStart cannot break the loop.
        for (listener in ArrayList(dragListeners)) {
            listener.onDragStart(dragObject)
        }
        // The first move happens at the down point, so targets see the drag before the finger
        // moves.
        onDragMove(downPoint.x, downPoint.y)
        return dragView
    }
}
