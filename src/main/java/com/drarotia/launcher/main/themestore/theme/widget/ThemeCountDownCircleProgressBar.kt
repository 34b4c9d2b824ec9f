/*
 * Draws a thin countdown ring inside a custom View. The background and progress colours come from
 * colour resources. onDraw strokes a full background circle centred in the view. It then overlays
 * a clockwise arc whose sweep is progress divided by max, times 360°. max and progress are plain
 * public fields, so callers assign them and request a redraw themselves.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.colorFromRes
import com.drarotia.launcher.base.extensions.dpToPx

class ThemeCountDownCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * No arc is drawn while either value is 0 or negative.
     */
    var max = 0
    var progress = 0

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Resolves the colour resource against this view.
        color = R.color.SF_Color35.colorFromRes(this@ThemeCountDownCircleProgressBar)
        style = Paint.Style.STROKE
        strokeWidth = 2.dpToPx(this@ThemeCountDownCircleProgressBar).toFloat()
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Colors.colorTitle10.colorFromRes(this@ThemeCountDownCircleProgressBar)
        style = Paint.Style.STROKE
        strokeWidth = 2.dpToPx(this@ThemeCountDownCircleProgressBar).toFloat()
    }

    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Half the 2 dp stroke is subtracted so the ring stays inside the bounds; at 2 px/dp, a
        // 48x48 px view gives radius 24 - 2 = 22.
        val radius = cx.coerceAtMost(cy) - progressPaint.strokeWidth / 2f
        canvas.drawCircle(cx, cy, radius, backgroundPaint)

        // This check prevents dividing by a zero max and skips the arc when there is no progress.
        if (max > 0 && progress > 0) {
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
            // The arc begins at the top (-90°) and runs clockwise. For example, progress 3 of max
            // 4 sweeps 270°.
            canvas.drawArc(arcRect, -90f, (progress.toFloat() / max) * 360f, false, progressPaint)
        }
    }
}
