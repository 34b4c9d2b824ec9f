package com.drarotia.launcher.themes.draggable.dragndrop

import android.graphics.Rect
import android.view.View

/**
 * A view that can be picked up and dragged.
 */
interface DraggableView {

    fun getView(): View?

    /** The view's bounds in its own coordinates. */
    fun getBounds(bounds: Rect)

    /** The view's local bounds, origin at zero. */
    fun getLocalBounds(bounds: Rect)

    /** The part of the view that is drawn while dragging; the whole bounds by default. */
    fun getVisualDragBounds(bounds: Rect) {
        getBounds(bounds)
    }

    companion object {
        /**
         * A draggable stand-in with no view of its own, for items dragged out of a sheet before
         * their card exists.
         */
        @JvmStatic
        fun ofType(): DraggableView = object : DraggableView {
            override fun getView(): View? = null
            override fun getBounds(bounds: Rect) {
                bounds.setEmpty()
            }

            override fun getLocalBounds(bounds: Rect) {
                bounds.setEmpty()
            }
        }
    }
}
