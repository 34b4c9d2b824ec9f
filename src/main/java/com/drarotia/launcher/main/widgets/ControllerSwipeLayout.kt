package com.drarotia.launcher.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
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
     * Resolved on first use rather than at construction; null when no FragmentActivity is found,
     * and fragment removal is then skipped.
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

    var fragmentContainer: FragmentContainerView? = null
    var controllerFragment: ControllerFragment? = null
    /**
     * Called with the new state on every assignment to mState, including repeats of the same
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
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop


    fun hideController() {
        fragmentContainer?.animate()?.setListener(null)
        // Moves the container up by this layout's full height, above the top edge.
        fragmentContainer?.animate()?.translationY(-height.toFloat())?.setListener(ControllerToggleUiListener())
        mState = SwipeState.Idle
        fragmentContainer?.animate()?.setListener(null)
        fragmentContainer?.animate()?.cancel()
        removeController()
    }


    /**
     * commitAllowingStateLoss lets removal run even after the activity has saved its state; the
     * container reference is cleared so later calls leave it alone.
     */
    fun removeController() {
        controllerFragment?.let {
            fm?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
        fragmentContainer?.let(::removeView)
        fragmentContainer = null
    }

    /**
     * Both end and cancel remove the controller, however the animation finishes.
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
