/*
 * Handles long presses on launcher items in one of two ways, chosen by the constructor argument.
 * Mode 0 posts an event asking to enter edit mode and leaves the press unconsumed. Any other mode
 * starts a drag of the pressed view through the workspace and its drag controller. It does so only
 * while the launcher is in edit mode, no drag is running, and the view's tag is an ItemInfo. The
 * drag origin is computed in drag-layer coordinates and corrected for the view's scale before
 * being handed to startDrag.
 */
package com.drarotia.launcher.main.home.plugins1

import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventEditMode
import com.drarotia.launcher.base.extensions.prepareForDrag
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.theme.component.center.card.PluginCardView
import com.drarotia.launcher.themes.draggable.CellLayout
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.dragndrop.DraggableView
import com.drarotia.launcher.themes.draggable.graphics.DragPreviewProvider
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo

import org.greenrobot.eventbus.EventBus

class LongPressListener(private val actionType: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (actionType) {
            0 -> {
                val index = ConfigPluginContainer.defaultIndex
                LogUtils.d("on long click___")
                // Subscribers react to the edit-mode flag; falling through to return false leaves
                // the press unhandled.
                EventBus.getDefault().post(EventEditMode(true))
            }

            else -> {
                // 启动拖动
                val context = v.context
                val launcher = DraggableLauncher.from(context)
                var dragging = false

                // Dragging only starts in edit mode while no other drag is running
                if (launcher.dragController.dragObject == null &&
                    launcher.stateManager.currentState is LauncherState.EditMode
                ) {
                    // Only views tagged with an ItemInfo can be dragged; any other tag leaves
                    // dragging false.
                    val itemUnderLongClick: Any? = v.tag
                    if (itemUnderLongClick is ItemInfo) {
                        val cellInfo =
                            CellLayout.CellInfo(
                                v,
                                itemUnderLongClick
                            )
                        val workspace: Workspace = launcher.workspace

                        // Tell the workspace that we're about to start dragging this item
                        // 告诉工作区即将开始拖动此项目
                        workspace.dragCellInfo = cellInfo

                        // Prepare for drag
                        v.prepareForDrag()
                        val icon = v.getTag() as ItemInfo
                        DragPreviewProvider(v)
                        // A workspace-owned array that is overwritten in place below, so its
                        // contents hold only until its next use.
                        val dragViewCenter = workspace.tempLocation
                        v.clearFocus()
                        v.isPressed = false
                        val draggingView = v as? DraggableView

                        // Adjust the position for the scale.
                        // 调整缩放的位置
                        val scale: Float = DraggableLauncher.from(v.getContext()).dragLayer.getLocationInDragLayer(
                            v, dragViewCenter
                        )
                        // Shifts x by half the width lost to scaling; for width 100, scaleX 1 and
                        // scale 0.5, x moves left by (100 - 50) / 2 = 25.
                        dragViewCenter[0] = Math.round(
                            dragViewCenter[0] - (v.width - v.scaleX * (v.width * scale)) / 2
                        )
                        // Same correction on y, using only the drag-layer scale; height 80 with
                        // scale 0.5 moves y up by 20.
                        var dragLayerY = Math.round(
                            dragViewCenter[1] - (1 - scale) * v.height / 2
                        )
                        dragViewCenter[1] = dragLayerY
                        val dragLayerX = dragViewCenter[0]
                        val dragVisualizeOffset = Point(0, 0)
                        val dragRect = Rect()
                        if (draggingView != null) {
                            // Fills dragRect with the visual bounds; its top offsets only
                            // dragLayerY, because dragViewCenter[1] was already stored.
                            draggingView.getVisualDragBounds(dragRect)
                            dragLayerY += dragRect.top
                        }
                        if (draggingView != null) {
                            if (v is PluginCardView && v.childCount != 0 && v.getChildAt(
                                    0
                                ) is AbsBaseWidgetElement
                            ) {
                                // A plugin card hosting a widget element is removed from the
                                // pass-through set before it is dragged.
                                workspace.touchPassThroughViews.remove(v)
                            }
                            val dragController = workspace.dragController
                            // Hands the view, its ItemInfo, the corrected origin and the visual
                            // bounds to the controller, with the workspace as the drag source.
                            dragController.startDrag(
                                null,
                                v,
                                draggingView,
                                dragLayerX,
                                dragLayerY,
                                workspace,
                                icon,
                                dragVisualizeOffset,
                                dragRect,
                                1f,
                                scale
                            )
                        }
                        // Set whenever the tag is an ItemInfo, even if the view is not a
                        // DraggableView and startDrag was skipped, so the long press is then
                        // reported as consumed.
                        dragging = true
                    }
                }
                return dragging
            }
        }
        return false
    }

}
