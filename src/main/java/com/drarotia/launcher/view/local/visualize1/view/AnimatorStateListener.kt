/*
 * Tracks whether an animation is running: the start callback sets the helper's animationIdle flag
 * to false and the end callback sets it back to true, while cancel and repeat leave it as it is.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.animation.Animator

class AnimatorStateListener(
    private val helper: VisualizationAudioViewHelper
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        helper.animationIdle = false
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.animationIdle = true
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
