/*
 * Removes each finished animation from its ExplosionView's list, leaving the view attached and its
 * listener uncalled.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ExplosionExplodeListener(private val view: ExplosionView) : AnimatorListenerAdapter() {

    // 动画结束的回调
    override fun onAnimationEnd(animation: Animator) {
        // 从爆炸动画列表中移除当前已完成的动画
        view.explosions.remove(animation)
    }
}
