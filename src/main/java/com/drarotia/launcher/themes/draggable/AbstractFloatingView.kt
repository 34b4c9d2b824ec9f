package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.drarotia.launcher.themes.draggable.util.TouchController

/** Mask that matches every floating view type. */
const val TYPE_ALL = 7

/**
 * Base view class for overlays which can be animated open/closed.
 */
abstract class AbstractFloatingView(

    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TouchController {

    /**
     * True if the view is open.
     */
    var isOpen = false

    override fun interceptTouch(ev: MotionEvent) = false

    /**
     * Consumes every touch so it never falls through to views under the overlay.
     */
    final override fun onTouchEvent(ev: MotionEvent) = true

    abstract fun logicClose(animate: Boolean)

    abstract fun isOfType(type: Int): Boolean

    /**
     * Closes the view.
     */
    fun close(animate: Boolean) {
        logicClose(animate)
        // isOpen is still true while logicClose runs. It is cleared even when the close is
        // animated.
        isOpen = false
    }

    companion object {
        /** Types of floating views.  */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER)
        annotation class FloatingViewType

        /**
         * Close any containers of the given types.
         */
        fun closeOpenViews(
            activity: DraggableLauncher,
            animate: Boolean,
            @FloatingViewType pixelType: Int
        ) {
            activity.dragLayer.apply {
                // Walks from the topmost child down. Going backwards also keeps the remaining
                // indices valid if a close removes the child.
                for (i in childCount - 1 downTo 0) {
                    val child = getChildAt(i)
                    if ((child is AbstractFloatingView) && child.isOfType(pixelType)) {
                        child.close(animate)
                    }
                }
            }
        }

        /**
         * Returns the topmost open floating view of any type, or null if none is found
         */

        fun findOpenView(
            activity: DraggableLauncher
        ): AbstractFloatingView? {
            val dl = activity.dragLayer
            for (i in dl.childCount - 1 downTo 0) {
                val view = dl.getChildAt(i)
                // Only open views count, so a closed view higher in the stack is skipped.
                if (view is AbstractFloatingView && view.isOfType(TYPE_ALL) && view.isOpen) {
                    return view
                }
            }
            return null
        }

        fun closeAllOpenViews(launcher: DraggableLauncher, animate: Boolean = true) {
            closeOpenViews(launcher, animate, TYPE_ALL)
        }

        fun closeAllOpenViewsExcept(launcher: DraggableLauncher, animate: Boolean = true, type: Int) {
            // The mask drops the given type bits. For example, type 2 gives 7 and not 2 = 0b101 =
            // 5, so types 1 and 4 are closed.
            closeOpenViews(launcher, animate, TYPE_ALL and type.inv())
        }
    }
}
