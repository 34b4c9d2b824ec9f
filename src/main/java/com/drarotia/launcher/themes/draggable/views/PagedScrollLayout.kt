/*
 * Scrolls one child view along a single axis, set by isHorizontal, and keeps every scroll position
 * between zero and the amount the child overflows the padded viewport. onInterceptTouchEvent
 * watches gestures headed for descendants and takes one over once movement along the axis passes
 * the touch slop. From then on, onTouchEvent drags the content, then flings or springs back on
 * release. Both handlers share isBeingDragged, activePointerId, lastTouchCoord and the velocity
 * tracker. Fling, springBack and smoothScrollBy animate through the OverScroller, and
 * computeScroll applies each frame.
 */
package com.drarotia.launcher.themes.draggable.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller

import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat

import kotlin.math.abs
import kotlin.math.max

/**
 * 包含单个子View、可按方向滚动的布局
 */
abstract class PagedScrollLayout : ViewGroup {
    /**
     * 获取水平方向是否可滚动
     */
    open val isHorizontal: Boolean = true

    /**
     * Shared by fling, springBack and startScroll. Its animation only advances while computeScroll
     * keeps being driven by postInvalidateOnAnimation.
     */
    private val scroller: OverScroller
    private var velocityTracker: VelocityTracker? = null
    /**
     * Holds the pointer position along the scroll axis only (x when horizontal, y otherwise), in
     * this view's local coordinates. Each move's delta is measured against it.
     */
    private var lastTouchCoord = 0f
    /**
     * Either touch handler sets this once movement passes touchSlop. While it is true,
     * onInterceptTouchEvent takes every move.
     */
    private var isBeingDragged = false

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    /**
     * Stores an id rather than an index, because a pointer's index can shift as other fingers go
     * down and up. INVALID_POINTER_ID means no pointer is tracked.
     */
    private var activePointerId = INVALID_POINTER_ID

    private val maxScroll: Int
        get() = if (this.isHorizontal) this.maxScrollX else this.maxScrollY
    /**
     * The padded child's overflow beyond the view width, never negative. For example, width 1000,
     * padding 20 on each side and a child of 3000 give 20 + 3000 - 1000 + 20 = 2040. A child
     * narrower than the viewport gives 0.
     */
    private val maxScrollX: Int
        get() = Math.max(
            0,
            paddingLeft + (getChildAt(0)?.measuredWidth ?: 0) - width + paddingRight
        )
    /**
     * Applies the same rule as maxScrollX on the vertical axis.
     */
    private val maxScrollY: Int
        get() = Math.max(
            0,
            paddingTop + (getChildAt(0)?.measuredHeight ?: 0) - height + paddingBottom
        )

    private val scrollContentWidth: Int
        get() = getChildAt(0)?.measuredWidth ?: 0

    private val scrollContentHeight: Int
        get() = getChildAt(0)?.measuredHeight ?: 0

    /**
     * The slop and fling limits come from ViewConfiguration, scaled for screen density, so all
     * thresholds are in pixels.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        scroller = OverScroller(context)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    }

    /**
     * Screen-space hit areas checked on each down. A down inside any of them is left to the
     * children, and no drag is started from it.
     */
    open val touchPassThroughViews: MutableList<View> = mutableListOf()

    // 按下时触摸点不在穿透View上
    private var touchPassThroughPending = true

    final override fun computeHorizontalScrollOffset(): Int {
        return if (this.isHorizontal) this.scrollX else 0
    }

    /**
     * On the cross axis the range equals the extent, so no scrollbar shows for that axis.
     */
    final override fun computeHorizontalScrollRange(): Int {
        return if (this.isHorizontal) this.scrollContentWidth else this.width
    }

    final override fun computeHorizontalScrollExtent(): Int {
        return this.width
    }

