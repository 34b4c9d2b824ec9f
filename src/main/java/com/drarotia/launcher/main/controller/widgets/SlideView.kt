/*
 * Draws a fill bar clipped to a rounded rectangle and lets the user drag its width. The level is
 * kept in pixels as progressX: setCurrentValue maps a value to pixels, and touch maps pixels back
 * to a value. Each move reports its value to processChange, and lifting after a drag reports the
 * final value to brightnessChange. pendingValue holds a value set before layout so that onLayout
 * can apply it once the width is known.
 */
package com.drarotia.launcher.main.controller.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.resolveColor
import kotlin.math.roundToInt

class SlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var progressX = 0f
    private val fillColor = resolveColor(R.color.SF_Color19, this)
    var maxValue = 255
    private val cornerRadius = dpToPx(16, this).toFloat()
    private val clipPath = Path()

    fun setCurrentValue(value: Int) {
        // Values above maxValue are dropped without updating pendingValue.
        if (value <= maxValue) {
            this.pendingValue = value
            if (width > 0 && maxValue > 0) {
                // Integer math truncates: width 300, value 100 and max 255 give 30000 / 255 = 117
                // px.
                progressX = (width * value / maxValue).toFloat()
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = cornerRadius
        val diameter = radius * 2

        // The outline is rebuilt on each draw from the current size, going clockwise from the top
        // edge with a quarter arc at each corner.
        clipPath.reset()

        clipPath.moveTo(radius, 0f)
        clipPath.lineTo(w - radius, 0f)
        rectF.set(w - diameter, 0f, w, diameter)
        clipPath.arcTo(rectF, -90f, 90f, false)

        clipPath.lineTo(w, h - radius)
        rectF.set(w - diameter, h - diameter, w, h)
        clipPath.arcTo(rectF, 0f, 90f, false)

        clipPath.lineTo(radius, h)
        rectF.set(0f, h - diameter, diameter, h)
        clipPath.arcTo(rectF, 90f, 90f, false)

        clipPath.lineTo(0f, radius)
        rectF.set(0f, 0f, diameter, diameter)
        clipPath.arcTo(rectF, 180f, 90f, false)

        clipPath.close()

        paint.color = Color.TRANSPARENT
        canvas.drawPath(clipPath, paint)

        canvas.save()
        // Clipping rounds the fill's corners to match the outline, and restore removes the clip
        // afterwards.
        canvas.clipPath(clipPath)

        val left = 0f
        val top = 0f
        val right = progressX
        val bottom = h

        progressPath.reset()
        progressPath.moveTo(left, top)
        progressPath.lineTo(right, top)
        progressPath.lineTo(right, bottom)
        progressPath.lineTo(left, bottom)
        progressPath.close()

        paint.color = fillColor
        canvas.drawPath(progressPath, paint)

        canvas.restore()

        super.onDraw(canvas)
    }

    private var pendingValue = 0
    private val progressPath = Path()
    private val rectF = RectF()
    var brightnessChange: ((Int) -> Unit)? = null
    var processChange: ((Int) -> Unit)? = null
    private var dragging = false


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Applies only while progressX is still 0, so later layouts do not rescale a bar that is
        // already placed.
        if (this.progressX == 0f && pendingValue != 0) {
            setCurrentValue(pendingValue)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enable) return super.onTouchEvent(event)
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Positions outside (0, width] leave progressX unchanged.
                    if (it.x > 0 && it.x <= width) {
                        progressX = it.x
                        dragging = true
                        // For example, width 300, x 100 and max 15 give 100 / 300 * 15 = 5.
                        val process = ((progressX / width) * maxValue).roundToInt()
                        processChange?.invoke(process)
                        parent.requestDisallowInterceptTouchEvent(true) // 拖动时禁止父 View 拦截触摸事件
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // A tap without movement reports nothing.
                    if (dragging) {
                        val brightness = ((progressX / width) * maxValue).roundToInt()
                        brightnessChange?.invoke(brightness)
                    }
                    dragging = false
                }
            }
            invalidate()
            // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
            // coming to this view.
            return true
        } ?: return false
    }

    var enable: Boolean = true
}
