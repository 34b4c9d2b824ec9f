package com.drarotia.launcher.themes.draggable.views

import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.util.TouchController

/**
 * The top layer of the draggable launcher: hosts floating views and drag views, hands touches to
 * its touch controllers first, and maps coordinates between itself and its descendants.
 */
open class BaseDragLayer(val activity: DraggableLauncher, attrs: AttributeSet?) : FrameLayout(activity, attrs) {

    private var controllers: Array<TouchController> = emptyArray()
    private var activeController: TouchController? = null

    /** The view that plays the delete explosion, set by the launcher. */
    var explosionView: ExplosionView? = null

    fun setMControllers(controllers: Array<TouchController>) {
        this.controllers = controllers
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            activeController = null
            // Every controller sees the down, even one a child takes: the drag controller keeps
            // it as the point a drag starts from.
            controllers.forEach { it.handleTouch(ev) }
        }
        if (activeController == null) {
            activeController = controllers.firstOrNull { it.interceptTouch(ev) }
        }
        return activeController != null || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val controller = activeController
        if (controller != null) {
            // Once a drag is intercepted, the controller moves and drops it in interceptTouch.
            return controller.interceptTouch(ev) || controller.handleTouch(ev)
        }
        // No child holds the touch (the sheet a drag started from closes), so onInterceptTouchEvent
        // is no longer called: a controller that takes the event becomes the active one here.
        activeController = controllers.firstOrNull { it.interceptTouch(ev) }
        return activeController != null || controllers.any { it.handleTouch(ev) } || super.onTouchEvent(ev)
    }

    /** The rect of the descendant in this layer's coordinates, with its scale applied. */
    fun getDescendantRect(descendant: View, r: Rect): Float {
        val coords = floatArrayOf(0f, 0f)
        val scale = getDescendantCoordRelativeToSelf(descendant, coords)
        r.set(
            coords[0].toInt(), coords[1].toInt(),
            (coords[0] + descendant.measuredWidth * scale).toInt(),
            (coords[1] + descendant.measuredHeight * scale).toInt()
        )
        return scale
    }

    fun getViewRectRelativeToSelf(v: View, r: Rect) {
        val loc = IntArray(2)
        getLocationInWindow(loc)
        val x = loc[0]
        val y = loc[1]
        v.getLocationInWindow(loc)
        val left = loc[0] - x
        val top = loc[1] - y
        r.set(left, top, left + v.measuredWidth, top + v.measuredHeight)
    }

    fun getRectRelativeToDragLayer(v: View, r: Rect) {
        getDescendantRect(v, r)
    }

    /** The scale of the descendant relative to this layer; coord is mapped into this layer. */
    fun getDescendantScale(descendant: View, coord: FloatArray): Float {
        return getDescendantCoordRelativeToSelf(descendant, coord)
    }

    fun getLocationInDragLayer(child: View, loc: IntArray): Float {
        loc[0] = 0
        loc[1] = 0
        return getDescendantCoordRelativeToSelf(child, loc)
    }

    fun getDescendantCoordRelativeToSelf(descendant: View, coord: IntArray): Float {
        val pt = floatArrayOf(coord[0].toFloat(), coord[1].toFloat())
        val scale = getDescendantCoordRelativeToSelf(descendant, pt)
        coord[0] = Math.round(pt[0])
        coord[1] = Math.round(pt[1])
        return scale
    }

    /**
     * Maps coord from the descendant's coordinates into this layer's and returns the product of
     * the scales on the way.
     */
    fun getDescendantCoordRelativeToSelf(descendant: View, coord: FloatArray): Float {
        var scale = 1f
        var v: View? = descendant
        while (v != null && v != this) {
            coord[0] = coord[0] * v.scaleX + v.pivotX * (1 - v.scaleX)
            coord[1] = coord[1] * v.scaleY + v.pivotY * (1 - v.scaleY)
            coord[0] += v.left + v.translationX - ((v.parent as? View)?.scrollX ?: 0)
            coord[1] += v.top + v.translationY - ((v.parent as? View)?.scrollY ?: 0)
            scale *= v.scaleX
            v = v.parent as? View
        }
        return scale
    }

    /** Maps coords from this layer into the descendant's coordinates. */
    fun mapToView(descendant: View, coords: IntArray) {
        val pt = floatArrayOf(0f, 0f)
        val scale = getDescendantCoordRelativeToSelf(descendant, pt)
        coords[0] = ((coords[0] - pt[0]) / scale).toInt()
        coords[1] = ((coords[1] - pt[1]) / scale).toInt()
    }

    fun isEventInside(view: View, ev: MotionEvent): Boolean {
        val r = Rect()
        getDescendantRect(view, r)
        return r.contains(ev.x.toInt(), ev.y.toInt())
    }

    fun isPointInsideView(view: View, ev: MotionEvent): Boolean = isEventInside(view, ev)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            if (lp.customPosition) {
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height)
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    // A FrameLayout's params keep their gravity and margins.
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (lp is FrameLayout.LayoutParams) LayoutParams(lp) else LayoutParams(lp)

    /**
     * customPosition places the child at x, y with its given size; fullSize asks for the measured
     * cell size; isWidget marks a widget card.
     */
    class LayoutParams : FrameLayout.LayoutParams {
        var x = 0
        var y = 0
        var customPosition = false
        var fullSize = false
        var isWidget = false

        constructor(c: android.content.Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(lp: ViewGroup.LayoutParams) : super(lp)
        constructor(lp: FrameLayout.LayoutParams) : super(lp)
    }
}
