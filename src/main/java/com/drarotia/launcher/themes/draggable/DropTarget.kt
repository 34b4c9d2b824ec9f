package com.drarotia.launcher.themes.draggable

import android.graphics.Rect
import com.drarotia.launcher.themes.draggable.dragndrop.DragView
import com.drarotia.launcher.themes.draggable.dragndrop.DraggableView
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo

/**
 * An interface for a target of a drag.
 */
interface DropTarget {
    /**
     * Returns the location an object would be dropped to this DropTarget relative to the drag
     * layer.
     */
    fun getHitRectRelativeToDragLayer(outRect: Rect)

    /**
     * Handle an object being dropped on the DropTarget.
     *
     * @param dragObject Object being dragged.
     */
    fun onDrop(dragObject: DragObject)

    /**
     * Check if a drop action can occur.
     *
     * @return True if the drop will be accepted, false otherwise.
     */
    fun acceptDrop(dragObject: DragObject): Boolean

    /** Handle a drag entering this target. */
    fun onDragEnter(dragObject: DragObject)

    /** Handle a drag over this target.  */
    fun onDragOver(dragObject: DragObject)

    /** Handle a drag exiting this target.  */
    fun onDragExit(dragObject: DragObject)

    /** Indicates whether a drop on this target is currently possible. */
    fun isDropEnabled(): Boolean

    /**
     * State of a single drag, shared by every DropTarget callback for that drag.
     */
    class DragObject {
        /** X coordinate of the drop location  */
        var dropX = 0

        /** Y coordinate of the drop location  */
        var dropY = 0

        /** X offset with the drag view at which the user clicked the original view. */
        var xOffset = 0

        /** Y offset with the drag view at which the user clicked the original view. */
        var yOffset = 0

        var isDeferred = false

        var isCancelled = false

        /**
         * ButtonDropTarget.onDragExit reads this to decide whether the drag view stays dimmed
         * after it leaves.
         */
        var isAccepted = false

        var dragView: DragView? = null

        /** Info associated with the object being dragged.  */
        var dragInfo: ItemInfo? = null

        var targetInfo: ItemInfo? = null

        /** Source of the drag.  */
        var dragSource: DragSource? = null

        /**
         * The view being dragged as a
         * [com.drarotia.launcher.themes.draggable.dragndrop.DraggableView]
         */
        var draggableView: DraggableView? = null

        /**
         * Returns the center of the drag view in [fs].
         *
         * @param fs A float array of size at least 2 into which the drag center is returned.
         */
        fun getVisualCenter(fs: FloatArray?): FloatArray {
            // A null fs gets a new array. If dragView or its dragRegion is null, out is returned
            // unchanged. Example: dropX 300, xOffset 40, r.left 10 and width 100 give a centre x
            // of 300.
            val out = fs ?: FloatArray(2)
            dragView?.dragRegion?.let { r ->
                val x = dropX - xOffset - r.left
                val y = dropY - yOffset - r.top
                out[0] = x + r.width() / 2f
                out[1] = y + r.height() / 2f
            }
            return out
        }
    }
}
