/*
 * Turns a downward swipe from the top edge into a pull-down controller panel. Touches go through
 * track: the first qualifying move adds a FragmentContainerView hosting a ControllerFragment. The
 * panel is then dragged by translationY between -height (hidden) and 0 (open), and on release it
 * either animates open or is hidden. hideController slides the panel up, and its animation
 * listener calls removeController, which drops the fragment, the view and the Back callback.
 * mState is shared by both touch paths, and a non-null fragmentContainer marks the panel as
 * present.
 */
package com.drarotia.launcher.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.main.controller.ControllerFragment

/**
 * 从顶部下拉的控制板弹窗
 */
class ControllerSwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Resolved once on first use and cached, even if null; when the context leads to no
     * FragmentActivity, every fragment transaction below is skipped.
     */
    private val fm by lazy { findFragmentActivity(context)?.supportFragmentManager }

    /**
     * 滑动状态
     */
    sealed class SwipeState {
        /**
         * 闲置
         */
        object Idle : SwipeState()
        /**
         * 准备移动
         */
        data object BeginMoving : SwipeState()
        /**
         * 移动中
         */
        object Moving : SwipeState()

    }

    /**
     * Set by addController and cleared by removeController; track treats non-null as a panel being
     * present, which switches it from opening to closing gestures.
     */
    var fragmentContainer: FragmentContainerView? = null
    var controllerFragment: ControllerFragment? = null
    /**
     * Called with the new state on every assignment to mState, including a repeat of the same
     * state.
     */
    var slideBack: ((SwipeState) -> Unit)? = null

    private var mState: SwipeState = SwipeState.Idle
        set(value) {
            field = value
            if (value != SwipeState.Moving)
                slideBack?.invoke(value)
            else
                slideBack?.invoke(value)
        }
    /**
     * System touch slop in pixels, used as the drag threshold and, times three, as the height of
     * the top zone that can start an opening swipe; a slop of 16 px gives a 48 px zone.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Pointer y at ACTION_DOWN; each move delta is measured from here.
     */
    private var downY = 0f
    /**
     * Panel offset at ACTION_DOWN, or -height when there is no panel, so a drag continues from
     * where the panel already was.
     */
    private var startY = 0f

    /** While the panel is added, Back closes it (the control items press Back before they open a page). */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = hideController()
    }

    /**
     * Children keep receiving the gesture until track reports Moving; from then on this layout
     * takes it over.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = track(ev) || super.onInterceptTouchEvent(ev)

    /** Touches no child takes come here; a swipe begun at the top edge is kept so it can open the panel. */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        track(ev) || mState == SwipeState.BeginMoving || super.onTouchEvent(ev)

    /**
     * 从顶部边缘（touchSlop 的三倍内）向下滑过 touchSlop 时加入控制板并跟随手指，已打开时向上滑动收起；
     * 松手时过半则打开，否则收起
     */
    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                startY = fragmentContainer?.translationY ?: -height.toFloat()
                // A touch anywhere can start closing an open panel, but only a touch inside the
                // top zone can start opening one.
                mState = if (fragmentContainer != null || ev.y < touchSlop * 3) SwipeState.BeginMoving else SwipeState.Idle
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Direction decides the gesture: with no panel only a downward move past slop
                // counts, with a panel only an upward one; with slop 16, dy 20 opens and dy -20 on
                // an open panel starts closing.
                if (mState == SwipeState.BeginMoving && (if (fragmentContainer == null) dy > touchSlop else dy < -touchSlop)) {
                    if (fragmentContainer == null) addController()
                    mState = SwipeState.Moving
                }
                if (mState == SwipeState.Moving)
                    // Clamped to the range -height to 0; with height 1000, startY -1000 and dy 300
                    // the panel sits at -700.
                    fragmentContainer?.translationY = (startY + dy).coerceIn(-height.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Opens if more than half is showing: with height 1000, an offset of -400 is above
                // -500 and animates to 0, while -600 hides the panel.
                if (mState == SwipeState.Moving && (fragmentContainer?.translationY ?: 0f) > -height / 2f) {
                    fragmentContainer?.animate()?.translationY(0f)
                    mState = SwipeState.Idle
                } else if (mState == SwipeState.Moving) hideController()
                else mState = SwipeState.Idle
                // Up and cancel are never claimed by track, whatever the outcome.
                return false
            }
        }
        // Only Moving counts as consumed; BeginMoving alone is held by onTouchEvent but never
        // intercepted.
        return mState == SwipeState.Moving
    }

    private fun addController() {
        // Starts fully above the view so the drag slides it in; the generated id gives the
        // fragment transaction a container to target.
        val container = FragmentContainerView(context).apply { id = View.generateViewId(); translationY = -height.toFloat() }
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        fragmentContainer = container
        // commitAllowingStateLoss lets the add go through even after state is saved, at the risk
        // of it being lost on restore.
        controllerFragment = ControllerFragment().also { fm?.beginTransaction()?.add(container.id, it)?.commitAllowingStateLoss() }
        findFragmentActivity(context)?.onBackPressedDispatcher?.addCallback(backCallback)
    }


    fun hideController() {
        fragmentContainer?.animate()?.setListener(null)
        // The panel is removed only once this slide ends or is cancelled, through
        // ControllerToggleUiListener.
        fragmentContainer?.animate()?.translationY(-height.toFloat())?.setListener(ControllerToggleUiListener())
        mState = SwipeState.Idle
    }


    fun removeController() {
        controllerFragment?.let {
            fm?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
        fragmentContainer?.let(::removeView)
        fragmentContainer = null
        backCallback.remove()
    }

    /**
     * Tears down the panel both on end and on cancel, so an interrupted hide still removes it.
     */
    inner class ControllerToggleUiListener : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            removeController()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            removeController()
        }
    }

    companion object

}
