/*
 * Draws a circular progress ring inside a custom View. onDraw centres a circle in the view,
 * strokes a background ring, then overlays a clockwise arc sized by progress relative to max.
 * Callers set max and progress directly and must trigger a redraw themselves.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.base.extensions.dpToPx

class RingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both stay 0 until set, which draws no arc.
     */
    var max = 0
    var progress = 0
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Fully transparent, so the background ring is stroked but not visible.
        color = 0x00000000
        style = Paint.Style.STROKE
        strokeWidth = 3.dpToPx(this@RingProgressBar).toFloat()
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3AAEFF")
        style = Paint.Style.STROKE
        strokeWidth = 3.dpToPx(this@RingProgressBar).toFloat()
    }
    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Insets by half the stroke so the ring fits the view; 100x60 px with a 6 px stroke gives
        // radius 30 - 3 = 27.
        val radius = cx.coerceAtMost(cy) - progressPaint.strokeWidth / 2f
        canvas.drawCircle(cx, cy, radius, backgroundPaint)

        if (max > 0 && progress > 0) {
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
            // Sweep starts at -90°, which is 12 o'clock. For example, progress 25 of max 100 gives
            // a 90° arc.
            canvas.drawArc(arcRect, -90f, (progress.toFloat() / max) * 360f, false, progressPaint)
        }
    }
}
