package com.drarotia.launcher.themes.draggable.views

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

    companion object

    interface ExplosionListener {
        fun onExplosionEnd()
        fun onExplosionCancel()
    }
}
