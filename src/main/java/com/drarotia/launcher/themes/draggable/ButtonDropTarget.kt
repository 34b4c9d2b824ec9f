/*
 * Acts as a delete target for items dragged off the workspace: it fades in when such a drag
 * starts, accepts any drop once the drag has travelled far enough, then shrinks the dragged view
 * onto itself and plays a particle explosion before removing the item's data. setUp must run
 * before it receives any drag callbacks. isShowing and the alpha animator keep fading idempotent,
 * while isExploding lets onDragEnd keep the button visible until the explosion listener calls
 * onDragEnd a second time to fade it out.
 */
package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.BDLog
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.theme.themes.databinding.ViewDropTargeDeleteBinding
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.themes.draggable.views.ExplosionView
import com.drarotia.launcher.themes.draggable.views.WidgetOperationPanel

internal class ButtonDropTarget(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DropTarget, DragController.DragListener {

    companion object {
        @JvmStatic
        protected val DEFAULT_INTERPOLATOR: Interpolator = Interpolators.LINEAR
    }

    private val launcher: DraggableLauncher by lazy {
        DraggableLauncher.from(context)
    }
    /**
     * Minimum drag distance, 30 dp in pixels, that isDropEnabled requires before a drop can land
     * here.
     */
    protected val hoverThreshold = 30.dpToPx(this)
    /**
     * Set only for drags whose source is the workspace, so other drags can never be dropped here.
     */
    protected var isHovering = false
    /**
     * Tracks the requested fade target rather than the current alpha, and guards setShownAnimated
     * against repeat calls.
     */
    protected var isShowing = false

    /**
     * Attached only to fade-outs, so a fully faded button stops being drawn; fade-ins never touch
     * it.
     */
    private val endAction = Runnable { visibility = INVISIBLE }
    private var alphaAnimator: ViewPropertyAnimator? = null
    /**
     * True from the moment a drop starts animating until the following onDragEnd call clears it.
     */
    private var isExploding = false
    private var explosionAnimator: ExplosionAnimator? = null

    init {
        val rootView = ViewDropTargeDeleteBinding.inflate(LayoutInflater.from(context)).root
        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(rootView, lp)
        // Hidden until the first drag, so that drag fades it in.
        alpha = 0f
    }

    override fun getHitRectRelativeToDragLayer(outRect: Rect) {
        launcher.dragLayer.getRectRelativeToDragLayer(this, outRect)
    }

    override fun onDragStart(dragObject: DropTarget.DragObject) {
        // 仅处理来自工作区的拖拽
        if (dragObject.dragSource !is Workspace) {
            return
        }
        WidgetOperationPanel.fastDismissEnabled = false
        // An earlier explosion that is still running is cancelled before the button fades back in.
        explosionAnimator?.cancel()
        isHovering = true
        setShownAnimated(true)
    }

    override fun onDragEnd() {
        isHovering = false
        isSelected = false
        // 爆炸动画进行中时不隐藏按钮
        if (!isExploding) {
            setShownAnimated(false)
            return
        }
        // During an explosion this first call only clears the flag and leaves the button shown;
        // the explosion's end listener calls onDragEnd again, which then takes the fade-out
        // branch.
        isExploding = false
    }

    override fun onDragEnter(dragObject: DropTarget.DragObject) {
        dragObject.dragView?.setAlpha(0.65f)
        isSelected = true
    }

    override fun onDragOver(dragObject: DropTarget.DragObject) {

    }

    override fun onDragExit(dragObject: DropTarget.DragObject) {
        // An accepted drag keeps the 0.65 alpha and the selection so the view stays dimmed while
        // it animates onto the button; otherwise both are restored.
        if (!dragObject.isAccepted) {
            dragObject.dragView?.setAlpha(1f)
            isSelected = false
        } else {
            dragObject.dragView?.setAlpha(0.65f)
        }
    }

    override fun acceptDrop(dragObject: DropTarget.DragObject): Boolean = true

    override fun isDropEnabled(): Boolean {
        // Example: with a 30 dp threshold, a workspace drag that has moved 20 dp is still refused
        // here even while over the button.
        return isHovering && launcher.dragController.dragDistance >= hoverThreshold
    }

    override fun onDrop(dragObject: DropTarget.DragObject) {
        // 定位到删除按钮 -> 执行爆破动画
        // 将DragView从原位置移动到按钮位置，并缩小
        val layer = launcher.dragLayer
        val dragView = dragObject.dragView ?: return

        // 获取DragView当前在图层中的位置
        val fromRect = Rect()
        layer.getDescendantRect(dragView, fromRect)

        // 获取按钮在DragLayer中的位置
        val toRect = Rect()
        val dragWidth = dragView.measuredWidth
        val dragHeight = dragView.measuredHeight
        // Half the size difference between drag view and button; a 200 px wide drag view over a
        // 100 px button gives 50, and shifting toRect left by 50 centres the drag view on the
        // button.
        val xOffset = ((dragWidth - width) / 2)
        val yOffset = ((dragHeight - height) / 2)
        // 使DragView居中对齐到按钮
        launcher.dragLayer.getDescendantRect(this, toRect)
        val viewWidth = width
        val viewHeight = height
        // The target keeps the button's size, starts after its left padding and is vertically
        // centred within the measured height.
        val left = toRect.left + paddingLeft
        val right = left + viewWidth
        val top = toRect.top + ((measuredHeight - viewHeight) / 2)
        val bottom = top + viewHeight

        toRect.set(left, top, right, bottom)
        toRect.offset(-xOffset, -yOffset)

        // Width is scaled to match the target, e.g. 100 / 200 = 0.5, while height and alpha both
        // shrink to a tenth over 285 ms.
        val scaleX = toRect.width().toFloat() / fromRect.width()
        val scaleY = 0.1f
        val alpha = 0.1f
        dragView.isAnimating = true
        // Set before the animation starts so an onDragEnd arriving meanwhile keeps the button
        // shown.
        isExploding = true
        layer.animateView(dragView, fromRect, toRect, scaleX, scaleY, alpha, 285,
            Interpolators.DECELERATE_2, Interpolators.ACCELERATE_WELL,
            {
                // 定义爆炸范围
                val buttonRect = Rect()
                launcher.dragLayer.getDescendantRect(this, buttonRect)
                // Spans two button widths to each side, one height above and two below; a 100 x 40
                // button at (0, 0) gives (-200, -40, 300, 120).
                val explosionRect = Rect(
                    buttonRect.left - width * 2,
                    buttonRect.top - height,
                    buttonRect.right + width * 2,
                    buttonRect.bottom + height * 2
                )

                // 启动爆炸动画
                val explosionView = launcher.dragLayer.explosionView!!
                val animator = ExplosionAnimator(
                    explosionView,
                    dragView.getBitmap(),
                    explosionRect
                )
                // Kept so the next onDragStart can cancel it.
                explosionAnimator = animator

                // 设置爆炸结束回调
                explosionView.explode(animator, object : ExplosionView.ExplosionListener {
                    override fun onExplosionEnd() {
                        completeDrop(dragObject)
                        onDragEnd()
                    }

                    // A cancelled explosion still completes the drop, but hides the button at once
                    // instead of fading; resetting isShowing lets the next setShownAnimated(true)
                    // get past its guard.
                    override fun onExplosionCancel() {
                        completeDrop(dragObject)
                        this@ButtonDropTarget.hide()
                        this@ButtonDropTarget.alpha = 0f
                        isShowing = false
                    }
                })
            }, 0, null
        )
    }

    /**
     * Returns without side effects when there is no item info or its id is -1; otherwise it calls
     * uploadToServer, lowers the plugin style count, frees a system widget id for item type 2, and
     * shows a toast.
     */
    private fun completeDrop(dragObject: DropTarget.DragObject) {
        val info = dragObject.dragInfo ?: return
        if (info.id == -1) {
            return
        }
        launcher.uploadToServer()

        val styleIds = WorkspaceWidgetViewManager.antForestStyles
        (info as? PluginItemInfo)?.plugin?.style?.let { style ->
            WorkspaceWidgetViewManager.decrementStyleCount(style)
        }

        // 删除动画结束，删除系统AppWidget
        if (info.itemType == 2) {
            // Item type 2 is cast directly to AppWidgetItemInfo; a widget id of -1 skips the host
            // call.
            val widgetId = (info as AppWidgetItemInfo).appWidgetId
            if (widgetId != -1) {
                try {
                    WidgetHostManager.host.deleteAppWidgetId(widgetId)
                } catch (e: Throwable) {
                    // A failure from the widget host is only logged, and the success toast is
                    // still shown.
                    BDLog.e("Failed to delete widget ID: $widgetId", e)
                }
            }
        }

        ToastUtils.showLong(context.getString(R.string.delete_successful))
    }

    /**
     * A running fade is cancelled first so two animators never drive alpha at once; if alpha
     * already equals the target, no animator starts and visibility is left as it is.
     */
    fun setShownAnimated(show: Boolean) {
        if (isShowing == show) {
            return
        }
        isShowing = show
        alphaAnimator?.cancel()
        alphaAnimator = null

        val toAlpha = if (isShowing) 1f else 0f
        if (alpha != toAlpha) {
            visibility = VISIBLE
            alphaAnimator = animate().alpha(toAlpha).setInterpolator(DEFAULT_INTERPOLATOR).setDuration(175)
            if (!isShowing) alphaAnimator?.withEndAction(endAction)
        }
    }

    /**
     * Subscribes to drag start and end and registers this view as a drop target; without it no
     * drag callbacks arrive.
     */
    fun setUp(dragController: DragController) {
        dragController.addDragListener(this)
        dragController.dropTargets.add(this)
    }
}
