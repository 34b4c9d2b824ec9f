/*
 * Draws the mirrored spectrum as round-capped vertical lines, one per spectrumData entry. The
 * visualize_orientation attribute chooses between bars rising from the bottom edge and bars
 * hanging from the middle.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.drarotia.launcher.R

class SingleVisualizeView(context: Context, attrs: AttributeSet?) : AudioVisualizeView(context, attrs) {

    private var orientation = 0

    override fun readAttributes(array: TypedArray?) {
        // Defaults to 1, bottom-up; values other than 1 and 2 draw nothing.
        orientation = array!!.getInteger(
            R.styleable.AudioVisualizeView_visualize_orientation,
            1
        )
    }

    override fun drawVisualization(canvas: Canvas?) {
        try {
            // Shares the width left after the gaps among the bars. For example, width 500, 24 bars
            // and a 12px margin give (500-23*12)/24 ≈ 9.33px.
            barWidth = (bounds.width() - (barCount - 1) * itemMargin) / barCount * 1F
            paint.strokeWidth = barWidth
            paint.style = Paint.Style.FILL
            for (i in 0 until barCount) {
                when (orientation) {
                    // bars rising from the bottom edge
                    1 -> {
                        // Halving the magnitude sets the height; for example, height 500 and value
                        // 90 end the line at y=455.
                        val lastY = bounds.height() - (spectrumData!![i] / 2).toInt()
                        canvas!!.drawLine(
                            bounds.width() * i.toFloat() / barCount,
                            bounds.height().toFloat(),
                            bounds.width() * i.toFloat() / barCount,
                            lastY,
                            paint
                        )
                    }
                    // bars starting from the vertical center
                    2 -> {
                        // y grows downward, so the line runs from the centre down by the value
                        // plus 2px, and a silent bin still shows a short stub.
                        canvas!!.drawLine(
                            bounds.width() * i.toFloat() / barCount,
                            bounds.height().toFloat() / 2,
                            bounds.width() * i.toFloat() / barCount,
                            bounds.height().toFloat() / 2 + 2 + spectrumData!![i],
                            paint
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and the rest of this frame's bars are skipped.
            e.printStackTrace()
        }
    }
}
