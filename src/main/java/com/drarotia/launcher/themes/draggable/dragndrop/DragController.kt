/*
 * Drives one drag gesture from touch events to a drop. interceptTouch and handleTouch feed move,
 * cancel and up events into onDragMove and onDragDrop. Those methods resolve the target under the
 * finger through findDropTarget and fire enter, over, exit and drop callbacks on it. Every drop or
 * cancel ends in endDrag. The active drag is described by the mutable fields dragObject,
 * dragDriver and dropTarget, while targetLocation and dropTargetRect are scratch buffers reused on
 * each event.
 */
package com.drarotia.launcher.themes.draggable.dragndrop

import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.DropTarget.DragObject
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.util.TouchController
import kotlin.math.hypot

/**
 * Tracks one drag at a time. A non-null dragDriver means a drag is in progress; endDrag clears it,
 * and the dragObject once the drag has ended (for a deferred drop, when DragLayer's animation ends).
 */
abstract class DragController(val launcher: DraggableLauncher): DragDriver.EventListener, TouchController {

    var dragObject: DragObject? = null
    var dragDriver: DragDriver? = null
    var dropTarget: DropTarget? = null
    /**
     * Total path length of the finger during the drag, summed in onDragMove; a move from (0,0) to
     * (3,4) adds 5.
     */
    var dragDistance = 0F
    val dragListeners = ArrayList<DragListener>()
    val dropTargets = ArrayList<DropTarget>()
    /**
     * Scratch buffer that findDropTarget fills with drop coordinates, which become relative to the
     * target view on a hit.
     */
    val targetLocation = IntArray(2)
    val dropTargetRect = Rect()
    val downPoint = Point()
    val lastPoint = Point()
    /**
     * The previous event's action, -1 before any event; handleTouch uses it to recognise an UP
     * that directly follows a MOVE.
     */
    var lastAction = -1

