/*
 * Draws a vertical seek bar: a rounded track, a filled bar that rises from the bottom in
 * proportion to progress / maxValue, and an optional round thumb with a shadow at the top of the
 * bar. Settings come from XML attributes in init or from setters, and each setter calls invalidate
 * to redraw. Touch down and move events turn the finger's y into a progress value. Every progress
 * change goes through setProgress, which caps the value at maxValue and notifies the listener only
 * when the value changes. Drawing and touch mapping both keep thumbPadding free at each end, so
 * they share the same usable height.
 */
package com.drarotia.launcher.theme.component.widget.control

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.theme.component.R

class VerticalSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Int = 0
        private set

    private var onProgressChangeListener: ((Int) -> Unit)? = null

    private var maxValue = 100
    fun setMaxValue(value: Int) {
        // A zero or negative value falls back to 100, so this setter never leaves a zero divisor
        // for onDraw or the touch mapping; for example, setMaxValue(0) gives 100.
        maxValue = if (value > 0) value else 100
        // If the new max is below the current progress, progress is capped through setProgress,
        // and that also fires the listener.
        if (progress > maxValue) {
            setProgress(maxValue)
        }
        invalidate()
    }

    /**
     * A value of zero or below makes the bar as wide as the view; a positive width is centred
     * horizontally in onDraw.
     */
    var progressBarWidth = -1f
    private var trackColor = Color.LTGRAY
    private var progressColor = Color.GRAY
    private var cornerRadius = 10f

    private var thumbVisible = true
    private var thumbRadius = 6f
    private var thumbColor = Color.WHITE
    private var thumbShadowColor = Colors.shadowColor
    private var thumbShadowRadius = 3f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A software layer lets the shadow layer that onDraw sets on the paint show around the
        // thumb circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalSeekBarView, 0, 0
            )
            progressBarWidth = typedArray.getDimension(
                R.styleable.VerticalSeekBarView_progressBarWidth, progressBarWidth
            )
            // Max is read first, so progress is clamped against the configured max. No listener
            // can be set yet, so there is no callback.
            maxValue = typedArray.getInteger(R.styleable.VerticalSeekBarView_max, maxValue)
            setProgress(typedArray.getInteger(R.styleable.VerticalSeekBarView_progress, 0))
            progressColor =
                typedArray.getColor(R.styleable.VerticalSeekBarView_progressColor, progressColor)
            trackColor =
                typedArray.getColor(R.styleable.VerticalSeekBarView_trackColor, trackColor)

            cornerRadius =
                typedArray.getDimension(R.styleable.VerticalSeekBarView_cornerRadius, cornerRadius)

            thumbVisible =
                typedArray.getBoolean(R.styleable.VerticalSeekBarView_thumbVisible, thumbVisible)
            thumbColor = typedArray.getColor(R.styleable.VerticalSeekBarView_thumbColor, thumbColor)
            thumbRadius =
                typedArray.getDimension(R.styleable.VerticalSeekBarView_thumbRadius, thumbRadius)
            thumbShadowColor = typedArray.getColor(
                R.styleable.VerticalSeekBarView_thumbShadowColor, thumbShadowColor
            )
            thumbShadowRadius = typedArray.getDimension(
                R.styleable.VerticalSeekBarView_thumbShadowRadius, thumbShadowRadius
            )

            typedArray.recycle()
        }
    }

    // Space kept at both ends of the track so the thumb and its shadow are not clipped
    private val thumbPadding: Float
        get() = if (thumbVisible) thumbRadius + thumbShadowRadius else 0f

    fun setOnProgressChangeListener(listener: (Int) -> Unit) {
        onProgressChangeListener = listener
    }

    /**
     * The shadow radius defaults to 6 here, while the field starts at 3; both radii feed
     * thumbPadding, so changing them shortens the track at both ends.
     */
    fun setThumbStyle(radius: Float, color: Int, shadowColor: Int, shadowRadius: Float = 6f) {
        thumbRadius = radius
        thumbColor = color
        thumbShadowColor = shadowColor
        thumbShadowRadius = shadowRadius
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // For example, with height 200, thumbRadius 6 and shadow 3, the padding is 9 and the
        // usable height is 182; progress 50 of 100 gives 91, so the bar top sits at 200 - 9 - 91 =
        // 100.
        val progressHeight =
            (height - 2 * thumbPadding) * progress / maxValue
        val progressWidth = if (progressBarWidth > 0) progressBarWidth else width
        val progressLeft = (width - progressWidth) / 2
        val progressRight = progressLeft + progressWidth

        paint.color = trackColor
        // The paint is shared across all three shapes, so the thumb's shadow is cleared before the
        // track and bar are drawn.
        paint.clearShadowLayer()
        canvas.drawRoundRect(
            progressLeft, thumbPadding, progressRight, height - thumbPadding,
            cornerRadius, cornerRadius, paint
        )

        paint.color = progressColor
        paint.clearShadowLayer()
        canvas.drawRoundRect(
            progressLeft, height - thumbPadding - progressHeight, progressRight,
            height - thumbPadding, cornerRadius, cornerRadius, paint
        )

        // The thumb is centred on the bar's top edge and drawn last, so it sits above both
        // rectangles.
        if (thumbVisible) {
            val thumbY = height - thumbPadding - progressHeight
            paint.setShadowLayer(thumbShadowRadius, 0f, 0f, thumbShadowColor)
            paint.color = thumbColor
            canvas.drawCircle(width / 2, thumbY, thumbRadius, paint)
            paint.clearShadowLayer()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // This stops a scrolling parent from taking over the drag once the finger starts
                // moving.
                parent?.requestDisallowInterceptTouchEvent(true)

                val height = height.toFloat()
                // Touches past either end are clamped, so the computed progress stays within 0 to
                // maxValue.
                val touchY = event.y.coerceIn(thumbPadding, height - thumbPadding)

                // The bottom of the track is 0, the top is maxValue
                val newProgress =
                    ((1 - (touchY - thumbPadding) / (height - 2 * thumbPadding)
                            ) * maxValue).toInt()
                // For example, with height 200 and padding 9, touchY 100 gives (1 - 91/182) * 100
                // = 50; toInt truncates, so only a touch at the very top yields maxValue.
                setProgress(newProgress)

                // This runs on every down and move event, not just once per gesture.
                performClick()
            }

            else -> return super.onTouchEvent(event)

        }
        return true
    }

    private fun setProgress(value: Int) {
        val newProgress = value.coerceAtMost(maxValue)
        // Repeated move events that map to the same value neither redraw nor call the listener.
        if (progress != newProgress) {
            progress = newProgress
            invalidate()
            if (onProgressChangeListener != null) {
                onProgressChangeListener?.invoke(progress)
            }
        }
    }

    /**
     * This is the public way to set progress; it notifies the listener when the capped value
     * differs.
     */
    fun setProgressValue(value: Int) {
        setProgress(value.coerceAtMost(maxValue))
        invalidate()
    }
}
