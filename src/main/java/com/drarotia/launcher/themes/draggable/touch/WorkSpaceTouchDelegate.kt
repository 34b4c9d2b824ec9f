/*
 * Turns workspace gestures into launcher state changes. A long press in parking mode, once the
 * workspace is bound and no floating view is open, enters edit mode. A long press in edit mode
 * starts dragging the item under the finger. A single tap in edit mode goes back to parking mode.
 * The detector is built lazily with this object as its listener, so callers must feed MotionEvents
 * to gestureDetector for these callbacks to fire.
 */
package com.drarotia.launcher.themes.draggable.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import com.drarotia.launcher.themes.draggable.AbstractFloatingView
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.WorkspaceItemView

class WorkSpaceTouchDelegate(val workspace: Workspace) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * Looked up from the workspace context on first access, then reused for every callback.
     */
    val launcher: DraggableLauncher by lazy {
        DraggableLauncher.from(
            workspace.context
        )
    }

    internal val gestureDetector by lazy {
        GestureDetector(
            workspace.context,
            this
        )
    }

    override fun onLongPress(e: MotionEvent) {
        if (launcher.isInState(LauncherState.ParkingMode) && launcher.workspaceBound) {
            val openTopView = AbstractFloatingView.findOpenView(launcher)
            // An open floating view blocks the switch to edit mode, and control falls through to
            // the edit-mode check below.
            if (openTopView == null) {
                launcher.stateManager.gotoState(LauncherState.EditMode, true)
                // Returning here keeps this same press from reaching the drag branch below.
                return
            }
        }
        //如果处于编辑模式触发图标的拖拽
        if (launcher.isInState(LauncherState.EditMode)) {
            val dragController = launcher.dragController
            val dragView = dragController.findDraggableView(workspace, e)
            // Only a WorkspaceItemView under the finger starts a drag; other views or empty space
            // leave the press unhandled.
            if (dragView != null && dragView is WorkspaceItemView) {
                ItemLongClickListener.instance.onLongClick(dragView)
                (workspace.parent as ViewGroup).requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (launcher.isInState(LauncherState.EditMode)) {
            launcher.stateManager.gotoState(LauncherState.ParkingMode, true)
            return true
        }
        // Outside edit mode the tap is left unconsumed.
        return false
    }
}
