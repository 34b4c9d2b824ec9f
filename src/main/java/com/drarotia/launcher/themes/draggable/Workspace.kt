/*
 * Keeps one CellLayout grid of launcher items on a paged scroll layout, and serves as both the
 * drag source and the drop target for those items. A drag passes through onDragEnter, onDragOver,
 * acceptDrop, onDrop and onDropCompleted. onDragOver finds the nearest cell and either shows an
 * outline or schedules a reorder on reorderAlarm. onDrop either moves an item dragged from this
 * grid or animates a pending new item into its cells, and onDropCompleted clears dragCellInfo.
 * Mutable fields such as dragViewCenter, targetCell, dropCellX/Y and lastReorderCellX/Y carry
 * results between these callbacks, so onDragOver and onDrop refresh dragViewCenter from the drag
 * object before using it.
 */
package com.drarotia.launcher.themes.draggable

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import com.drarotia.launcher.base.extensions.hideContent
import com.drarotia.launcher.base.extensions.refreshLayout
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.theme.component.center.card.PluginCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.themes.draggable.dragndrop.DraggableView
import com.drarotia.launcher.themes.draggable.dragndrop.EdgeScrollController
import com.drarotia.launcher.themes.draggable.dragndrop.LauncherDragController
import com.drarotia.launcher.themes.draggable.icons.BitmapRenderer
import com.drarotia.launcher.themes.draggable.icons.FastBitmapDrawable
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo
import com.drarotia.launcher.themes.draggable.statemanager.StateManager
import com.drarotia.launcher.themes.draggable.touch.ItemLongClickListener
import com.drarotia.launcher.themes.draggable.touch.WorkSpaceTouchDelegate
import com.drarotia.launcher.themes.draggable.views.PagedScrollLayout
import com.drarotia.launcher.themes.draggable.views.playAlphaTransition
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class Workspace(context: Context, attrs: AttributeSet?) : PagedScrollLayout(context, attrs), DragSource, StateManager.StateHandler, StatefulVisibility, WorkspaceLayoutManager, DropTarget {

    companion object {
        /**
         * The only mode value this class ever passes to setDragMode; switching to it also forgets
         * the last reorder cell.
         */
        const val DEFAULT_DRAG_MODE = 0

        /** Converts the coordinate to be relative to the given layout */
        @JvmStatic
        fun adjustForLayoutOffset(layout: CellLayout, fs: FloatArray) {
            // Mutates the caller's array in place: a center of (500, 300) in a layout at left 40,
            // top 20 becomes (460, 280).
            fs[0] -= layout.left.toFloat()
            fs[1] -= layout.top.toFloat()
        }
    }

    /**
     * Lazy, so the controller is built on the first onDragOver that is allowed to scroll, not
     * during construction.
     */
    private val edgeScrollController by lazy {
        EdgeScrollController(this)
    }
    /**
     * Built on the first dispatched touch event.
     */
    private val touchDelegate by lazy {
        WorkSpaceTouchDelegate(this)
    }

    /**
     * The single grid used by every drop, placement and lookup here; getCellLayout returns this
     * same instance, so both names refer to one layout.
     */
    val dropTargetLayout: CellLayout by lazy {
        CellLayout(context)
    }

    private fun getAllWorkspaceItems(): List<View> {
        // Snapshots the direct children of the grid's widget container, in child order.
        return dropTargetLayout.widgetContainer.children.toList()
    }

    private var dragMode = DEFAULT_DRAG_MODE

    private fun setDragMode(dragMode: Int) {
        // Does nothing when the mode is unchanged; moving back to the default mode resets the last
        // reorder cell to -1 so a reorder can be scheduled again for any cell.
        if (this.dragMode != dragMode) {
            if (dragMode == DEFAULT_DRAG_MODE) {
                lastReorderCellX = -1
                lastReorderCellY = -1
            }
            this.dragMode = dragMode
        }
    }

    /** we use runnable to perform the reorder behavior */
    private val reorderAlarm = Alarm()
    /**
     * The item being dragged out of this grid, or null when the drag started elsewhere; onDrop and
     * onDropCompleted branch on it, and onDropCompleted sets it back to null.
     */
    var dragCellInfo: CellLayout.CellInfo? = null
        internal set
    internal val launcher: DraggableLauncher = DraggableLauncher.from(context)
    val dragController: LauncherDragController = launcher.dragController
    /**
     * Public scratch array; nothing in this class reads or writes it.
     */
    val tempLocation = IntArray(2)
    /**
     * Scratch for the target cell's corner while onDrop converts it to drag layer coordinates.
     */
    private val tempCoord = FloatArray(2)
    /**
     * Replaced by getVisualCenter on each drag callback, then shifted into grid coordinates by
     * adjustForLayoutOffset.
     */
    private var dragViewCenter = FloatArray(2)
    /**
     * Holds the result of the latest cell search; a negative index means no area was found.
     */
    internal var targetCell = IntArray(2)
    private val hitRect = Rect()
    /**
     * Cell for which a reorder was last scheduled; -1 means none, so any overlap can schedule one.
     */
    private var lastReorderCellX = -1
    private var lastReorderCellY = -1
    /**
     * Last candidate cell found by onDragOver; -1 means none has been recorded since the last
     * exit.
     */
    private var dropCellX = -1
    private var dropCellY = -1

    init {
        // Lets separate pointers be dispatched to different children at the same time.
        setMotionEventSplittingEnabled(true)
    }

    /**
     * Captures the drag center, minimum and full spans, the drag object and the dragged view at
     * the moment onDragOver schedules a reorder.
     */
    inner class ReorderAlarmListener(
            val dragViewCenter: FloatArray,
            val minSpanX: Int,
            val minSpanY: Int,
            val spanX: Int,
            val spanY: Int,
            val dragObject: DropTarget.DragObject,
            val view: View?) : OnAlarmListener {
    }

    override fun getHitRectRelativeToDragLayer(outRect: Rect) {
        // Fills outRect with this view's bounds in the drag layer's coordinates.
        launcher.dragLayer.getDescendantRect(this, outRect)
    }

    override fun animateToState(fromState: LauncherState, toState: LauncherState, builder: AnimatorSet) {
        // Driving mode fades the workspace out and hides its content when the fade ends. Edit and
        // parking modes fade it back in when coming from driving mode; otherwise they only
        // invalidate once the whole transition ends. Any other target state adds nothing to the
        // builder.
        if (toState == LauncherState.DrivingMode) {
            playAlphaTransition(false, builder, Interpolators.ALPHA_TRANSITION, onEnd = {
                this.hideContent()
            })
        } else if (toState == LauncherState.EditMode || toState == LauncherState.ParkingMode) {
            if (fromState == LauncherState.DrivingMode) {
                playAlphaTransition(true, builder, Interpolators.ALPHA_TRANSITION, onStart = {
                    invalidateWorkspace()
                })
            } else {
                // The listener sits on the whole AnimatorSet, so invalidation waits until every
                // animation in the transition has ended.
                builder.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        invalidateWorkspace()
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                    override fun onAnimationStart(p0: Animator) {
                    }
                })
            }
        }
    }

    override fun onDragEnter(dragObject: DropTarget.DragObject) {
        // Only caches the visual center; cell searches happen in onDragOver.
        dragViewCenter = dragObject.getVisualCenter(dragViewCenter)
    }

    override fun onDragExit(dragObject: DropTarget.DragObject) {
        // Clears the reorder state so a later drag-over can schedule again; only the pending flag
        // is reset here.
        reorderAlarm.pending = false
        lastReorderCellX = -1
        lastReorderCellY = -1
        // Removes both the reorder preview and the drop outline that onDragOver may have drawn.
        dropTargetLayout.resetReorderPreview()
        dropTargetLayout.clearDragOutlines()

        // Only resets the drag mode if onDragOver had recorded a candidate cell.
        if (dropCellX != -1 || dropCellY != -1) {
            dropCellX = -1
            dropCellY = -1
            setDragMode(DEFAULT_DRAG_MODE)
        }
    }

    /**
     * Drags that started in this grid are always accepted, and their placement is settled in
     * onDrop. Drags from elsewhere are rejected with a toast when no area fits their spans.
     */
    override fun acceptDrop(dragObject: DropTarget.DragObject): Boolean {
        if (dragObject.dragSource != this) {
            dragViewCenter = dragObject.getVisualCenter(dragViewCenter)
            adjustForLayoutOffset(dropTargetLayout, dragViewCenter)
            var minSpanX: Int
            var minSpanY: Int
            // Spans of an item dragged out of this grid win over the drag info's spans.
            if (dragCellInfo != null) {
                minSpanX = dragCellInfo!!.spanX
                minSpanY = dragCellInfo!!.spanY
            } else {
                minSpanX = dragObject.dragInfo!!.spanX
                minSpanY = dragObject.dragInfo!!.spanY
            }

            targetCell = getCellLayout().findNearestVacantArea(dragViewCenter[0].toInt(),
                    dragViewCenter[1].toInt(), minSpanX, minSpanY, minSpanX, minSpanY,
                    false, targetCell, null)
            val itemInfo = IntArray(2)
            // Replaces the vacant-area result from the line above; only this search decides
            // acceptance. Passing null as the ignored view means every occupied cell counts.
            targetCell = dropTargetLayout.findNearestArea(dragViewCenter[0].toInt(),
                    dragViewCenter[1].toInt(),
                    minSpanX, minSpanY, minSpanX, minSpanY, null, targetCell, itemInfo, 4)
            // A result such as (-1, -1) means the grid has no room for the spans.
            if (targetCell[0] < 0 || targetCell[1] < 0) {
                Toast.makeText(context, context.getString(com.drarotia.launcher.theme.themes.R.string.no_more_space_available), Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    override fun isDropEnabled() = true

    override fun onDrop(dragObject: DropTarget.DragObject) {
        dragViewCenter = dragObject.getVisualCenter(dragViewCenter)
        val cellLayout = dropTargetLayout
        adjustForLayoutOffset(cellLayout, dragViewCenter)

        // 向自身拖动结束
        val cellInfo = dragCellInfo
        // Branch for a move within this grid. Every other drop falls to the else branch, which
        // only acts on pending new items.
        if (dragObject.dragSource == this && cellInfo != null) {
            val dragItem = cellInfo.view
            val dragView = dragObject.dragView
            // 取消或取消状态的拖动结束
            if (dragObject.isCancelled) {
                // A cancelled drop only flags the drag view; the block after this if/else still
                // animates it onto the item's current layout position.
                dragView?.setCancelled(true)
            } else {
                //判断拖动的 view 是否还在 cellLayout 中，如果不在了说明拖动的view被移动到了其他的页面
                val select = getCellLayout().takeIf { it.widgetContainer.indexOfChild(dragItem) > -1 } == cellLayout
                // Falls back to a 1x1 span if dragCellInfo is cleared meanwhile.
                val newSpanX = dragCellInfo?.spanX ?: 1
                val newSpanY = dragCellInfo?.spanY ?: 1
                // Handle the drop
                targetCell = cellLayout.findNearestVacantArea(dragViewCenter[0].toInt(), dragViewCenter[1].toInt(), newSpanX, newSpanY, newSpanX, newSpanY, false, targetCell, null)
                val itemInfo = dragObject.dragInfo!!
                val minSpanX = itemInfo.spanX
                val minSpanY = itemInfo.spanY

                // Passing dragItem as the ignored view lets the item land on cells it already
                // covers. The minimum spans come from the drag info and the full spans from the
                // cell info.
                targetCell = cellLayout.findNearestArea(dragViewCenter[0].toInt(), dragViewCenter[1].toInt(), minSpanX, minSpanY, newSpanX, newSpanY, dragItem, targetCell, IntArray(2), 2)
                val success = targetCell[0] >= 0 && targetCell[1] >= 0
                if (success) {
                    val info = dragItem.tag as ItemInfo
                    if (!select) {
                        // When the view is not in the container, takeIf gives null, so the elvis
                        // branch un-cancels the drag view instead of removing anything.
                        getCellLayout().takeIf { it.widgetContainer.indexOfChild(dragItem) > -1 }?.removeView(dragItem) ?: dragView?.setCancelled(false)
                        placeViewAt(dragItem, targetCell[0], targetCell[1], info.spanX, info.spanY)
                    }

                    (dragItem.layoutParams as CellLayout.LayoutParams).run {
                        // Committed and temporary cells are set to the same value so both agree
                        // after the move. The spans are taken from the drag info.
                        cellX = targetCell[0]
                        tmpCellX = targetCell[0]
                        cellY = targetCell[1]
                        tmpCellY = targetCell[1]
                        cellHSpan = itemInfo.spanX
                        cellVSpan = itemInfo.spanY
                        isLockedToGrid = true
                    }
                    (dragItem.tag as ItemInfo).run {
                        // Copies the new cell from the layout params into the model.
                        cellX = (dragItem.layoutParams as CellLayout.LayoutParams).cellX
                        cellY = (dragItem.layoutParams as CellLayout.LayoutParams).cellY
                    }
                    // Sends the layout to the server only after a successful move.
                    launcher.uploadToServer()
                } else {
                    Toast.makeText(context, context.getString(com.drarotia.launcher.theme.themes.R.string.no_more_space_available), Toast.LENGTH_SHORT).show()
                    dragView?.setCancelled(true)
                    // Put it back into the Workspace, so it gets a proper place
                    (dragItem.layoutParams as CellLayout.LayoutParams).let {
                        // Points targetCell back at the item's current cell, because the failed
                        // search left it negative.
                        targetCell[0] = it.cellX
                        targetCell[1] = it.cellY
                    }
                    // The grid is the item's grandparent (widget container inside CellLayout);
                    // marking the child again restores its cells as occupied.
                    val findCellLayout = dragItem.parent.parent as CellLayout
                    findCellLayout.markChildAdded(dragItem)
                }
            }

            // 更新拖动item的位置
            val findCellLayout = dragItem.parent?.parent as CellLayout
            if (dragView != null) {
                // If the drag view was drawn, it animates onto the item. Otherwise the deferred
                // flag is cleared and the item is relaid out directly.
                if (dragView.hasDrawn) {
                    val dragLayer = launcher.dragLayer

                    // Move in to final position
                    val parent = dragItem.parent as WidgetContainer
                    val lp = dragItem.layoutParams as CellLayout.LayoutParams
                    // The widget is detached and its state reset before the target position is
                    // computed.
                    parent.detachWidget(dragItem)
                    WidgetContainer.resetWidgetState(dragItem)
                    val from = Rect()
                    dragLayer.getViewRectRelativeToSelf(dragView, from)
                    // loc is the position on the basis of DragLayer
                    val loc = FloatArray(2)
                    val mapDragX = dragItem.scaleX
                    // Shifts the layout position by half the size lost to scaling: a width of 200
                    // at scaleX 0.9 with lp.x 100 gives 200 × 0.1 / 2 + 100 = 110. scaleX is used
                    // for both axes.
                    loc[0] = dragItem.measuredWidth * (1f - mapDragX) / 2 + lp.x
                    loc[1] = dragItem.measuredHeight * (1f - mapDragX) / 2 + lp.y
                    // Multiplies the scale the drag layer reports for the container by the item's
                    // own scaleX.
                    val descendantScale = dragLayer.getDescendantScale(dragItem.parent as View, loc) * mapDragX
                    loc[0].roundToInt()
                    loc[1].roundToInt()

                    val finalScale: Float
                    if (dragItem is DraggableView) {
                        //draggableView保持拖动时的大小到drop结束
                        val childBounds = Rect()
                        dragItem.getLocalBounds(childBounds)
                        // Example: child bounds 180 wide and a drag view 220 wide with a 20
                        // outline give 180 / 200 = 0.9, times a descendantScale of 1.
                        finalScale = (childBounds.width() * 1f) / (dragView.measuredWidth - dragView.blurSizeOutline) * descendantScale
                        //计算偏移量，使其永远在放大缩小都固定的位置
                        val scaleXCompensation = dragView.measuredWidth * (1 - finalScale) / 2
                        val scaleYCompensation = dragView.measuredHeight * (1 - finalScale) / 2
                        // Subtracts half the scaled outline and the shrink offset (220 × (1 − 0.9)
                        // / 2 = 11 in the example above) so the scaled drag view lines up with the
                        // child's bounds.
                        loc[0] = childBounds.left * descendantScale - dragView.blurSizeOutline * finalScale / 2 - scaleXCompensation + loc[0]
                        loc[1] = descendantScale * childBounds.top - dragView.blurSizeOutline * finalScale / 2 - scaleYCompensation + loc[1]
                    } else {
                        finalScale = descendantScale
                    }
                    // The real item stays hidden while the drag view flies to it, and the end
                    // callback shows it again.
                    dragItem.visibility = View.INVISIBLE
                    dragLayer.animateViewTo(dragView, from.left, from.top, loc[0].roundToInt(), loc[1].roundToInt(), 1f, finalScale, finalScale, {
                        dragItem.visibility = View.VISIBLE
                    }, 0, this)
                } else {
                    dragObject.isDeferred = false
                    dragItem.refreshLayout()
                }
            }
            // Both the animated and the direct path end with a relayout and with the item's cells
            // marked as occupied.
            dragItem.requestLayout()
            findCellLayout.markChildAdded(dragItem)
        } else {
            // 是向其他区域拖动的结束
            val dropX = dragViewCenter[0]
            val dropY = dragViewCenter[1]

            val dragInfo = dragObject.dragInfo!!
            var minSpanX = dragInfo.spanX
            var minSpanY = dragInfo.spanY
            // Spans from dragCellInfo, when present, override the drag info's spans.
            if (dragCellInfo != null) {
                minSpanX = dragCellInfo!!.spanX
                minSpanY = dragCellInfo!!.spanY
            }
            // Drops of anything other than a pending new item end here without any effect.
            if (dragInfo is PendingAddItemInfo) {
                val pendingInfo = dragObject.dragInfo!!
                val resultSpan = IntArray(2)
                // The span found by the search is written back into the pending item, so it may
                // differ from the requested span.
                targetCell = cellLayout.findNearestArea(dropX.toInt(), dropY.toInt(),
                        minSpanX, minSpanY, minSpanX, minSpanY, null, targetCell, resultSpan, 3)
                pendingInfo.spanX = resultSpan[0]
                pendingInfo.spanY = resultSpan[1]

                // Places the dropped item's view at the target cell once the animation ends
                val onComplete: (View?) -> Unit = {
                    PendingAddRunnable(this, dragInfo, Ref.IntRef().apply { element = minSpanX }, Ref.IntRef().apply { element = minSpanY }).run()
                }

                // Picks the pending item's prebuilt view by itemType; the cast throws a
                // ClassCastException if the object's class doesn't match that type code.
                val widgetView: WorkspaceItemView? = when (pendingInfo.itemType) {
                    0 -> {
                        (pendingInfo as PendingAddAppInfo).cardView
                    }

                    2 -> {
                        (pendingInfo as PendingAddAppWidgetInfo).widgetCardView
                    }

                    else -> {
                        (pendingInfo as PendingAddPluginInfo).pluginCardView
                    }
                }
                val dragView = dragObject.dragView!!
                val from = Rect()
                launcher.dragLayer.getViewRectRelativeToSelf(dragView, from)
                val finalXY = IntArray(2)
                val scale = FloatArray(2)
                // App items keep the drag view's size. Every other item is scaled to fill its
                // target cells.
                val matchingSize = dragInfo is PendingAddAppInfo

                // 卡片的删格子的的left和top位置
                val finalSize = Rect()
                // Target cell rectangle for the item's spans, in grid coordinates.
                cellLayout.getCellsRect(targetCell[0], targetCell[1], dragInfo.spanX, dragInfo.spanY, finalSize)
                tempCoord[0] = finalSize.left.toFloat()
                tempCoord[1] = finalSize.top.toFloat()
                val dragLayer = launcher.dragLayer
                // Converts tempCoord into drag layer coordinates and returns the accumulated
                // scale.
                val finalScale = Utilities.getDescendantCoordRelativeToAncestor(cellLayout, dragLayer, tempCoord, true, false)
                Utilities.roundCoords(tempCoord, finalXY)
                if (!matchingSize) {
                    // Example: cells 300×150 and a drag view 200×100 give scales of 1.5 and 1.5.
                    // With finalScale 1, finalXY[0] drops by (200 − 300) / 2 = −50, so it moves 50
                    // right to center the view.
                    val scaleX = finalSize.width() * 1f / dragView.measuredWidth
                    val scaleY = finalSize.height() * 1f / dragView.measuredHeight
                    // Center the preview on the target cells
                    finalXY[0] -= ((dragView.measuredWidth - finalSize.width() * finalScale) / 2).toInt()
                    finalXY[1] -= ((dragView.measuredHeight - finalSize.height() * finalScale) / 2).toInt()
                    scale[0] = scaleX * finalScale
                    scale[1] = scaleY * finalScale
                } else {
                    // Moves by half the growth: finalScale 1.2 on a 200-wide view adds 20. Then
                    // adds the drag region's offset, scaled.
                    finalXY[0] += ((finalScale - 1) * dragView.width / 2).toInt()
                    finalXY[1] += ((finalScale - 1) * dragView.height / 2).toInt()
                    val dragRegion = dragView.dragRegion
                    if (dragRegion != null) {
                        finalXY[0] += (dragRegion.left * finalScale).toInt()
                        finalXY[1] += (finalScale * dragRegion.top).toInt()
                    }
                }
                // Only item types 1 and 2 keep the computed scale; every other type animates at
                // scale 1.
                val isWidget = dragInfo.itemType == 1 || dragInfo.itemType == 2
                if (!isWidget) {
                    scale[0] = 1f
                    scale[1] = 1f
                }
                // When the drag view isn't already showing the item's own view, that view is
                // rendered into a bitmap so the drag view ends with the item's final look.
                if (isWidget && widgetView != null && dragView.contentView != widgetView) {
                    // Render the item's view into the drag view so it animates to its final look
                    val size = measureItemSize(dragInfo)
                    val visibility = widgetView.visibility
                    // Forced visible so draw produces content, then restored at the end of
                    // rendering.
                    widgetView.visibility = View.VISIBLE
                    widgetView.measure(View.MeasureSpec.makeMeasureSpec(size[0], View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(size[1], View.MeasureSpec.EXACTLY))
                    widgetView.layout(0, 0, size[0], size[1])
                    val bitmap: Bitmap
                    // Before Android P the view is drawn straight into a software bitmap. From P
                    // onward it is recorded into a Picture, and Bitmap.createBitmap(Picture) is
                    // used, which is available only from API 28.
                    if (!BitmapRenderer.isAtLeastAndroidP) {
                        bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888)
                        widgetView.draw(Canvas(bitmap))
                    } else {
                        val picture = Picture()
                        val pictureCanvas = picture.beginRecording(size[0], size[1])
                        widgetView.draw(pictureCanvas)
                        picture.endRecording()
                        bitmap = Bitmap.createBitmap(picture)
                    }
                    widgetView.visibility = visibility
                    dragView.setIconDrawable(FastBitmapDrawable(bitmap), (300 * 0.8f).toInt())
                } else if (isWidget) {
                    // Uses one uniform scale, the smaller of the two: (1.5, 1.2) becomes (1.2,
                    // 1.2).
                    scale[0] = Math.min(scale[0], scale[1])
                    scale[1] = scale[0]
                }
                // When the animation ends, onComplete runs a PendingAddRunnable with the minimum
                // spans to place the item.
                launcher.dragLayer.animateViewTo(dragView, from.left, from.top, finalXY[0], finalXY[1],
                        1f, scale[0], scale[1],
                        {
                            onComplete(widgetView)
                        }, 0, this)
            }
        }
    }

    override fun onDragOver(dragObject: DropTarget.DragObject) {
        val item = dragObject.dragInfo
        if (item != null) {
            // Negative spans are treated as a hard error rather than a drop that cannot fit.
            if (item.spanX < 0 || item.spanY < 0) {
                throw RuntimeException("Improper spans found")
            }
            dragViewCenter = dragObject.getVisualCenter(dragViewCenter)
            val dragCell = dragCellInfo?.view
            adjustForLayoutOffset(dropTargetLayout, dragViewCenter)

            val minSpanX = item.spanX
            val minSpanY = item.spanY
            // The nearest vacant cell for the item's spans becomes this frame's candidate drop
            // cell.
            targetCell = getCellLayout().findNearestVacantArea(dragViewCenter[0].toInt(), dragViewCenter[1].toInt(),
                    minSpanX, minSpanY, minSpanX, minSpanY, false, targetCell, null)
            val lastDragOverX = targetCell[0]
            val lastDragOverY = targetCell[1]

            // A new candidate cell is recorded, and the drag mode is reset to the default.
            if (lastDragOverX != dropCellX || lastDragOverY != dropCellY) {
                dropCellX = lastDragOverX
                dropCellY = lastDragOverY
                setDragMode(DEFAULT_DRAG_MODE)
            }

            // Check if the item is overlapping with an existing item
            val layout = dropTargetLayout
            val spanX = item.spanX
            val spanY = item.spanY
            val result = targetCell
            // Writes into targetCell through the result alias, then collects views overlapping
            // that area, leaving out the dragged view itself.
            layout.findNearestVacantArea(dragViewCenter[0].toInt(), dragViewCenter[1].toInt(),
                    spanX, spanY, spanX, spanY, false, result, null)
            val intersectingViews = layout.intersectingViews
            layout.findIntersectingViews(result[0], result[1], spanX, spanY, dragCell, null, intersectingViews)
            val vacant = intersectingViews.isEmpty()

            // hitRect is the candidate area in grid coordinates, and it drives edge scrolling.
            dropTargetLayout.getCellsRect(lastDragOverX, lastDragOverY, item.spanX, item.spanY, hitRect)
            // In landscape, the left and right edges are passed; otherwise, the top and bottom
            // edges go to the same method.
            if (!launcher.disableScroll) {
                if (isHorizontal) {
                    edgeScrollController.scrollHorizontally(hitRect.left, hitRect.right)
                } else {
                    edgeScrollController.scrollHorizontally(hitRect.top, hitRect.bottom)
                }
            }
            if (vacant) {
                val targetCell = targetCell
                // A free area only gets a drop outline; no reorder is scheduled.
                dropTargetLayout.visualizeDropLocation(targetCell[0], targetCell[1],
                        item.spanX, item.spanY, dragObject)
            } else if (dragMode == DEFAULT_DRAG_MODE) {
                // A reorder is scheduled only when none is pending and the candidate cell differs
                // from the one last scheduled.
                if (!reorderAlarm.pending && (lastReorderCellX != lastDragOverX || lastReorderCellY != lastDragOverY)) {
                    val widgetSize = IntArray(2)
                    // Writes its nearest area into the targetCell field and the found span into
                    // widgetSize.
                    dropTargetLayout.findNearestArea(dragViewCenter[0].toInt(), dragViewCenter[1].toInt(), minSpanX, minSpanY, item.spanX, item.spanY, dragCell, targetCell, widgetSize, 0)
                    reorderAlarm.alarmListener = ReorderAlarmListener(dragViewCenter, minSpanX, minSpanY, item.spanX, item.spanY, dragObject, dragCell)
                    lastReorderCellX = lastDragOverX
                    lastReorderCellY = lastDragOverY

                    // Schedule the reorder, keeping an earlier pending callback only if it fires sooner
                    val handler = reorderAlarm.handler
                    val currentTime = SystemClock.uptimeMillis()
                    reorderAlarm.pending = true
                    val oldTriggerTime = reorderAlarm.alarmTriggerTime
                    // Example: now 1000 gives a trigger of 1650. A callback already posted for
                    // 2000 is removed and posted again with a delay of 650. One posted for 1400
                    // stays, and no second post is made.
                    reorderAlarm.alarmTriggerTime = currentTime + 650L
                    if (reorderAlarm.waitingForCallback && oldTriggerTime > reorderAlarm.alarmTriggerTime) {
                        handler.removeCallbacks(reorderAlarm)
                        reorderAlarm.waitingForCallback = false
                    }
                    if (!reorderAlarm.waitingForCallback) {
                        handler.postDelayed(reorderAlarm, reorderAlarm.alarmTriggerTime - currentTime)
                        reorderAlarm.waitingForCallback = true
                    }
                }
            }
            // Once the area is free, any reorder preview from an earlier overlap is cleared.
            if (vacant) {
                dropTargetLayout.resetReorderPreview()
            }
        }
    }

    /**
     * Landscape counts as horizontal, and edge scrolling uses this to pick which edges to pass.
     */
    override val isHorizontal get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Add or move item to the workspace
     * @param child View to add
     * @param cellX Cell X of view to add in CellLayout
     * @param cellY Cell Y of view to add in CellLayout
     * @param spanX view width if view added
     * @param spanY view height if view added
     */
    fun placeViewAt(child: View, cellX: Int, cellY: Int, spanX: Int, spanY: Int) {
        // Always places into this workspace's single grid.
        val layout = getCellLayout()
        val genericLp = child.layoutParams
        val lp: CellLayout.LayoutParams
        // Existing CellLayout params are reused and updated; other params are replaced with new
        // ones.
        if (genericLp !is CellLayout.LayoutParams) {
            // Generate a layoutParams object at the given location
            lp = CellLayout.LayoutParams(cellX, cellY, spanX, spanY)
        } else {
            // Reset values
            lp = genericLp
            //update X Y and span size
            lp.cellX = cellX
            lp.cellY = cellY
            lp.cellHSpan = spanX
            lp.cellVSpan = spanY
        }
        // Only when both spans are negative is the item no longer locked to the grid.
        if (spanX < 0 && spanY < 0) {
            lp.isLockedToGrid = false
        }
        // Views without an ItemInfo tag are neither added nor given a long-click listener.
        val info = child.tag as? ItemInfo
        info?.let { item ->
            val id = item.id
            val xCount = layout.countX
            val yCount = layout.countY

            // Only the origin cell is range-checked. A negative span then becomes the full grid
            // size, e.g. −1 in a grid 4 columns wide becomes 4.
            if (lp.cellX in 0 until xCount && lp.cellY in 0 until yCount) {
                if (lp.cellHSpan < 0) {
                    lp.cellHSpan = xCount
                }

                if (lp.cellVSpan < 0) {
                    lp.cellVSpan = yCount
                }
                // The view's id is set to the item's id.
                child.id = id
                // An index of −1 appends the view as the container's last child.
                layout.container.addView(child, -1, lp)
                layout.markChildAdded(child)
                // Plugin cards whose first child asks to keep touches from being intercepted are
                // added to touchPassThroughViews.
                if (child is PluginCardView && child.childCount != 0) {
                    val v = child.getChildAt(0)
                    if (v is AbsBaseWidgetElement && v.requestDisallowIntercept) {
                        touchPassThroughViews.add(child)
                    }
                }
            } else {
                // An out-of-range item is logged and not added, but it still gets the long-click
                // setup below.
                SentryLogcatAdapter.e("WorkspaceLayoutManager", "Failed to add to item at (${lp.cellX},${lp.cellY}) to CellLayout")
            }

            // Every tagged view gets the shared long-click listener, with haptic feedback turned
            // off.
            child.isHapticFeedbackEnabled = false
            child.setOnLongClickListener(ItemLongClickListener.instance)
        }
    }

    fun placeItem(child: View, info: ItemInfo) {
        // Cell and span come straight from the model item.
        placeViewAt(child, info.cellX, info.cellY, info.spanX, info.spanY)
    }

    override fun onDropCompleted(view: View?, dragObject: DropTarget.DragObject?, success: Boolean) {
        // When the drop landed on another target, the dragged view is removed from this grid and,
        // if it is itself a drop target, from the controller's target list. When the drop failed,
        // the view is relaid out and its cells are marked as occupied again.
        if (success) {
            if (view != this && dragCellInfo != null) {
                val cell = dragCellInfo!!.view!!
                dropTargetLayout.removeView(cell)
                if (cell is DropTarget) {
                    dragController.dropTargets.remove(cell)
                }
            }
        } else if (dragCellInfo != null) {
            dragObject?.dragView?.setCancelled(true)
            val layout = dropTargetLayout
            val child = dragCellInfo!!.view
            child.requestLayout()
            layout.markChildAdded(child)
        }

        // Find the first workspace item whose info matches the dragged item
        val itemId = dragObject?.targetInfo?.id ?: -1
        var firstMatch: View? = null
        val widgetContainer = dropTargetLayout.widgetContainer
        for (i in 0 until widgetContainer.childCount) {
            val item = widgetContainer.getChildAt(i)
            val itemInfo = item.tag as? ItemInfo
            if (itemInfo != null && itemInfo.id == itemId) {
                firstMatch = item
                break
            }
        }
        if (dragObject != null && dragObject.isCancelled && firstMatch != null) {
            firstMatch.visibility = View.VISIBLE
        }
        // Cleared last so the next drag starts with no source cell.
        dragCellInfo = null
    }

    override fun getCellLayout(): CellLayout {
        return dropTargetLayout
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture detector sees every event before normal dispatch, whatever dispatch returns.
        touchDelegate.gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val currentState = launcher.stateManager.currentState
        // In edit mode every touch is intercepted, so children never get touch events.
        if (currentState is LauncherState.EditMode) {
            return true
        }
        // With scrolling disabled, nothing is intercepted, and onTouchEvent then consumes every
        // touch that reaches this view.
        if (launcher.disableScroll) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (launcher.disableScroll) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Children whose tag isn't an ItemInfo are skipped, and the order follows the container's
     * child order.
     */
    fun getAllWorkspaceItemInfo(): List<ItemInfo> {

        val mutable = mutableListOf<ItemInfo>()
        getAllWorkspaceItems().forEach { v ->
            v.tag.let {
                (it as? ItemInfo)
            }?.let {
                mutable.add(it)
            }
        }

        return mutable
    }


    /**
     * 测量item的大小
     */
    fun measureItemSize(itemInfo: ItemInfo): IntArray {
        val wh = IntArray(2)
        // Checks this workspace's own child count, not the grid's. With no children, both sides
        // are Int.MAX_VALUE.
        if (childCount != 0) {
            val layout = dropTargetLayout
            val exactSizes = Rect()
            // Uses the rectangle of the spans from cell (0, 0): a 2×1 item measures two cells wide
            // and one cell high.
            layout.getCellsRect(0, 0, itemInfo.spanX, itemInfo.spanY, exactSizes)
            wh[0] = exactSizes.width()
            wh[1] = exactSizes.height()
        } else {
            wh[0] = Int.MAX_VALUE
            wh[1] = Int.MAX_VALUE
        }

        return wh
    }

    /**
     * mark the view layout need request
     */
    fun invalidateWorkspace() {
        refreshLayout()
        // The layout is always refreshed, but the grid is redrawn only once the workspace is bound
        // and the grid is attached to a window.
        if (launcher.workspaceBound && dropTargetLayout.windowToken != null) {
            dropTargetLayout.invalidate()
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // With scrolling disabled, any scroll request is pinned to the origin.
        if (launcher.disableScroll) {
            super.scrollTo(0, 0)
            return
        }
        super.scrollTo(x, y)
    }

    override fun setState(state: LauncherState) {
        // The instant counterpart of animateToState: driving mode hides the content, edit and
        // parking modes invalidate, and other states do nothing.
        when (state) {
            LauncherState.DrivingMode -> {
                //drivingMode
                hideContent()
            }

            LauncherState.EditMode, LauncherState.ParkingMode -> {
                invalidateWorkspace()
            }
        }
    }

}
