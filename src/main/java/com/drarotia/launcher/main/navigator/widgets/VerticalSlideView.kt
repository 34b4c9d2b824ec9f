/*
 * A vertical slider: a rounded track whose lower part is filled up to the current position, with a
 * white round thumb on the edge of the fill. The position is kept in progress as pixels measured
 * up from the bottom of the padded content and is converted to and from a 0..maxValue scale.
 * Dragging updates progress and reports the scaled value through processChange on every move, then
 * through brightnessChange once on release. setCurrentValue sets the position from code; because
 * the conversion needs the view's height, a value given before layout is kept in pendingValue and
 * applied again in onLayout.
 */
package com.drarotia.launcher.main.navigator.widgets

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
import com.drarotia.launcher.base.extensions.viewColor
import com.drarotia.launcher.base.extensions.viewDp
import kotlin.math.roundToInt

class VerticalSlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private val outlinePath = Path()

    private val fillColor = viewColor(R.color.SF_Color12, this)

    /**
     * Top of the value scale used to convert between pixels and values; setCurrentValue ignores
     * anything larger.
     */
    var maxValue: Int = 255

    private val cornerRadius = viewDp(3, this).toFloat()

    private val fillPath = Path()

    private val cornerRect = RectF()

    /**
     * Set only by a move inside the track, so a tap without movement does not fire
     * brightnessChange on release.
     */
    private var dragging = false

    /**
     * Called once on ACTION_UP with the final scaled value, and only after a drag.
     */
    var brightnessChange :((Int) -> Unit)? = null

    /**
     * Called on every accepted ACTION_MOVE with the scaled value while the drag is still going.
     */
    var processChange :((Int) -> Unit)? = null

    /**
     * When false, touches go to the default View handling and the slider does not move.
     */
    var enable = true

    /**
     * Filled height in pixels, counted up from the bottom of the padded content.
     */
    private var progress: Float = 0f

    private val thumbRadius = viewDp(6, this).toFloat()

    override fun onDraw(canvas: Canvas) {
        val startX = paddingLeft
        val paddingEnd = paddingRight
        val viewWidth = width - startX - paddingEnd
        val contentHeight = height - paddingTop - paddingBottom
        val contentWidth = viewWidth.toFloat()
        val boundedHeight = contentHeight.toFloat()

        paint.isAntiAlias = true
        // Rounded-rectangle track outline
        outlinePath.reset()
        // The outline is traced clockwise: straight edges are joined by four 90-degree corner
        // arcs, starting at -90 for top-right, 0 for bottom-right, 90 for bottom-left and 180 for
        // top-left.
        outlinePath.moveTo(startX + cornerRadius, paddingTop.toFloat())
        outlinePath.lineTo(startX + contentWidth - cornerRadius, paddingTop.toFloat())
        cornerRect.set(startX + contentWidth - 2f * cornerRadius, paddingTop.toFloat(), startX + contentWidth, paddingTop + 2f * cornerRadius)
        outlinePath.arcTo(cornerRect, -90f, 90f, false)
        outlinePath.lineTo(startX + contentWidth, paddingTop + boundedHeight - cornerRadius)
        cornerRect.set(startX + contentWidth - 2f * cornerRadius, paddingTop + boundedHeight - 2f * cornerRadius, startX + contentWidth, paddingTop + boundedHeight)
        outlinePath.arcTo(cornerRect, 0f, 90f, false)
        outlinePath.lineTo(startX + cornerRadius, paddingTop + boundedHeight)
        cornerRect.set(startX.toFloat(), paddingTop + boundedHeight - 2f * cornerRadius, startX + 2f * cornerRadius, paddingTop + boundedHeight)
        outlinePath.arcTo(cornerRect, 90f, 90f, false)
        outlinePath.lineTo(startX.toFloat(), paddingTop + cornerRadius)
        cornerRect.set(startX.toFloat(), paddingTop.toFloat(), startX + 2f * cornerRadius, paddingTop + 2f * cornerRadius)
        outlinePath.arcTo(cornerRect, 180f, 90f, false)
        outlinePath.close()

        paint.color = viewColor(R.color.SF_Color25, this)
        canvas.drawPath(outlinePath, paint)

        canvas.save()
        // Clipping to the outline keeps the square-cornered fill inside the rounded corners of the
        // track.
        canvas.clipPath(outlinePath)

        // Top edge of the fill; for example, paddingTop 10, a content height of 200 and progress
        // 50 put it at y = 160.
        val progressTop = paddingTop + contentHeight - progress
        fillPath.reset()
        fillPath.moveTo(startX.toFloat(), paddingTop + boundedHeight)
        fillPath.lineTo(startX + contentWidth, paddingTop + boundedHeight)
        fillPath.lineTo(startX + contentWidth, progressTop)
        fillPath.lineTo(startX.toFloat(), progressTop)
        fillPath.close()

        paint.color = fillColor
        canvas.drawPath(fillPath, paint)
        canvas.restore()

        paint.color = Color.WHITE
        // Drawn after restore, so the thumb is not clipped and can overhang the sides and ends of
        // the track.
        canvas.drawCircle((startX + viewWidth.toFloat() / 2f), progressTop, thumbRadius, paint)

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Apply a value that was set before the view had a size
        if (progress == 0f && pendingValue != 0) {
            setCurrentValue(pendingValue)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enable) {
            return super.onTouchEvent(event)
        }
        if (event == null) {
            return false
        }

        // Only moves change the position; ACTION_DOWN still reaches the return true below, which
        // keeps the following move and up events coming to this view.
        if (event.action == MotionEvent.ACTION_MOVE) {
            // Touches above the top padding or below height minus paddingTop are ignored and leave
            // progress unchanged.
            if (event.y > paddingTop && event.y <= height - paddingTop) {
                // For example, height 220, paddingTop 10 and y 110 give progress 100.
                progress = height - paddingTop - event.y
                dragging = true
                // The value is progress over content height times maxValue, rounded: with both
                // paddings at 10, 100 / 200 × 255 = 127.5, which rounds to 128.
                processChange?.invoke((progress / (height - paddingTop - paddingBottom).toFloat() * maxValue).roundToInt())
                // Stops a scrolling parent from taking over the gesture once the drag has begun.
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (dragging) {
                brightnessChange?.invoke((progress / (height - paddingTop - paddingBottom).toFloat() * maxValue).roundToInt())
            }
            // Cleared on every release, so the next gesture starts without a pending report.
            dragging = false
        }

        // Redraws on every handled event, including events that did not change progress.
        invalidate()
        return true
    }

    /**
     * Last value passed to setCurrentValue, kept so that onLayout can apply it once the view has a
     * height.
     */
    private var pendingValue = 0

    fun setCurrentValue(value: Int) {
        // Values above maxValue are dropped without changing either the pending value or the
        // position.
        if (value > maxValue) {
            return
        }
        pendingValue = value
        val range = height - paddingTop - paddingBottom
        // With no height yet, only pendingValue is kept, and onLayout converts it later.
        if (range > 0 && maxValue > 0) {
            // The integer math truncates before the float conversion: value 128, range 200 and
            // maxValue 255 give 25600 / 255 = 100 pixels.
            progress = (value * range / maxValue).toFloat()
            invalidate()
        }
    }

}
