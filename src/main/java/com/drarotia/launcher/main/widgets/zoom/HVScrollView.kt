package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A frame whose child may be larger than it in both directions and is scrolled by dragging, both
 * horizontally and vertically (the utilities page's root, layout_fragment_utilties).
 */
class HVScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f

    /** The child is measured unbounded both ways, so it keeps its own full size. */
    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        child.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    /** Taps reach the children; a drag past the touch slop is taken over for scrolling. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> return abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                scrollWithin(scrollX + (lastX - ev.x).toInt(), scrollY + (lastY - ev.y).toInt())
                lastX = ev.x
                lastY = ev.y
            }
        }
        return true
    }

    /** Scrolls no further than the child's edges; a child smaller than this view does not move. */
    private fun scrollWithin(x: Int, y: Int) {
        val child = getChildAt(0) ?: return
        val maxX = (child.width - width).coerceAtLeast(0)
        val maxY = (child.height - height).coerceAtLeast(0)
        scrollTo(x.coerceIn(0, maxX), y.coerceIn(0, maxY))
    }
}
