/*
 * An Animator.AnimatorListener whose four callbacks do nothing, for callers that need a listener
 * but ignore every animation event.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {
    // 空实现，不执行任何操作
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
