/*
 * Cleans up an ExplosionView when an explosion animation ends or is cancelled. The matching
 * animator is removed and the rest of the list cleared. The view is detached from its parent, and
 * its listener is told which way the animation finished.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator
import android.view.ViewGroup
import com.drarotia.launcher.themes.draggable.ExplosionAnimator

class ExplosionAnimatorListener(
    // 爆炸视图
    private val view: ExplosionView,
    // 动画即将结束时，需要从爆炸列表中移除的爆炸动画实例
    private val endingAnimator: ExplosionAnimator,
    // 动画取消时，需要从爆炸列表中移除的爆炸动画实例
    private val cancelingAnimator: ExplosionAnimator
) : Animator.AnimatorListener {

    // 动画取消的回调
    override fun onAnimationCancel(animation: Animator) {
        view.explosions.remove(cancelingAnimator)
        // Clearing drops every other animator still listed, so nothing else on this view is drawn.
        view.explosions.clear()
        (view.parent as ViewGroup?)?.removeView(view)
        // A null listener on the view skips the callback.
        view.listener?.onExplosionCancel()
    }

    // 动画结束的回调
    override fun onAnimationEnd(animation: Animator) {
        view.explosions.remove(endingAnimator)
        view.explosions.clear()
        (view.parent as ViewGroup?)?.removeView(view)
        view.listener?.onExplosionEnd()
    }

    // 动画重复的回调（不实现）
    override fun onAnimationRepeat(animation: Animator) {
    }

    // 动画开始的回调（不实现）
    override fun onAnimationStart(animation: Animator) {
    }
}
