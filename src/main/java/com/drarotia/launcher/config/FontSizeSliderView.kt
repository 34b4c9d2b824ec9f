/*
 * Custom view that draws a horizontal track with count evenly spaced stops and a thumb on the
 * selected stop. Down, move and up touches snap to the nearest stop through setPosition.
 * setPosition clamps the value, notifies the listener only when the stop changes, and redraws.
 * Stop positions come from the current width and height, so the laid-out size sets the geometry.
 */
package com.drarotia.launcher.config

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Three-step size slider of the rhythm settings (0 small, 1 middle, 2 big): a track with three
 * stops; a tap or drag picks the nearest stop and reports it to the listener.
 */
class FontSizeSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnPositionChangeListener {
        fun onPositionChanged(position: Int)
    }

    private val count = 3
    private var position = 0
    private var listener: OnPositionChangeListener? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66FFFFFF")
        strokeWidth = 4f
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setOnPositionChangeListener(listener: OnPositionChangeListener) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        // Out-of-range values are clamped, so setPosition(5) gives 2 and setPosition(-1) gives 0.
        val p = position.coerceIn(0, count - 1)
        if (p != this.position) {
            this.position = p
            // Fires only on a change, so dragging within one stop reports nothing. Calls made from
            // code notify the listener too.
            listener?.onPositionChanged(p)
        }
        invalidate()
    }

    private fun stopX(index: Int): Float {
        val radius = height / 2f
        // With width 300 and height 40 the radius is 20, so the stops sit at 20, 150 and 280. This
        // keeps the end thumbs inside the view.
        return radius + index * (width - 2 * radius) / (count - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        canvas.drawLine(stopX(0), cy, stopX(count - 1), cy, trackPaint)
        for (i in 0 until count) canvas.drawCircle(stopX(i), cy, height / 8f, trackPaint)
        canvas.drawCircle(stopX(position), cy, height / 3f, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // At x=100 the distances are 80, 50 and 180, so stop 1 is chosen. The range is
                // never empty, so the fallback of 0 is not reached.
                val nearest = (0 until count).minByOrNull { kotlin.math.abs(stopX(it) - event.x) } ?: 0
                setPosition(nearest)
            }
        }
        // Consuming every event keeps the view receiving MOVE and UP after DOWN.
        return true
    }
}
