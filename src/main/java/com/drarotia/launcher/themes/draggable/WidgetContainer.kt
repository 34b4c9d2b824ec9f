package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Holds the workspace items of a CellLayout and lays each out on the cells its
 * CellLayout.LayoutParams name.
 */
class WidgetContainer(private val cellLayout: CellLayout) : ViewGroup(cellLayout.context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val rect = android.graphics.Rect()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? CellLayout.LayoutParams ?: continue
            cellLayout.getCellsRect(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, rect)
            lp.x = rect.left - paddingLeft
            lp.y = rect.top - paddingTop
            lp.width = rect.width()
            lp.height = rect.height()
            child.measure(
                MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? CellLayout.LayoutParams ?: continue
            child.layout(lp.x, lp.y, lp.x + child.measuredWidth, lp.y + child.measuredHeight)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is CellLayout.LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = CellLayout.LayoutParams(0, 0, 1, 1)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = CellLayout.LayoutParams(p)

    /**
     * Takes the widget out of any running reorder or drag animation, so it can be moved to its
     * final place.
     */
    fun detachWidget(view: View) {
        view.animate().cancel()
        view.clearAnimation()
    }

    companion object {
        /** Clears the reorder and drag offsets and the bounce scale of the widget. */
        @JvmStatic
        fun resetWidgetState(view: View) {
            if (view is Reorderable) {
                view.setReorderOffset(0f, 0f)
                view.setDragOffset(0f, 0f)
                view.setReorderBounceScale(1f)
            }
        }
    }
}
