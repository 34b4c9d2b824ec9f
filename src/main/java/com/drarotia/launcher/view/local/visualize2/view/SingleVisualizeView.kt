/*
 * Concrete spectrum view that draws spectrumStep vertical lines up from the bottom edge, each as
 * tall as half its spectrum value.
 */
package com.drarotia.launcher.view.local.visualize2.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.drarotia.launcher.visualize.R

class SingleVisualizeView(context: Context, attrs: AttributeSet?) : AudioVisualizeView(
context, attrs
) {

    override fun drawSpectrum(canvas: Canvas?) {
        try {
            val vWidth = bounds.width()
            // Splits the width left after the gaps evenly across the lines. For example, a width
            // of 1000, a step of 50 and a margin of 12 give (1000 − 49·12)/50 = 8.24.
            strokeWidth = 1 * (vWidth - (spectrumStep - 1) * itemMargin) / spectrumStep.toFloat()
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.FILL
            var i = 0
            while (i < spectrumStep) {
                // The spectrum must hold at least spectrumStep values. A shorter array throws an
                // exception that is caught below, after the earlier lines have been drawn.
                val valueHeight = (spectrum!![i] / 2).toInt()
                val startY: Float = bounds.height() - valueHeight

                // Start and stop x are equal, so each line is vertical. With a width of 1000 and a
                // step of 50, line i sits at 20·i.
                val startX: Float = i * bounds.width() / spectrumStep.toFloat()
                val stopY: Float = bounds.height().toFloat()
                val stopX: Float = i * bounds.width() / spectrumStep.toFloat()

                canvas!!.drawLine(startX, stopY, stopX, startY, paint)

                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun readAttributes(array: TypedArray?) {
        val orientation =
            array!!.getInteger(R.styleable.AudioVisualizeView_visualize_orientation, 1)
    }
}
