/*
 * Breaks a bitmap into 225 coloured particles that fly out from around the centre of a rectangle
 * along parabolic arcs, fading and resizing as they go. The constructor samples one colour per
 * cell of a 15 by 15 grid and randomises each particle's size, arc, speed, start jitter and
 * visible window; the animator then runs a value from 0 to 1.4 over 1024 ms. drawParticles
 * recomputes every particle from the current animated value, paints it, and invalidates the
 * container so another frame is requested while the animation is started.
 */
package com.drarotia.launcher.themes.draggable

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.animation.AccelerateInterpolator
import com.drarotia.launcher.themes.draggable.util.ExplosionUtils
import com.drarotia.launcher.themes.draggable.views.ExplosionView
import kotlin.random.Random

/**
 * 爆炸效果动画类
 *
 * @param container  爆炸效果视图 [ExplosionView]
 * @param sourceImage 原视图
 * @param bounds   爆炸范围
 */
class ExplosionAnimator(
    private val container: ExplosionView,
    sourceImage: Bitmap,
    private val bounds: Rect
) : ValueAnimator() {

    companion object {
        private val INTERPOLATOR = AccelerateInterpolator(0.6f)
        private val MAX_RADIUS = (5 * ExplosionUtils.density).toInt()
        private val JITTER_RANGE = (20 * ExplosionUtils.density).toInt()

        private val BASE_RADIUS = (2 * ExplosionUtils.density).toInt()
        private val MIN_RADIUS = (1 * ExplosionUtils.density).toInt()
    }

    private val paint = Paint()
    private val particles = Array(15 * 15) { Particle() }

    init {
        // 初始化参数
        val random = Random(System.currentTimeMillis())
        val gridWidth = 15
        val gridHeight = 15
        // Dividing by 17 leaves a one-block margin: a 170 px wide image gives 10 px blocks sampled
        // at x = 10 to 150.
        val blockWidth = sourceImage.width / (gridWidth + 2)
        val blockHeight = sourceImage.height / (gridHeight + 2)
        for (i in 0 until gridHeight) {
            for (j in 0 until gridWidth) {
                val sampleX = (j + 1) * blockWidth
                val sampleY = (i + 1) * blockHeight
                val sampledColor = sourceImage.getPixel(sampleX, sampleY)

                particles[i * gridWidth + j] = Particle().apply {
                    // 基础属性
                    color = sampledColor
                    // Radius starts at BASE_RADIUS; in about 20% of particles endRadius grows
                    // toward MAX_RADIUS, otherwise it lies between MIN_RADIUS and BASE_RADIUS so
                    // the particle shrinks.
                    radius = BASE_RADIUS.toFloat()
                    // 计算实际半径
                    endRadius = if (random.nextFloat() < 0.2f) {
                        radius + random.nextFloat() * (MAX_RADIUS - BASE_RADIUS)
                    } else {
                        MIN_RADIUS + random.nextFloat() * (BASE_RADIUS - MIN_RADIUS)
                    }

                    // 轨迹控制属性 基于高度随机化抛物线高度
                    val chance = random.nextFloat()
                    // Peak height is 0.2 to 0.38 of the bounds height, raised by up to a further
                    // 20% unless chance is below 0.2.
                    arcHeight = bounds.height() * (0.2f + random.nextFloat() * 0.18f)
                    if (chance < 0.2f) {
                        arcHeight *= 1f
                    } else {
                        arcHeight *= (1f + 0.2f * random.nextFloat())
                    }

                    // Horizontal travel is up to 0.9 of the bounds height either way, kept whole
                    // for chance below 0.2, scaled by 0.6 up to 0.8 and by 0.3 above that.
                    velocityX = bounds.height() * 1.8f * (random.nextFloat() - 0.5f)
                    if (chance < 0.2f) {
                        velocityX *= 1f
                    } else if (chance < 0.8f) {
                        velocityX *= 0.6f
                    } else {
                        velocityX *= 0.3f
                    }
                    // These give y = startY + 4h/v²·dx² − 4h/v·dx, so at dx = v/2 the particle is
                    // arcHeight above its start and at dx = v it is back at startY.
                    arcCoefficient = (4f * arcHeight) / velocityX
                    arcCurvature = -arcCoefficient / velocityX
                    // 随机初始偏移
                    val xOffset = (random.nextFloat() - 0.5f) * JITTER_RANGE
                    startX = bounds.centerX() + xOffset
                    x = startX
                    val yOffset = (random.nextFloat() - 0.5f) * JITTER_RANGE
                    startY = bounds.centerY() + yOffset
                    y = startY
                    // 初始透明度属性
                    fadeStart = random.nextFloat() * 0.14f
                    fadeEndOffset = random.nextFloat() * 0.4f
                    alpha = 1f
                }
            }
        }

        // Running to 1.4 rather than 1 carries each particle past the point where its arc returns
        // to the start height.
        setFloatValues(0f, 1.4f)
        interpolator = INTERPOLATOR
        duration = 1024
    }

    fun drawParticles(canvas: Canvas) {
        if (!isStarted) {
            return
        }
        particles.forEach { p ->
            val progress = animatedValue as Float
            val norm_progress = progress / 1.4f

            // 生命周期控制
            if (norm_progress < p.fadeStart) {
                p.alpha = 0f
            } else if (norm_progress > 1f - p.fadeEndOffset) {
                p.alpha = 0f
            } else {
                // Remaps the visible window onto 0..1; with fadeStart 0.1 and fadeEndOffset 0.2,
                // normalised progress 0.45 gives (0.45 − 0.1) / 0.7 = 0.5.
                val lifetimeProgress = (norm_progress - p.fadeStart) / (1f - p.fadeStart - p.fadeEndOffset)
                val progress = 1.4f * lifetimeProgress
                // Fully opaque for the first 70% of the window, then fading linearly to 0 at its
                // end.
                p.alpha = 1f - if (lifetimeProgress < 0.7f) 0f else (lifetimeProgress - 0.7f) / 0.3f

                // 抛物线轨迹计算
                val dx = p.velocityX * progress
                // Because progress can reach 1.4, dx can exceed velocityX, dropping the particle
                // below its start and extending radius 40% beyond the endRadius step.
                p.x = p.startX + dx
                p.y = p.startY - (p.arcCurvature * dx * dx) - (p.arcCoefficient * dx)
                // 大小渐变
                p.radius = BASE_RADIUS + (p.endRadius - BASE_RADIUS) * progress
            }
            // 粒子绘制
            if (p.alpha > 0) {
                paint.color = p.color
                // Combines the fade with the sampled colour's own alpha, so transparent pixels
                // stay transparent.
                paint.alpha = (p.alpha * Color.alpha(p.color)).toInt()
                canvas.drawCircle(p.x, p.y, p.radius, paint)
            }
        }
        // Requests another frame on each draw while the animator is started.
        container.invalidate()
    }

    override fun start() {
        super.start()
        // Invalidates once on start so the first drawParticles pass happens without waiting for
        // another redraw.
        container.invalidate()
    }

    /**
     * Mutable per-particle state, rewritten on every drawParticles call.
     */
    private class Particle {

        var color = 0

        // 当前位置
        var x = 0f
        var y = 0f

        // 圆的半径
        var radius = 0f

        // 初始位置（用于轨迹计算）
        var startX = 0f
        var startY = 0f
        // 结束时的半径
        var endRadius = 0f

        // 轨迹控制参数
        var arcHeight = 0f       // 抛物线高度
        var velocityX = 0f       // X轴速度
        var arcCoefficient = 0f  // 一次项系数
        var arcCurvature = 0f    // 二次项系数

        // 透明度控制
        var fadeStart = 0f       // 开始淡化阈值
        var fadeEndOffset = 0f   // 结束淡化阈值

        var alpha = 1f
    }
}
