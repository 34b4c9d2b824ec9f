/*
 * Draws a rounded-rectangle outline of the view and overlays a highlighted stretch of that same
 * outline, whose length is the progress fraction of the full perimeter. The path is rebuilt on
 * every draw from the current size, so resizing needs no extra handling. Changing progress does
 * not redraw the view by itself, so callers must invalidate afterwards.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class MusicOutlineProgressView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * A fraction of the perimeter; 0 or less draws no highlight.
     */
    var progress = 0f

    private val density = resources.displayMetrics.density
    internal val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
    }
    /**
     * Copies the stroke paint, so the progress line shares its width and style and differs only in
     * color.
     */
    internal val progressPaint = Paint(strokePaint).apply {
        color = Color.parseColor("#F1FF59")
    }
    private val outlinePath = Path()
    private val progressPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The half-dp inset keeps the centered 1dp stroke inside the view bounds.
        val inset = 0.5f * density
        // Example: a view 40px tall at density 2 gives min(48, 20) - 1 = 19px; a collapsed view
        // makes this non-positive and skips drawing.
        val radius = min(24f * density, height / 2f) - inset
        if (radius <= 0f) return

        val rect = RectF(inset, inset, width - inset, height - inset)
        outlinePath.reset()
        // Progress starts at the bottom-left corner's end, runs right along the bottom, up the
        // right side, left across the top and down the left side.
        outlinePath.moveTo(rect.left + radius, rect.bottom)
        outlinePath.lineTo(rect.right - radius, rect.bottom)
        // Each corner is a quadratic curve using the sharp corner point as its control point.
        outlinePath.quadTo(rect.right, rect.bottom, rect.right, rect.bottom - radius)
        outlinePath.lineTo(rect.right, rect.top + radius)
        outlinePath.quadTo(rect.right, rect.top, rect.right - radius, rect.top)
        outlinePath.lineTo(rect.left + radius, rect.top)
        outlinePath.quadTo(rect.left, rect.top, rect.left, rect.top + radius)
        outlinePath.lineTo(rect.left, rect.bottom - radius)
        outlinePath.quadTo(rect.left, rect.bottom, rect.left + radius, rect.bottom)
        outlinePath.close()
        canvas.drawPath(outlinePath, strokePaint)
        if (progress > 0f) {
            val pm = PathMeasure(outlinePath, false)
            progressPath.reset()
            pm.getSegment(
                0f, pm.length * progress, progressPath, true
            )
            canvas.drawPath(progressPath, progressPaint)
        }
    }
}
