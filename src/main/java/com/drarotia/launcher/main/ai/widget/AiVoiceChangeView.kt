/*
 * Draws a scrolling voice-level waveform as a row of rounded vertical strokes. New levels are
 * inserted at the left, and the list is capped so the oldest fall off the right. Each level is
 * scaled into a bar centered vertically, and onMeasure fixes the height to fit the tallest bar.
 */
package com.drarotia.launcher.main.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.toColor

class AiVoiceChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth: Float = 3.dpToPx(this).toFloat()

    private val barSpacing: Float = 6.dpToPx(this).toFloat()

    private val maxBarHeight: Float = 18.dpToPx(this).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * With 6 dp spacing, 34 bars span about 201 dp (33 × 6 + 3).
     */
    private val maxCount = 34

    private val amplitudeDivisor = 6

    /**
     * Each amplitude step adds 3 dp of bar height (18 dp / 6).
     */
    private val amplitudeScale = maxBarHeight / amplitudeDivisor

    private val barRect = RectF()

    /**
     * Public so the owning fragment can clear it directly; index 0 holds the newest level.
     */
    val levels = ArrayList<Int>()

    init {
        paint.color = R.color.SF_Color12.toColor(this)
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun addLevel(value: Int) {
        // Newest level goes first; the oldest is dropped once the limit is exceeded
        if (levels.isEmpty()) {
            levels.add(value)
        } else {
            levels.add(0, value)
        }
        if (levels.size > maxCount) {
            levels.removeAt(levels.lastIndex)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        levels.forEachIndexed { index, i ->
            val amplitude = i / amplitudeDivisor
            val centerX = index * barSpacing + strokeWidth / 2
            // Levels 0 to 5 give amplitude 0 after integer division and are drawn as a dot instead
            // of a line.
            if (amplitude == 0) {
                canvas.drawCircle(centerX, (height / 2).toFloat(), strokeWidth / 2, paint)
            } else {
                // Example: level 36 gives amplitude 6, so 6 × 3 dp + 3 dp = 21 dp, exactly the
                // measured height. Higher levels exceed it.
                val barHeight = amplitude * amplitudeScale + strokeWidth
                val topY = (height - barHeight) / 2.0f
                val bottomY = (height + barHeight) / 2.0f
                barRect.set(centerX, topY, centerX, bottomY)
                canvas.drawLine(barRect.left, barRect.top, barRect.right, barRect.bottom, paint)
            }
        }
    }

    /**
     * Only the height is forced, to 21 dp (18 + 3); width still follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec =
            MeasureSpec.makeMeasureSpec((maxBarHeight + strokeWidth).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