    override fun interceptTouch(event: MotionEvent): Boolean {
        // While a drag is active every event is consumed here; with no drag this returns false and
        // the event passes on.
        if (dragDriver != null) {
            // Events are routed to the controller held by the driver, which need not be this
            // instance.
            val driver: DragController = dragDriver!!.controller
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    driver.onDragMove(event.x.toInt(), event.y.toInt())
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancel is reported to the source as a failed, non-deferred drop with no
                    // target, so endDrag then dismisses the view and notifies listeners at once.
                    if (driver.dragDriver != null && driver.dragObject != null) {
                        val activeDropTarget = driver.dropTarget
                        activeDropTarget?.onDragExit(driver.dragObject!!)
                        driver.dragObject!!.isCancelled = true
                        driver.dragObject!!.isAccepted = true
                        driver.dragObject!!.isDeferred = false
                        driver.dragObject!!.dragSource?.onDropCompleted(
                            null,
                            driver.dragObject!!,
                            false
                        )
                    }
                    driver.endDrag()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    driver.onDragDrop(event.x, event.y)
                    return true
                }

                else -> return true
            }
        }
        return false
    }

    override fun handleTouch(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()
        // lastPoint is updated on every event, and a DOWN also sets downPoint, even when no drag
        // is active.
        lastPoint[x] = y
        if (action == MotionEvent.ACTION_DOWN) downPoint[x] = y
        // An UP triggers a drop here only when a drag is active and the previous event was not a
        // MOVE.
        if (action == MotionEvent.ACTION_UP && lastAction != MotionEvent.ACTION_MOVE && dragDriver != null) onDragDrop(
            event.x,
            event.y
        )
        lastAction = action
        // Claims the event only while a drag is in progress.
        return dragDriver != null
    }

    /**
     * Searches depth-first in child order and returns the first DraggableView whose bounds contain
     * the event, or null. It never looks inside a DraggableView.
     */
    fun findDraggableView(parent: ViewGroup, ev: MotionEvent): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is DraggableView) {
                if (launcher.dragLayer.isPointInsideView(child, ev)) return child
            } else if (child is ViewGroup) {
                val result = findDraggableView(child, ev)
                if (result != null) return result
            }
        }
        return null
    }

    abstract fun getWorkspaceTarget(loc: IntArray): Workspace

    fun findDropTarget(x: Int, y: Int, dropCoordinates: IntArray): DropTarget? {
        dragObject?.dropX = x
        dragObject?.dropY = y
        // Scans from the last registered target to the first, so where targets overlap the most
        // recently added enabled one wins.
        for (j in dropTargets.size - 1 downTo 0) {
            val target = dropTargets[j]

            if (target.isDropEnabled()) {
                val r = dropTargetRect
                target.getHitRectRelativeToDragLayer(r)
                if (r.contains(x, y)) {
                    dropCoordinates[0] = x
                    dropCoordinates[1] = y
                    // The target is cast to View, so every registered target must be a View; the
                    // coordinates become relative to it.
                    launcher.dragLayer.mapToView(target as View, dropCoordinates)
                    return target
                }
            }
        }
        // With no hit, the raw drag-layer coordinates go to the workspace lookup, so the result
        // here is a Workspace rather than null.
        dropCoordinates[0] = x
        dropCoordinates[1] = y
        return getWorkspaceTarget(dropCoordinates)
    }

    fun onDragMove(x: Int, y: Int) {
        dragObject?.dragView?.let {
            val dragView = it
            dragView.lastY = y
            // Keeps the grab point under the finger: x=300 with touchOffsetX=40 gives translationX
            // 260.
            dragView.translationX = (x - dragView.touchOffsetX).toFloat()
            dragView.translationY = (dragView.lastY - dragView.touchOffsetY).toFloat()
        }
        // Check if we are hovering over a drop target
        val newTarget = findDropTarget(x, y, targetLocation)
        // Replaces the raw coordinates that findDropTarget set with the target-relative ones.
        dragObject?.dropX = targetLocation[0]
        dragObject?.dropY = targetLocation[1]

        // Enter and exit fire only when the target changes, while onDragOver fires on every move.
        if (dropTarget != newTarget && dragObject != null) {
            dropTarget?.onDragExit(dragObject!!)
            newTarget?.onDragEnter(dragObject!!)
        }

        dragObject?.let { newTarget?.onDragOver(it) }
        if (newTarget == null) {
            dragObject?.let { dropTarget?.onDragExit(it) }
        }
        dropTarget = newTarget
        dragDistance += hypot(
            (lastPoint.x - x).toDouble(),
            (lastPoint.y - y).toDouble()
        ).toFloat()
        lastPoint[x] = y
    }

    fun onDragDrop(x: Float, y: Float) {
        val target = findDropTarget(x.toInt(), y.toInt(), targetLocation)
        dragObject!!.dropX = targetLocation[0]
        dragObject!!.dropY = targetLocation[1]
        // The target is resolved again at the release point, because it can differ from the last
        // one seen in onDragMove.
        if (target != dropTarget) {
            dropTarget?.onDragExit(dragObject!!)
            dropTarget = target
            target?.onDragEnter(dragObject!!)
        }
        // The drag object is marked accepted before the target is asked, whatever the outcome.
        dragObject!!.isAccepted = true
        var success = if (target != null) {
            // The target receives onDragExit before acceptDrop, and onDrop runs only when
            // acceptDrop returns true.
            target.onDragExit(dragObject!!)
            if (target.acceptDrop(dragObject!!)) {
                target.onDrop(dragObject!!)
                true
            } else false
        } else false
        val dropTargetView = target as? View
        // A failed drop is never deferred, so endDrag cleans up right away instead of waiting for
        // an animation.
        if (!success)
            dragObject?.isDeferred = false
        // The source receives the target as a View, or null when the target is not one.
        dragObject?.dragSource?.onDropCompleted(dropTargetView, dragObject!!, success)
        endDrag()
    }

    fun addDragListener(listener: DragListener) {
        dragListeners.add(listener)
    }

    fun endDrag() {
        // Acts only while a drag is active; clearing dragDriver first makes repeated calls no-ops.
        if (dragDriver != null) {
            dragDriver = null
            // When dragObject has no dragView, this stays false and cleanup runs at once, whatever
            // the object's own flag says.
            var isDeferred = false
            if (dragObject?.dragView != null) {
                // For a deferred drop the view stays on screen for DragLayer's animation, which
                // later dismisses it, sends onDragEnd and clears dragObject.
                isDeferred = dragObject?.isDeferred == true
                if (!isDeferred)
                    dragObject?.dragView?.dismiss()
                dragObject?.dragView = null
            }
            if (!isDeferred) {
                // Iterates over a copy so that a listener may add or remove listeners inside
                // onDragEnd.
                for (listener in ArrayList(dragListeners))
                    listener.onDragEnd()
                dragObject = null
            }
        }
    }

    interface DragListener {
        fun onDragStart(dragObject: DragObject)
        /**
         * Called from endDrag, or from DragLayer when a deferred drop's animation ends.
         */
        fun onDragEnd()
    }

}
