/*
 * Draws the spectrum as a row of rounded vertical bars, 15 px wide on a 25 px pitch, rising from
 * the view's bottom edge with a vertical fading gradient. computeSampleCount sets the spacing and
 * the height cap that draw relies on, so it must run during measuring before draw; until then
 * spacing is 0 and every bar lands at x 0.
 */
package com.drarotia.launcher.view.local.visualize1.adapter

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.animation.LinearInterpolator
import com.drarotia.launcher.view.local.visualize1.view.VisualizationAudioAdapter
import com.drarotia.launcher.view.local.visualize1.view.VisualizationAudioView

class StraightSideAdapter: VisualizationAudioAdapter() {
    @JvmField
    var  paint: Paint = Paint()
    @JvmField
    var spacing = 0

    /**
     * Bar tops are measured down from the view top: with view height 200 and a value of 90, height
     * becomes 30 and the bar spans y 170 to 200, while values of 30 or less give a fixed 10 px
     * stub.
     */
    override fun draw(canvas: Canvas, transform: FloatArray, view: VisualizationAudioView) {
        val widgetWidth = 15 //长条的宽
        for (i in transform.indices) {

            //长条的高
            var height =(transform[i]/3).toFloat()
            if(height<=10) height=view.height - 10.toFloat()
            else height=view.height -height

            val endX = i * spacing + 7.toFloat()
            paint.shader = LinearGradient(
                endX, view.height.toFloat(), endX, height,
                intArrayOf(-0x265027, -0x68261f, 0x00000000),
                null,
                Shader.TileMode.MIRROR
            )
            canvas.drawRoundRect(
                i * spacing.toFloat(), height, i * spacing + widgetWidth.toFloat(),
                view.height.toFloat(), widgetWidth / 2f, widgetWidth / 2f, paint
            )
        }

    }

    override fun computeSampleCount(width: Int, height: Int,view: VisualizationAudioView): Int {
        spacing = 25
        // Caps the processed values in onDraw at the view height.
        view.visualizationAudioConfig.duration=height.toFloat()
        return (width / spacing).toInt()
    }


    override fun configure(view: VisualizationAudioView) {
        super.configure(view)
        view.visualizationAudioConfig.apply {
            autoStart=true
            loop = true
            speed=1.5f
            interpolator=LinearInterpolator()
            strokeWidth=5.0f
            threshold=4.0f
        }


    }
}
