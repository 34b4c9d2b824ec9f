/*
 * A view that draws the particles of every explosion animator in its list. explode registers a
 * listener, adds the animator to the list and starts it. The listener removes the animator when it
 * stops and reports the end or cancel to the caller. onDraw paints only what is listed.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.themes.draggable.ExplosionAnimator
import com.drarotia.launcher.themes.draggable.util.ExplosionUtils

class ExplosionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var listener: ExplosionListener? = null

    // 保存当前ExplosionView 上的所有ExplosionAnimator
    val explosions: ArrayList<ExplosionAnimator> = ArrayList()

    // 图标bitmap 生成粒子的尺寸
    val sizePx = IntArray(2) { (32 * ExplosionUtils.density).toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制当前ExplosionView 上的 所有ExplosionAnimator
        for (animator in explosions) {
            animator.drawParticles(canvas)
        }
    }

    /** Plays animator's particles on this view; listener hears when it ends or is cancelled. */
    fun explode(animator: ExplosionAnimator, listener: ExplosionListener) {
        // Replaces any earlier listener on the view; the callbacks below use the parameter, not
        // this field.
        this.listener = listener
        animator.addListener(object : AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
            // explosion from also reporting an end.
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                explosions.remove(animator)
                listener.onExplosionCancel()
            }

            override fun onAnimationEnd(animation: Animator) {
                explosions.remove(animator)
                // Only this path redraws, clearing the finished particles from the screen.
                invalidate()
                if (!cancelled) listener.onExplosionEnd()
            }
        })
        explosions.add(animator)
        animator.start()
    }

    companion object

    interface ExplosionListener {
        fun onExplosionEnd()
        fun onExplosionCancel()
    }
}
