package com.drarotia.launcher.themes.draggable

import android.view.View

/**
 * An interface for a source of a drag.
 */
interface DragSource {
    /**
     * Called back to the DragSource when a drop has completed.
     *
     * @param view View of the dragged element
     * @param dragObject Object being dragged.
     * @param success If true, the dragged object was successfully dropped on the target.
     */
    fun onDropCompleted(view: View?, dragObject: DropTarget.DragObject?, success: Boolean)
}
