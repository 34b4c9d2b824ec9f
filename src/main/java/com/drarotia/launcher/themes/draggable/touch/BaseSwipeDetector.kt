/*
 * Turns a raw MotionEvent stream into drag and fling callbacks for subclasses. Each gesture tracks
 * the down point, the last point and the displacement of one active pointer, and passes the lead
 * to another pointer when the active one lifts. A small state machine runs from IDLE to DRAGGING,
 * once shouldStartDrag accepts the displacement, and on to SETTLING on release, which reports the
 * fling velocity in pixels per millisecond. Calls to setState made while a change is already in
 * progress are queued and run after it.
 */
package com.drarotia.launcher.themes.draggable.touch

import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs
import kotlin.math.max

abstract class BaseSwipeDetector(config: ViewConfiguration) {
    companion object {
        /**
         * Belongs to the companion, so every detector instance writes into this same point before
         * each onDrag call.
         */
        private val tempPoint = PointF()

        /**
         * For velocity 1 and fraction 0.5, the divisor is max(2, 0.5) = 2, so 1200 / 2 = 600, and
         * 600 × 0.5 = 300 ms. For velocity 10 and fraction 0.1, the result is 1200 / 5 × 0.2 = 48,
         * which is raised to the 100 ms floor.
         */
        fun computeSettleDuration(velocity: Float, fraction: Float): Long {
            return max(100f, 1200f / max(2f, abs(velocity * 0.5f)) * max(0.2f, fraction)).toLong()
        }
    }


    enum class ScrollState {
        /**
         * The user is not interacting with the scroller
         */
        IDLE,

        /**
         * The user is actively dragging
         */
        DRAGGING,

        /**
         * Settling to final position
         */
        SETTLING
    }

    protected var velocityTracker: VelocityTracker? = null

    /**
     * Set while setState runs, so that a callback which calls setState again is queued in
     * pendingActions instead of nesting.
     */
    private var stateChanging: Boolean = false
    private val pendingActions: Queue<() -> Unit> = LinkedList()

    protected val downPoint = PointF()
    protected val previousPoint = PointF()
    protected val lastDisplacement = PointF()
    protected val displacement = PointF()
    protected val touchSlop: Float = config.scaledTouchSlop.toFloat()
    protected val maxFlingVelocity = config.scaledMaximumFlingVelocity.toFloat()
    protected var activePointerId = -1
    /**
     * Holds the signed touch-slop offset recorded when dragging starts, not a real velocity; it is
     * subtracted from each displacement before onDrag.
     */
    var velocity = PointF()

    private var state: ScrollState = ScrollState.IDLE
    fun reset(){
        setState(ScrollState.IDLE)
    }
    fun isScrolling():Boolean{
        return state != ScrollState.IDLE
    }
    fun isIdle():Boolean{
        return state == ScrollState.IDLE
    }

    fun onTouchEvent(ev: MotionEvent) {
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture drops the samples left over from the previous one before this event is
            // added.
            velocityTracker?.clear()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                // store coordinate of action down given by MotionEvent.
                val x = ev.x
                val y = ev.y
                downPoint.set(x, y)
                previousPoint.set(downPoint)
                // Reset the values.
                lastDisplacement.set(0f, 0f)
                displacement.set(0f, 0f)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val ptrIdx = ev.actionIndex
                    if (ev.getPointerId(ptrIdx) == activePointerId) {
                        // Picks whichever of the first two pointers did not lift as the new active
                        // pointer.
                        val newPointerIdx = if (ptrIdx == 0) 1 else 0
                        // Total displacement of the active pointer so far.
                        val totalDisplacementX: Float = previousPoint.x - downPoint.x
                        val totalDisplacementY: Float = previousPoint.y - downPoint.y
                        // Moves the down point so that the accumulated displacement carries over.
                        // For example, down at (100,100) and last at (100,160) gives a total of
                        // (0,60); a new pointer at (300,200) makes the down point (300,140).
                        downPoint.set(
                            ev.getX(newPointerIdx) - totalDisplacementX,
                            ev.getY(newPointerIdx) - totalDisplacementY
                        )
                        previousPoint.set(
                            ev.getX(newPointerIdx),
                            ev.getY(newPointerIdx)
                        )
                        activePointerId = ev.getPointerId(newPointerIdx)
                    }
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // Skips the move when the active pointer is missing from this event.
                if (pointerIndex == -1) {
                    return
                }
                // Now figure out where we are dragging to..
                displacement.set(
                    ev.getX(pointerIndex) - downPoint.x,
                    ev.getY(pointerIndex) - downPoint.y
                )
                if (state != ScrollState.DRAGGING && shouldStartDrag(displacement)) {
                    setState(ScrollState.DRAGGING)
                }

                if (state == ScrollState.DRAGGING && displacement != lastDisplacement) {

                    lastDisplacement.set(displacement)
                    // Subtracts the slop offset so that a drag starts near zero. With touchSlop 8
                    // and a y displacement of 20, onDrag receives 12.
                    tempPoint.set(
                        (displacement.x - velocity.x),
                        (displacement.y - velocity.y)
                    )
                    onDrag(tempPoint, ev)
                }
                // Recorded on every move, even before dragging starts, so that the pointer-up
                // handover has the latest position.
                previousPoint.set(ev.getX(pointerIndex), ev.getY(pointerIndex))
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (state == ScrollState.DRAGGING) {
                    // Only a drag that actually started produces a fling; the tracker is recycled
                    // after setState has read its velocity.
                    setState(ScrollState.SETTLING)
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
    }

    fun setState(newState: ScrollState) {
        if (stateChanging) {
            pendingActions.add { setState(newState) }
            return
        }

        stateChanging = true
        when (newState) {
            ScrollState.SETTLING -> {
                // Computing per 1000 ms gives pixels per second, capped at the system maximum;
                // dividing by 1000 turns it into pixels per millisecond.
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)
                val xVelocity = velocityTracker?.xVelocity?:0f
                val yVelocity = velocityTracker?.yVelocity?:0f
                val vX = xVelocity / 1000f
                val vY = yVelocity / 1000f
                val velVec = PointF()
                velVec.set(vX, vY)
                onFling(velVec)
            }

            ScrollState.DRAGGING -> {
                val oldState = state
                // A displacement of zero or less counts as negative, so the offset is −touchSlop.
                val slop = if (displacement.x > 0) touchSlop else -touchSlop
                velocity.x = slop
                velocity.y = if (displacement.y > 0) touchSlop else -touchSlop
                when (oldState) {
                    // Reports true only when a new drag interrupts a gesture that is still
                    // settling.
                    ScrollState.IDLE -> onScrollStart(false)
                    ScrollState.SETTLING -> onScrollStart(true)
                    else -> {}
                }
            }
            else -> {}
        }
        state = newState

        stateChanging = false
        if (pendingActions.isNotEmpty()) {
            // Runs only the oldest queued change here; if that change queues another, its own pass
            // through this step runs it.
            pendingActions.remove().invoke()
        }
    }


    abstract fun shouldStartDrag(displacement: PointF): Boolean

    /**
     * Callback indicating that dragging has started
     * @param wasInitiatedByOtherTouch true when dragging starts while the previous gesture is still settling.
     */
    abstract fun onScrollStart(wasInitiatedByOtherTouch: Boolean)

    /**
     * 正在拖动
     */
    abstract fun onDrag(displacement: PointF, ev: MotionEvent)

    /**
     * Called when the drag is released, with the fling velocity in pixels per millisecond
     */
    abstract fun onFling(velocity: PointF)
}
