package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * Wraps one scrollable child inside a ViewPager2 and decides, per gesture, whether the pager or
 * the child takes the drag.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // Store the last x-y (use the values when the user starts dragging)
    private var startX = 0f
    private var startY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is consulted for scroll checks.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    // Return the 1st ViewPager2 parent up the hierarchy of this view
    private fun getParentViewPager(): ViewPager2? {

        var v: View? = parent as? View

        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }

        return v as? ViewPager2
    }

    // Returns true if the child can be scrolled in the specified direction;
    // Otherwise returns false.
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Finger delta and scroll direction have opposite signs. Dragging right (delta > 0) asks
        // whether the child can scroll left (-1). A zero delta gives 0.
        val direction = -delta.sign.toInt()
        // 0 and 1 match ViewPager2's horizontal and vertical orientation values.
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = getParentViewPager()

        parentViewPager ?: return super.onInterceptTouchEvent(ev)

        // Get the orientation of the parent ViewPager2
        val orientation = parentViewPager.orientation

        // If child can't be scrolled in both direction, delegate to the superclass
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return super.onInterceptTouchEvent(ev)
        } else {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Save coordinates of the initial touch
                    startX = ev.x
                    startY = ev.y
                    // Blocks the pager at touch-down, so it cannot claim the drag before the
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // How much moved in x and y from original point?
                    val deltaX = ev.x - startX
                    val deltaY = ev.y - startY

                    val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the pager axis is halved. Example: horizontal pager, dx 40
                    // and dy 30 give scaledX 20 and scaledY 30, so the drag is treated as
                    // perpendicular.
                    val scaledX = Math.abs(deltaX) * if (isHorizontal) .5f else 1f
                    val scaledY = Math.abs(deltaY) * if (isHorizontal) 1f else .5f

                    // Nothing changes until one scaled delta passes the touch slop.
                    if (scaledX > touchSlop || scaledY > touchSlop) {
                        if (isHorizontal == (scaledY > scaledX)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canChildScroll(orientation, if (isHorizontal) deltaX else deltaY)) {
                                // Child can scroll, disallow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cant scroll, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }

            // Default behaviour
            return super.onInterceptTouchEvent(ev)
        }
    }
}
