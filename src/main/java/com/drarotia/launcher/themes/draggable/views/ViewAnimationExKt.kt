/*
 * Extension functions that animate a View's alpha, scale or vertical translation through an
 * AnimatorSet passed in by the caller. The two transition functions only add their animator and an
 * end listener to that set, so the caller starts it. The scale-and-fade function builds a
 * three-step sequence, starts the set itself and restarts it until a pass count is reached. The
 * hide paths of both transitions put the changed property back to its resting value once the set
 * ends.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import com.drarotia.launcher.themes.draggable.Interpolators

/**
 * Show fades from 0 to 1. Hide fades to 0, then runs beforeEndAction while alpha is still 0,
 * resets alpha to 1 and calls onEnd. The view becomes visible again unless beforeEndAction changes
 * it.
 */
fun View.playAlphaTransition(
    show: Boolean,
    builder: AnimatorSet,
    interpolator: Interpolator = Interpolators.DEFAULT,
    onStart: (() -> Unit)? = {},
    beforeEndAction: (() -> Unit)? = {},
    onEnd: (() -> Unit)? = null
) {
    if (show) {
        // onStart runs right away when the animator is added, not when the set starts.
        onStart?.invoke()
        // Alpha is forced to 0 first, so the fade always starts from fully transparent, whatever
        // the view's current alpha.
        this.alpha = 0f
        val anim = ObjectAnimator.ofFloat(this, View.ALPHA, 1f)
        anim.interpolator = interpolator
        builder.play(anim)
        // The listener is on the whole set, so onEnd fires only after every animation in builder
        // has finished.
        builder.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    } else {
        val anim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f)
        anim.interpolator = interpolator
        builder.play(anim)
        builder.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                beforeEndAction?.invoke()
                // An Animator also reports end after a cancel, so this reset runs even when the
                // hide is cancelled.
                this@playAlphaTransition.alpha = 1f
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
}

/**
 * 播放缩放透明度动画 ： 先放大同时半透明化，再缩小，最后恢复
 */
fun View.playScaleAndFadeAnimation(builder: AnimatorSet, times: Int = 1, duration: Long = 200L) {
    // Set on cancel so that the end callback, which follows a cancel, does not start another pass.
    var ended = false

    val zoomIn = AnimatorSet()
    val scaleXAnimIn = ObjectAnimator.ofFloat(this, View.SCALE_X, 1F, 1.1F)
    val scaleYAnimIn = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1F, 1.1F)
    val alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 1F, .6F)
    zoomIn.playTogether(scaleXAnimIn, scaleYAnimIn, alphaAnim)
    zoomIn.duration = duration
    // 缩小动画
    val zoomOut = AnimatorSet()
    val scaleXAnimOut = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.1F, .8F)
    val scaleYAnimOut = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.1F, .8F)
    val alphaAnimOut = ObjectAnimator.ofFloat(this, View.ALPHA, .6F, 1F)
    zoomOut.playTogether(scaleXAnimOut, scaleYAnimOut, alphaAnimOut)
    zoomOut.duration = duration
    // 恢复动画
    val restoreIn = AnimatorSet()
    val scaleXAnimIn2 = ObjectAnimator.ofFloat(this, View.SCALE_X, .8F, 1F)
    val scaleYAnimIn2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, .8F, 1F)
    val alphaAnimIn2 = ObjectAnimator.ofFloat(this, View.ALPHA, 1F, 1F)
    restoreIn.playTogether(scaleXAnimIn2, scaleYAnimIn2, alphaAnimIn2)
    restoreIn.duration = duration
    // The first pass counts as 1. With times = 3 and duration = 200, each pass takes 600 ms (three
    // steps of 200), so three passes take 1800 ms in total. A times value of 1 or less plays a
    // single pass.
    var playedCount = 1
    // The steps join up: scale goes 1 → 1.1 → 0.8 → 1, and alpha goes 1 → 0.6 → 1 and then holds
    // at 1.
    builder.playSequentially(zoomIn, zoomOut, restoreIn)
    builder.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animator: Animator) {
            ended = true
            // A cancel can stop the view mid-step, so scale and alpha are put back to their
            // resting values.
            this@playScaleAndFadeAnimation.scaleX = 1F;
            this@playScaleAndFadeAnimation.scaleY = 1F;
            this@playScaleAndFadeAnimation.alpha = 1F;
        }

        override fun onAnimationEnd(animator: Animator) {
            // 未取消时重复播放，直到达到指定次数
            if (!ended && playedCount < times) {
                playedCount++
                builder.start()
            }
        }
    })
    builder.start()
}

/**
 * 属性动画 - 上下移动
 */
fun View.playTranslationYTransition(
    show: Boolean,
    isTranslationTop: Boolean,
    builder: AnimatorSet,
    interpolator: Interpolator = Interpolators.DEFAULT,
    onStart: (() -> Unit)? = {},
    beforeEndAction: (() -> Unit)? = {},
    onEnd: (() -> Unit)? = null
) {
    // The offset is the view's full height, negated for top. For example, a height of 120 gives
    // -120. Before layout the height is 0, so nothing moves.
    var height = this.height.toFloat()
    if (isTranslationTop) {
        height = -height
    }
    if (show) {
        // The view is placed at the offset before onStart runs, and the animator then brings it to
        // 0.
        this.translationY = height
        onStart?.invoke()
        val anim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f)
        anim.interpolator = interpolator
        builder.play(anim)
        builder.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    } else {
        val anim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, height)
        anim.interpolator = interpolator
        builder.play(anim)
        builder.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                beforeEndAction?.invoke()
                // Like the alpha hide, the offset is cleared only after beforeEndAction has run.
                this@playTranslationYTransition.translationY = 0f
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

}
