/*
 * Hosts the floating DragView above its siblings and animates it to its final place after a drop.
 * Touch dispatch shifts events by the layer's horizontal translation. getChildDrawingOrder draws
 * the DragView last, and updateDragViewIndex keeps its cached position current on every child
 * change. animateView runs one ValueAnimator at a time; when that animator ends with style 0, it
 * dismisses the view and, for a deferred drop, finishes the drag on the controller. setUp must run
 * before any animation ends, because that step reads the lateinit mDragController.
 */
package com.drarotia.launcher.themes.draggable.dragndrop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.Interpolators
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.util.TouchController
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer
import kotlin.math.hypot

@SuppressLint("ViewConstructor")
class DragLayer(activity: DraggableLauncher, attrs: AttributeSet?) : BaseDragLayer(activity, attrs) {

    lateinit var mDragController: DragController
    var dragViewIndex = 0
    var lastChildCount: Int = -1

    init {
        // A gesture's pointers are not split across different children.
        setMotionEventSplittingEnabled(false)
        // Required for getChildDrawingOrder to be consulted.
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * Moving a child to the end changes indices, so the DragView index is recomputed.
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        updateDragViewIndex()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Shifts the event by translationX while children handle it and undoes the shift in
        // finally, so the caller sees the original coordinates even if dispatch throws.
        ev.offsetLocation(translationX, 0F)
        try {
            super.dispatchTouchEvent(ev)
        } finally {
            ev.offsetLocation(-translationX, 0F)
        }
        // Reports every event as handled, whatever the children returned.
        return true
    }

    /**
     * Moves the DragView to the last drawing slot and shifts the children after it back by one:
     * with 4 children and dragViewIndex 1, slots 0 to 3 draw children 0, 2, 3, 1.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // Refreshes the cached index if the child count changed since it was computed.
        if (lastChildCount != childCount) updateDragViewIndex()
        if (dragViewIndex == -1) return i
        else {
            return if (i == childCount - 1) dragViewIndex
            else if (i >= dragViewIndex) i + 1
            else i
        }
    }

    /**
     * The single running drop animation, null when idle.
     */
    var animator: ValueAnimator? = null
    var dragView: DragView? = null

    fun animateView(
        view: DragView, from: Rect, to: Rect, fromScale: Float, toScale: Float, toAlpha: Float,
        duration: Int, motionInterpolator: Interpolator?, alphaInterpolator: Interpolator?,
        onCompleteRunnable: Runnable, animationEndStyle: Int, anchorView: View?
    ) {
        // Distance uses only the left and top offsets of the two rects.
        val distance =
            hypot((to.left - from.left).toDouble(), (to.top - from.top).toDouble()).toFloat()
        val maxDistance = 800F
        var mDuration = duration
        // A negative duration means one is derived from distance. A move of 800 px or more gives
        // 500 ms, shorter moves scale 500 ms by the decelerate curve at distance/800, and the
        // result is never under 100 ms.
        if (mDuration < 0) {
            val baseDuration = 500
            mDuration = (if (distance < maxDistance)
                (baseDuration * Interpolators.decelerate.getInterpolation(distance / maxDistance)).toInt()
            else baseDuration).coerceAtLeast(100)
        }
        // The decelerate curve drives the animator only when either interpolator is missing; both
        // interpolators are also handed to the update listener.
        val mVelocityInterpolator =
            if (motionInterpolator == null || alphaInterpolator == null) Interpolators.decelerate else null
        val fromAlpha = view.alpha
        val fromX = view.scaleX
        val updateCb =
            BarAnimatorUpdateListener(
                view,
                alphaInterpolator,
                motionInterpolator,
                fromX,
                toScale,
                toAlpha,
                fromScale,
                fromAlpha,
                from,
                to,
                anchorView,
                this
            )
        // Cancelling the previous animator fires its onAnimationEnd, so its runnable and cleanup
        // run before this view replaces dragView.
        if (animator != null) {
            animator!!.cancel()
        }
        this.dragView = view
        val va = view.animator
        // An animation the DragView runs itself is stopped too.
        if (va.isRunning) va.cancel()

        this.dragView?.requestLayout()
        // Snapshot of the anchor's horizontal scroll when the animation starts, or 0 without an
        // anchor.
        scrollOffset = anchorView?.scrollX ?: 0
        this.anchorView = anchorView
        animator = ValueAnimator()
        if (mVelocityInterpolator != null) animator!!.interpolator = mVelocityInterpolator
        animator!!.duration = mDuration.toLong()
        // The animator only produces progress from 0 to 1, which is passed to the update listener
        // built above.
        animator!!.setFloatValues(0F, 1F)
        animator!!.addUpdateListener(updateCb)
        animator!!.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The completion runnable runs before any cleanup, for every end style.
                    onCompleteRunnable.run()
                    when (animationEndStyle) {
                        0 -> {
                            animator?.cancel()
                            animator = null
                            if (dragView != null) {
                                val dragController = mDragController
                                // Dismisses the view that endDrag left on screen; for a deferred
                                // drop, listeners then get onDragEnd and dragObject is cleared,
                                // which finishes the drag.
                                dragView!!.dismiss()
                                // for delayed drop after animation completion
                                if (dragController.dragObject?.isDeferred == true) {
                                    for (l in dragController.dragListeners)
                                        l.onDragEnd()
                                    dragController.dragObject = null
                                }
                            }
                            dragView = null
                            invalidate()
                        }
                    }
                    // Any other end style leaves the view in place; the animator reference is
                    // cleared for all styles.
                    animator = null
                }
            }
        )
        animator?.start()
    }

    var anchorView: View? = null
    var scrollOffset = 0

    fun animateViewTo(
        view: DragView, fromX: Int, fromY: Int, toX: Int, toY: Int,
        fromScale: Float, toScale: Float, toAlpha: Float,
        r: Runnable, frames: Int, anchorView: Workspace
    ) {
        // Both rects take the view's measured size, so only the position changes. The fixed 300 ms
        // replaces the distance-based duration, and the null interpolators select the decelerate
        // curve.
        val from = Rect(fromX, fromY, fromX + view.measuredWidth, fromY + view.measuredHeight)
        val to = Rect(toX, toY, toX + view.measuredWidth, toY + view.measuredHeight)
        val duration = 300
        // frames is passed on as the animation end style.
        animateView(view, from, to, fromScale, toScale, toAlpha, duration, null, null, r, frames, anchorView)
    }

    /**
     * Stores the controller that animation-end cleanup reads, and installs a one-element
     * touch-controller array holding the activity's dragController.
     */
    fun setUp(dragController: DragController) {
        this.mDragController = dragController
        setMControllers(arrayOf<TouchController>(activity.dragController))
    }

    /**
     * Records the index of the last DragView among the children, or -1 when there is none,
     * together with the child count it was computed for.
     */
    fun updateDragViewIndex() {
        dragViewIndex = -1
        val count = this.childCount
        for (i in 0 until count) {
            if (getChildAt(i) is DragView)
                dragViewIndex = i
        }
        this.lastChildCount = count
    }

    /**
     * Adding a child can shift indices, so the cached DragView index is recomputed.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        updateDragViewIndex()
    }

    /**
     * Removing a child can shift indices, so the cached DragView index is recomputed.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        updateDragViewIndex()
    }

    companion object {
        const val defaultIndex = 0
    }
}