    /**
     * Runs on each draw. While the scroller is running, its position goes through the clamping
     * scrollTo and another frame is requested. The loop ends by itself once computeScrollOffset
     * returns false.
     */
    final override fun computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.currX, this.scroller.currY)
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    final override fun computeVerticalScrollOffset(): Int {
        return if (!this.isHorizontal) this.scrollY else 0
    }

    final override fun computeVerticalScrollRange(): Int {
        return if (!this.isHorizontal) this.scrollContentHeight else this.height
    }

    final override fun computeVerticalScrollExtent(): Int {
        return this.height
    }

    /**
     * This view always takes the full spec sizes, whatever their mode. Along the scroll axis the
     * child gets an UNSPECIFIED spec so it can grow past the viewport; across it, the child gets
     * an EXACTLY spec of the padded size.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        this.getChildAt(0)?.let {
            val widthPadding = this.paddingLeft + this.paddingRight
            val heightPadding = this.paddingTop + this.paddingBottom
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                max(0, MeasureSpec.getSize(widthMeasureSpec) - widthPadding),
                if (this.isHorizontal) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
            )
            val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                max(0, MeasureSpec.getSize(heightMeasureSpec) - heightPadding),
                if (this.isHorizontal) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
            )

            it.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Pins the child at the padding origin at its measured size. Scrolling moves the content
     * through scrollX/scrollY, not through the child's bounds.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        this.getChildAt(0)?.layout(
            this.paddingLeft,
            this.paddingTop,
            this.paddingLeft + (getChildAt(0)?.measuredWidth ?: 0),
            this.paddingTop + (getChildAt(0)?.measuredHeight ?: 0)
        )
    }

    /**
     * awakenScrollBars makes the scrollbars reappear whenever an over-scroll is reported.
     */
    final override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        this.awakenScrollBars()
    }

    /**
     * springBack returns true only when the current position lies outside 0..max on either axis.
     * In that case it starts an animation back to the nearest bound, which computeScroll plays.
     */
    fun springBackToBounds() {
        val x = this.scrollX
        val y = this.scrollY
        val maxX = this.maxScrollX
        val maxY = this.maxScrollY

        if (this.scroller.springBack(x, y, 0, maxX, 0, maxY)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Every event feeds the tracker here, including the down that arrives after interception, so
     * the release velocity reflects the drag.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain()
        this.velocityTracker?.addMovement(ev)

        val action = ev.actionMasked

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on a down when there is no child declines the whole gesture.
                if (this.childCount == 0)
                    return false

                // 如果Scroller处于惯性滑动状态，那么停止该次滑动
                if (this.scroller.isFinished.not()) {
                    // Touching during a fling stops it and stops the parent from intercepting the
                    // rest of the gesture.
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                    this.scroller.abortAnimation()
                }

                // 初始化最后触摸点坐标
                this.lastTouchCoord = if (this.isHorizontal) ev.x else ev.y
                // 获取触摸事件ID
                this.activePointerId = ev.getPointerId(0)

                // 重置速度追踪器
                if (this.velocityTracker == null)
                    this.velocityTracker = VelocityTracker.obtain()
                else
                    this.velocityTracker?.clear()
            }

            MotionEvent.ACTION_MOVE -> {
                // 获取当前触摸事件的指针索引值
                val activeIndex = ev.findPointerIndex(this.activePointerId)
                // 索引为-1，指针索引失效，移动事件失败
                if (activeIndex == -1)
                    return false

                // 获取当前触摸事件指针的实时坐标
                val coord = if (this.isHorizontal) {
                    ev.getX(activeIndex)
                } else {
                    ev.getY(activeIndex)
                }

                // 累计最后一个坐标与当前坐标的差值
                var delta = (this.lastTouchCoord - coord).toInt()

                // A positive delta means the finger moved toward the start of the axis, which
                // scrolls forward. Example: last 500, now 480 gives delta 20. With touchSlop 16
                // the drag starts, the slop is subtracted, and the first step scrolls by 4 instead
                // of 20, so the content does not jump.
                if (!this.isBeingDragged && abs(delta) > this.touchSlop) {
                    // 触摸事件超过规定的限制，可以拦截
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                    // 设置标记，标识后续的手势操作属于拖动事件
                    this.isBeingDragged = true
                    if (delta > 0)
                        delta -= this.touchSlop
                    else
                        delta += this.touchSlop
                }

                if (this.isBeingDragged) {
                    // 触摸事件一旦被标识为MOVE，同时”最后触摸点“初始化为当前点，之后就可以移动了
                    this.lastTouchCoord = coord

                    // 获取当前滚轴的位置
                    val oldX: Int
                    val oldY: Int
                    if (this.isHorizontal) {
                        oldX = this.scrollX
                        oldY = 0
                    } else {
                        oldX = 0
                        oldY = this.scrollY
                    }

                    // Only the scroll-axis value was read (the other is set to 0), so the sum is
                    // the current position on that axis. The clamp matches the one scrollTo
                    // applies.
                    val newScroll = (oldX + oldY + delta).coerceIn(0, this.maxScroll)

                    if (this.isHorizontal)
                        this.scrollTo(newScroll, 0)
                    else
                        this.scrollTo(0, newScroll)

                }

                // Moves are reported as handled even before the slop is crossed.
                return true
            }

            // When the tracked finger lifts, another remaining pointer takes over: index 1 if the
            // lifting one was index 0, otherwise index 0. lastTouchCoord jumps to the new pointer
            // so the content does not leap, and the tracker is cleared because its samples came
            // from the other finger.
            MotionEvent.ACTION_POINTER_UP -> {
                val actionIndex = ev.actionIndex
                if (ev.getPointerId(actionIndex) == this.activePointerId) {
                    val newIndex = if (actionIndex == 0) 1 else 0
                    this.lastTouchCoord = if (this.isHorizontal)
                        ev.getX(newIndex)
                    else
                        ev.getY(newIndex)
                    this.activePointerId = ev.getPointerId(newIndex)
                    this.velocityTracker?.clear()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (this.isBeingDragged) {
                    // 抬起手指时，当前触摸事件是否已标识为MOVE事件
                    val velocityTracker = this.velocityTracker

                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity.toFloat())

                        // 获取当前触摸点对应指针索引的惯性速度（结合方向判断，坐标是放置到对应的维度上）
                        val mVelocity = if (this.isHorizontal) {
                            velocityTracker.getXVelocity(this.activePointerId)
                        } else {
                            velocityTracker.getYVelocity(this.activePointerId)
                        }

                        // 如果触摸事件的惯性速度大于规定的最小滚动惯性速度，那么可以执行惯性滚动
                        if (abs(mVelocity.toInt()) > this.minFlingVelocity) {
                            // The velocity is negated because a finger moving right or down
                            // scrolls toward smaller offsets. The fling is bounded to 0..maxScroll
                            // with no over-scroll margin.
                            if (this.isHorizontal)
                                scroller.fling(
                                    this.scrollX, 0, -mVelocity.toInt(), 0, 0, this.maxScroll, 0, 0
                                )
                            else
                                scroller.fling(
                                    0, this.scrollY, 0, -mVelocity.toInt(), 0, 0, 0, this.maxScroll
                                )

                            ViewCompat.postInvalidateOnAnimation(this)
                        } else
                            springBackToBounds()
                    }
                    this.activePointerId = INVALID_POINTER_ID
                    this.isBeingDragged = false

                    this.velocityTracker?.recycle()
                    this.velocityTracker = null
                }
                // Cleared whether or not a drag happened, so the next gesture starts with no
                // tracked pointer.
                this.activePointerId = INVALID_POINTER_ID
            }

            MotionEvent.ACTION_CANCEL -> {
                // Drag state and the tracker are reset on cancel, whether or not a drag was
                // running.
                if (this.isBeingDragged) {
                    if (this.childCount != 0)
                        springBackToBounds()
                }
                this.activePointerId = INVALID_POINTER_ID
                this.isBeingDragged = false

                this.velocityTracker?.recycle()
                this.velocityTracker = null
            }
        }

        return true
    }

    /**
     * Compares raw screen coordinates with the view's on-screen origin, so the view can sit
     * anywhere in the window. Points on the edges count as inside.
     */
    fun isPointInsideView(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // point is inside view bounds
        return (ev.rawX >= viewX) && (ev.rawX <= (viewX + view.width)) &&
                (ev.rawY >= viewY) && (ev.rawY <= (viewY + view.height))
    }

    /**
     * Returning true takes the gesture from the children: they receive a cancel, and later events
     * go to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        // Keep intercepting move events once dragging has started
        if (action == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            return true // We've already started intercepting touch events
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset for each gesture. It becomes false only when the down lands on a
                // pass-through view.
                this.touchPassThroughPending = true
                // 判断当前的触摸点是否在”悬浮窗“上方，如果在悬浮窗上方，上层View不再拦截该事件
                for (touchPassThroughView in this.touchPassThroughViews) {
                    if (this.isPointInsideView(touchPassThroughView, ev)) {
                        this.touchPassThroughPending = false
                        return false
                    }
                }

                val touchX = ev.x.toInt()
                val touchY = ev.y.toInt()

                if (this.childCount == 0)
                    return false

                val child = this.getChildAt(0)

                // Downs outside the child's laid-out bounds are not tracked, so no drag starts
                // from them.
                if (touchX > child.right || child.left > touchX)
                    return false

                if (touchY > child.bottom || child.top > touchY)
                    return false

                // 初始化最后触摸点坐标
                this.lastTouchCoord = if (this.isHorizontal) ev.x else ev.y
                // Record the pointer ID for use for this sequence of touch events.
                this.activePointerId = ev.getPointerId(0)

                // If a fling action was previously recorded and the scroller is still
                // recording scroll momentum, then take it. Otherwise, indicate no dragging
                // occurring here, so we should clear the isBeingDragged variable.
                this.isBeingDragged = !this.scroller.isFinished

                // Keep a separate reference of the velocity tracker data
                if (this.velocityTracker == null)
                    this.velocityTracker = VelocityTracker.obtain()
                else
                    this.velocityTracker?.clear()
                // Add the current event to the velocity tracker. This will be used for
                // calculating the fling velocity, if the fling event occurs.
                this.velocityTracker?.addMovement(ev)
            }

            // A newly pressed finger immediately becomes the tracked pointer, replacing the
            // previous one.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = ev.actionIndex
                // 设置当前的触摸坐标为指定触摸点对应的坐标
                this.lastTouchCoord = if (this.isHorizontal)
                    ev.getX(actionIndex)
                else
                    ev.getY(actionIndex)

                // 设置当前的触摸事件ID
                this.activePointerId = ev.getPointerId(actionIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断当前的触摸点是否在”悬浮窗“上方，如果在悬浮窗上方，不再执行viewGroup的拦截操作
                if (this.touchPassThroughPending.not()) {
                    for (touchPassThroughView in this.touchPassThroughViews) {
                        if (this.isPointInsideView(touchPassThroughView, ev)) {
                            return false
                        }
                    }
                }

                // 获取当前触摸事件的指针索引
                val activePointerId = this.activePointerId
                // 索引为-1，指针索引失效，拖动事件失败
                if (activePointerId == INVALID_POINTER_ID) {
                    return false
                }

                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) {
                    return false
                }

                // 获取当前触摸事件指针位置对应的坐标
                val coord = if (this.isHorizontal) {
                    ev.getX(activePointerIndex)
                } else {
                    ev.getY(activePointerIndex)
                }
                val xDiff = abs(coord - this.lastTouchCoord)
                // 如果当前触摸事件是MOVE事件，那么触摸点最远离的坐标和上个记录的坐标差值大于规定值，可以执行拖动事件
                if (xDiff > this.touchSlop) {
                    this.isBeingDragged = true
                    this.lastTouchCoord = coord
                    if (this.velocityTracker == null) {
                        this.velocityTracker = VelocityTracker.obtain()
                    }
                    this.velocityTracker?.addMovement(ev)
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            // A release before any drag resets the drag state and springs back any out-of-range
            // position.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The user has released the pointer, reset all dragging related data.
                this.isBeingDragged = false
                this.activePointerId = INVALID_POINTER_ID

                springBackToBounds()
            }
        }

        // True after a move past the slop, or on a down while a fling is running.
        return this.isBeingDragged
    }

    /**
     * Drags, scroller frames and scrollBy all land here, so both axes are clamped to 0..max. The
     * cross-axis max works out to 0 because the child is measured to the padded size on that axis.
     * The super call is skipped when nothing changes.
     */
    override fun scrollTo(x: Int, y: Int) {
        val xMax = this.maxScrollX
        val xMin = 0

        val newX = MathUtils.clamp(x, xMin, xMax)

        val yMax = this.maxScrollY
        val yMin = 0

        val newY = MathUtils.clamp(y, yMin, yMax)

        if (newX != scrollX || newY != scrollY)
            super.scrollTo(newX, newY)
    }

    /**
     * Scrolls the smallest distance that brings the descendant's left..right (or top..bottom) span
     * into the viewport. For example, scrollX 0, width 1000, left 900 and right 1200 give dx 200;
     * a span that is already visible gives 0. The span is read from the descendant's own
     * left/right, which are relative to its direct parent. scrollToCenter true animates the
     * scroll; false applies it immediately.
     */
    fun scrollToDescendantView(descendant: View, scrollToCenter: Boolean = true) {
        if (this.isHorizontal) {
            val scrollX = this.scrollX
            val left = descendant.left
            val right = descendant.right
            val page = this.width

            val dx = if (left < scrollX) {
                left - scrollX
            } else if (right > scrollX + page) {
                right - (scrollX + page)
            } else {
                0
            }

            if (dx != 0) {
                if (scrollToCenter)
                    smoothScrollBy(dx, 0)
                else
                    scrollBy(dx, 0)
            }
        } else {
            val scrollY = this.scrollY
            val top = descendant.top
            val bottom = descendant.bottom
            val page = this.height

            val dy = if (top < scrollY) {
                top - scrollY
            } else if (bottom > scrollY + page) {
                bottom - (scrollY + page)
            } else {
                0
            }

            if (dy != 0) {
                if (scrollToCenter)
                    smoothScrollBy(0, dy)
                else
                    scrollBy(0, dy)
            }
        }
    }

    /**
     * The target is clamped before startScroll, so the animation stays within bounds. It lasts
     * DRAG_DURATION milliseconds and is played by computeScroll.
     */
    fun smoothScrollBy(dx: Int, dy: Int) {
        if (childCount == 0) {
            return
        }

        val newX = (scrollX + dx).coerceIn(0, this.maxScrollX)
        val newY = (scrollY + dy).coerceIn(0, this.maxScrollY)

        this.scroller.startScroll(
            this.scrollX,
            this.scrollY,
            newX - this.scrollX,
            newY - this.scrollY,
            DRAG_DURATION
        )
        ViewCompat.postInvalidateOnAnimation(this)
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
        private const val DRAG_DURATION = 300
    }
}
