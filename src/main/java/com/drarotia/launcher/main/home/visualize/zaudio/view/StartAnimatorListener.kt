/*
 * Keeps the helper's animationIdle flag in step with an animator: false once it starts, true once
 * it ends.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.animation.Animator

internal class StartAnimatorListener(
    private val helper: VisualizationAudioViewHelper
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        helper.animationIdle = true
    }

    /**
     * Cancel leaves animationIdle as is; Android's Animator still delivers onAnimationEnd after a
     * cancel.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        helper.animationIdle = false
    }

}
