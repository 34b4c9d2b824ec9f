/*
 * Draws each value as a rounded vertical bar rising from the view's bottom, filled with a
 * bottom-to-top gradient. onMeasure calls computeBarCount first, which fixes the bar pitch and
 * sets the fade distance to the view height. configure turns on mirroring and smoothing and sets
 * the scale values onDraw uses, and draw then places one bar per value.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.animation.LinearInterpolator

import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioAdapter
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView

class StraightSideAdapter : VisualizationAudioAdapter() {

    //线条颜色
    private val paint: Paint = Paint()

    /**
     * Bar pitch in pixels. It stays 0 until computeBarCount runs, so that call must come before
     * draw.
     */
    private var barSpacing = 0

    private val barWidth = 15

    init {
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun computeBarCount(width: Int, height: Int, view: VisualizationAudioView): Int {
        barSpacing = 25
        view.visualizationAudioConfig.fadeDistance = height.toFloat()
        // One bar per 25 pixels; for example, a width of 1000 gives 40 bars.
        return width / barSpacing.toInt()
    }


    override fun configure(view: VisualizationAudioView) {
        view.visualizationAudioConfig.apply {
            enabled = true
            smooth = true
            scaleFactor = 1.5f
            // The view's start uses this as the first FFT bin onDraw copies, so slots 0 to 2 are
            // skipped.
            barColor = 3
            interpolator = LinearInterpolator() //插值器
            minHeight = 5.0f
            maxHeight = 4.0f
        }

    }


    override fun draw(canvas: Canvas, transform: FloatArray, view: VisualizationAudioView) {
        var i = 0
        for (height in transform) {
            var current = height / 3
            // Heights of 30 or less become a fixed 10 pixel stub, while 90 gives a top 30 pixels
            // above the bottom.
            if (current <= 10) {
                current = (view.height - 10).toFloat()
            } else {
                current = view.height - current
            }
            val y = current
            val x = (i * barSpacing + 7).toFloat()
            //线性渐变
            val linearGradient = LinearGradient(
                x, view.height.toFloat(), x, y, intArrayOf(-2510887, -6825503, 0), null,
                Shader.TileMode.MIRROR
            )
            paint.setShader(linearGradient)
            val left = i * barSpacing
            //圆角半径
            val strokeWidth = barWidth / 2f
            canvas.drawRoundRect(
                left.toFloat(),
                y.toFloat(),
                (left + barWidth).toFloat(),
                view.height.toFloat(),
                strokeWidth,
                strokeWidth,
                paint
            )
            i++
        }
    }
}
