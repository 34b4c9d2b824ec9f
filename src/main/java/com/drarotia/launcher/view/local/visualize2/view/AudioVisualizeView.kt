/*
 * Base view for drawing an audio spectrum, where subclasses do the actual rendering in
 * drawSpectrum. Construction reads the color, margin and subclass attributes from the theme,
 * builds a round-capped, glowing paint, and creates a VisualizerHelper that holds a reference back
 * to this view. Data arrives through onSpectrum, which stores the array, sets visibility and
 * requests a redraw. onMeasure derives the bar counts from the measured width and passes the count
 * to the helper. onLayout sizes bounds to the view for drawing.
 */
package com.drarotia.launcher.view.local.visualize2.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.drarotia.launcher.view.local.visualize2.visualize.VisualizeCallback
import com.drarotia.launcher.view.local.visualize2.visualize.VisualizerHelper
import com.drarotia.launcher.visualize.R

abstract class AudioVisualizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle), VisualizeCallback {
    var mSpectrumCount = 0
    /**
     * Always twice mSpectrumCount. It is the number of lines that SingleVisualizeView draws.
     */
    protected var spectrumStep = 0
    protected var itemMargin = 0F
    /**
     * Stays null until the first active onSpectrum call, and onDraw hides the view while it is
     * null.
     */
    protected var spectrum: FloatArray? = null
    var mColor: Int = 0
    protected var strokeWidth: Float = 0F
    protected val paint: Paint
    protected val bounds: RectF
    var visualizerHelper: VisualizerHelper? = null

    var active: Boolean = true

    init {
        //属性实例数组
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AudioVisualizeView, defStyle, 0)
        // The finally block recycles the attribute array even when reading fails. Fields not read
        // before an exception keep their initial values.
        try {
            mColor = typedArray.getColor(R.styleable.AudioVisualizeView_visualize_color, Color.WHITE)
            typedArray.getFloat(R.styleable.AudioVisualizeView_visualize_ratio, 1f)
            itemMargin = typedArray.getDimension(R.styleable.AudioVisualizeView_visualize_item_margin, 12f)
            readAttributes(typedArray)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // A fixed 5 px start width. SingleVisualizeView recomputes the stroke width on every draw.
        strokeWidth = 5F
        paint = Paint()
        paint.apply {
            strokeWidth = this@AudioVisualizeView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            color = this@AudioVisualizeView.mColor
            isAntiAlias = true
            // SOLID blur draws the shape solid and adds a 5 px blurred glow outside its edge.
            maskFilter = BlurMaskFilter(5F, BlurMaskFilter.Blur.SOLID)
        }
        bounds = RectF()
        Path()
        val helper = VisualizerHelper()
        visualizerHelper = helper
        helper.visualizeView = this
    }

    override fun onSpectrum(fft: FloatArray?, active: Boolean) {
        this.active = active
        // An inactive update hides the view and keeps the previous spectrum without redrawing.
        if (!active) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        spectrum = fft
        invalidate()
    }

    fun setColor(color: Int) {
        mColor = color
        paint.color = mColor
    }

    abstract fun drawSpectrum(canvas: Canvas?)

    abstract fun readAttributes(array: TypedArray?)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view also hides itself here when no spectrum has arrived yet.
        if (null == spectrum || !active) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        drawSpectrum(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are in the view's own coordinates, starting at 0,0.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        val vWidth = bounds.width()
        val vHeight = bounds.height()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = 500
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizeL = MeasureSpec.getSize(widthMeasureSpec)

        //高度跟宽度处理方式一样
        val heightSize = 500
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSizeL = MeasureSpec.getSize(heightMeasureSpec)
        // Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED both get 500.
        val widthNew = if (widthMode == MeasureSpec.EXACTLY) widthSizeL else widthSize
        val heightNew = if (heightMode == MeasureSpec.EXACTLY) heightSizeL else heightSize
        //设置测量结果
        setMeasuredDimension(widthNew, heightNew)
        // Uses integer division: a width of 1000 gives 1000/20/2 = 25 bars and a spectrumStep of
        // 50. Any width below 40 gives 0.
        mSpectrumCount = widthNew / 20 / 2
        spectrumStep = mSpectrumCount * 2
        visualizerHelper?.barCount = mSpectrumCount
    }
}
