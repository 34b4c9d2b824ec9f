/*
 * Abstract slide-in sheet whose app, plugin and widget cells can be dragged out onto the launcher.
 * A tap only shows a toast asking the user to tap and hold. A long press starts a drag only when
 * no drag is running and the launcher is in EditMode. In that case it finds where the cell's
 * preview sits in popupContainer coordinates and hands it to PendingItemDragHelper, with the sheet
 * as DragSource, then closes the sheet. animateOpen sets up the shared open/close animator and
 * posts a DispatchTask. The companion holds layout and measure helpers for subclasses.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.R
import com.drarotia.launcher.shell.DispatchTask
import com.drarotia.launcher.theme.component.center.AppCell
import com.drarotia.launcher.theme.component.center.AppWidgetCell
import com.drarotia.launcher.theme.component.center.PluginCell
import com.drarotia.launcher.themes.draggable.AbstractSlideInView
import com.drarotia.launcher.themes.draggable.DragSource
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.LauncherState

abstract class BaseWidgetSheet<T : View>(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AbstractSlideInView<T>(context, attrs, defStyleAttr), View.OnClickListener, View.OnLongClickListener, DragSource {

    /**
     * The launcher is resolved from the view's context on first use, not at construction.
     */
    private val launcherLazy = lazy { DraggableLauncher.from(context) }

    private val launcher by launcherLazy

    // Nothing to do once a drop started from the sheet completes.
    override fun onDropCompleted(target: View?, dragObject: DropTarget.DragObject?, success: Boolean) {}

    override fun getScrimColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.Black01_60)
    }

    override fun onSlideClosed() {
        super.onSlideClosed()
        val state = launcher.stateManager.currentState
    }

    fun animateOpen() {
        // The animator moves TRANSLATION_SHIFT to 0 over 267 ms with linear_out_slow_in, so the
        // motion slows as it finishes.
        openCloseAnimator.setValues(PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, 0f))
        openCloseAnimator.setDuration(267)
            .setInterpolator(AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in))
        openCloseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener removes itself when the animation ends, so repeated animateOpen
                // calls do not pile listeners onto the shared animator.
                openCloseAnimator.removeListener(this)
                val state = launcher.stateManager.currentState
            }
        })
        // Posting runs the task on a later pass of the view's message queue, after animateOpen has
        // returned.
        post(DispatchTask(this, 6))
    }

    override fun onClick(v: View) {
        ToastUtils.showLong(context.getString(com.drarotia.launcher.theme.themes.R.string.tap_and_hold_to_drag))
    }

    override fun onLongClick(v: View): Boolean {
        v.cancelLongPress()
        // A non-null dragDriver is treated as a drag already in progress. The press is consumed so
        // no second drag starts.
        if (launcher.dragController.dragDriver != null) {
            return true
        }
        // Outside EditMode the press is consumed but nothing is dragged.
        if (launcher.stateManager.currentState !is LauncherState.EditMode) {
            return true
        }

        if (v is PluginCell) {
            // Returning false leaves the long click unconsumed when the cell has no preview ready.
            if (v.previewDrawable == null) {
                return false
            }
            val iconLoc = PendingItemDragHelper(v)

            // Map the drawable bounds through the image matrix to find where the preview is drawn.
            val loc = IntArray(2)
            // loc starts as the snapshot view's top-left corner in popupContainer coordinates.
            popupContainer.getDescendantCoordRelativeToSelf(v.snapshotView, loc)
            val imageMatrix = v.snapshotView.imageMatrix
            val intrinsicWidth = v.snapshotView.drawable.intrinsicWidth
            val intrinsicHeight = v.snapshotView.drawable.intrinsicHeight
            val drawableRect = RectF(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            val rPreview = RectF()
            // mapRect gives the drawable's bounds as drawn inside the snapshot view. For example,
            // a 100x50 drawable scaled by 2 and moved by (10, 20) maps to (10, 20, 210, 120).
            imageMatrix.mapRect(rPreview, drawableRect)
            val sourceRect = Rect()
            rPreview.round(sourceRect)
            // Adding the mapped left and top moves loc from the view's corner to the drawn
            // preview's corner; in the example, by (10, 20).
            loc[0] += sourceRect.left
            loc[1] += sourceRect.top
            // The preview rect is the drawn size placed at the origin, 200x100 in the example. It
            // is passed both as the preview bounds and as the last argument.
            val previewRect =
                Rect(0, 0, sourceRect.width(), sourceRect.height())
            iconLoc.startDrag(
                v.previewDrawable!!, previewRect, Point(loc[0], loc[1]), this, previewRect)
            // The sheet closes once the drag has been handed to the helper.
            close(true)
            return true
        } else if (v is AppCell) {
            if (v.previewDrawable == null) {
                return false
            }
            val loc = IntArray(2)
            popupContainer.getDescendantCoordRelativeToSelf(v.snapshotView, loc)
            val grid = launcher.validGridConfig
            // The app preview is at least one grid cell minus padding on both sides. With
            // cellWidth 120, cellPadding 10 and a 90-wide snapshot, w = max(100, 90) = 100.
            val w = maxOf(
                grid.cellWidth - grid.cellPadding * 2,
                v.snapshotView.width
            )
            val h = maxOf(
                grid.cellHeight - grid.cellPadding * 2,
                v.snapshotView.height
            )
            val previewRect = Rect(0, 0, w, h)
            val iconLoc = PendingItemDragHelper(v)
            val cellPadding = launcher.validGridConfig.cellPadding
            iconLoc.startDrag(
                v.previewDrawable!!,
                previewRect,
                Point(loc[0], loc[1]),
                this,
                Rect(
                    cellPadding, cellPadding,
                    cellPadding + previewRect.width(),
                    cellPadding + previewRect.height()
                )
            )
            close(true)
            return true
        } else if (v is AppWidgetCell) {
            if (v.previewDrawable == null) {
                return false
            }
            val iconLoc = PendingItemDragHelper(v)

            // Map the drawable bounds through the image matrix to find where the preview is drawn.
            val loc = IntArray(2)
            popupContainer.getDescendantCoordRelativeToSelf(v.snapshotView, loc)
            val imageMatrix = v.snapshotView.imageMatrix
            val intrinsicWidth = v.snapshotView.drawable.intrinsicWidth
            val intrinsicHeight = v.snapshotView.drawable.intrinsicHeight
            val drawableRect = RectF(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            val rPreview = RectF()
            imageMatrix.mapRect(rPreview, drawableRect)
            val sourceRect = Rect()
            rPreview.round(sourceRect)
            loc[0] += sourceRect.left
            loc[1] += sourceRect.top
            val previewRect =
                Rect(0, 0, sourceRect.width(), sourceRect.height())
            // The widget branch uses the same matrix-mapped position and size as the plugin
            // branch.
            iconLoc.startDrag(
                v.previewDrawable!!,
                previewRect,
                Point(loc[0], loc[1]),
                this,
                previewRect
            )
            close(true)
            return true
        }
        // A view of any other type consumes the press without starting a drag.
        return true
    }

    companion object {
        /**
         * Lays out [content] at the bottom of the given bounds and passes [translationY] to [setTranslation].
         */
        fun layoutBottomAligned(
            content: View, l: Int, t: Int, r: Int, b: Int,
            translationY: Float, setTranslation: (Float) -> Unit
        ) {
            // Layout coordinates are relative to this view, so the bottom edge is b - t. With t =
            // 100 and b = 900, a 300-high content is placed from 500 to 800 and spans width r - l.
            val bottom = b - t
            content.layout(
                0, bottom - content.measuredHeight,
                r - l, bottom)
            setTranslation(translationY)
        }

        /**
         * Measures [content] with its height set exactly to [scale] times the size of [heightMeasureSpec].
         */
        fun measureScaledWidth(
            content: View, heightMeasureSpec: Int, widthMeasureSpec: Int,
            scale: Float) {
            // The width spec passes through unchanged, while the height becomes exact. A spec size
            // of 1000 with scale 0.8 gives exactly 800, and toInt drops any fraction.
            content.measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                    (View.MeasureSpec.getSize(heightMeasureSpec) * scale).toInt(),
                    View.MeasureSpec.EXACTLY)
            )
        }
    }
}
