// Stand-in for zhpan viewpagerindicator (not served by any registry here): a page indicator that
// draws one slider per page of a ViewPager2 (or a ViewPager) and marks the current one. Besides the library's setters
// the code sets some options directly on mIndicatorOptions. There b is a second indicator style
// (the library has only indicatorStyle): the code sets it, but only indicatorStyle shapes the drawing.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.enums.IndicatorStyle

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    class IndicatorOptions {
        var orientation = 0
        var indicatorStyle = IndicatorStyle.CIRCLE
        /** indicator style, as the library's Int constant (4 is the round rectangle) */
        var b = 0
        var slideMode = 0
        var normalSliderColor = 0x80FFFFFF.toInt()
        var checkedSliderColor = 0xFFFFFFFF.toInt()
        var normalSliderWidth = 16f
        var checkedSliderWidth = 16f
        var sliderHeight = 16f
        var sliderGap = 16f
        /** corner radius of the round-rectangle style; 0 keeps the half-height rounding */
        var roundRadius = 0f
        /** the width a slider moves while sliding */
        var slideWidth = 16f
    }

    fun getIndicatorOptions(): IndicatorOptions = mIndicatorOptions

    /** the indicator's options */
    val mIndicatorOptions = IndicatorOptions()
    private var pageSize = 0
    private var currentPosition = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var viewPager: ViewPager2? = null
    /**
     * Only page selection is followed, so the checked slider jumps from page to page. The library
     * also follows page scrolling and moves the slider in the way slideMode sets, but this stub
     * never reads slideMode or slideWidth.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            invalidate()
        }
    }

    fun setOrientation(orientation: Int) {
        mIndicatorOptions.orientation = orientation
    }

    fun setIndicatorStyle(style: Int) {
        mIndicatorOptions.indicatorStyle = style
    }

    fun setSlideMode(mode: Int) {
        mIndicatorOptions.slideMode = mode
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        mIndicatorOptions.normalSliderColor = normalColor
        mIndicatorOptions.checkedSliderColor = checkedColor
    }

    fun setSliderWidth(sliderWidth: Float) = setSliderWidth(sliderWidth, sliderWidth)

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float) {
        mIndicatorOptions.normalSliderWidth = normalWidth
        mIndicatorOptions.checkedSliderWidth = checkedWidth
        requestLayout()
    }

    fun setSliderHeight(sliderHeight: Float) {
        mIndicatorOptions.sliderHeight = sliderHeight
        requestLayout()
    }

    fun setSliderGap(gap: Float) {
        mIndicatorOptions.sliderGap = gap
        requestLayout()
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(callback)
        this.viewPager = viewPager
        pageSize = viewPager.adapter?.itemCount ?: 0
        currentPosition = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(callback)
        requestLayout()
        invalidate()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pageSize = viewPager.adapter?.count ?: 0
        currentPosition = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        pageSize = viewPager?.adapter?.itemCount ?: pageSize
        val length = if (pageSize == 0) 0f
        else (pageSize - 1) * (mIndicatorOptions.normalSliderWidth + mIndicatorOptions.sliderGap) + mIndicatorOptions.checkedSliderWidth
        val thick = maxOf(mIndicatorOptions.sliderHeight, if (mIndicatorOptions.indicatorStyle == IndicatorStyle.CIRCLE) mIndicatorOptions.checkedSliderWidth else 0f)
        val (w, h) = if (mIndicatorOptions.orientation == 0) length to thick else thick to length
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((h + paddingTop + paddingBottom).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        var start = 0f
        for (i in 0 until pageSize) {
            val checked = i == currentPosition
            val width = if (checked) mIndicatorOptions.checkedSliderWidth else mIndicatorOptions.normalSliderWidth
            val thick = if (mIndicatorOptions.indicatorStyle == IndicatorStyle.CIRCLE) width else mIndicatorOptions.sliderHeight
            paint.color = if (checked) mIndicatorOptions.checkedSliderColor else mIndicatorOptions.normalSliderColor
            if (mIndicatorOptions.orientation == 0) rect.set(paddingLeft + start, paddingTop.toFloat(), paddingLeft + start + width, paddingTop + thick)
            else rect.set(paddingLeft.toFloat(), paddingTop + start, paddingLeft + thick, paddingTop + start + width)
            val radius = if (mIndicatorOptions.indicatorStyle == IndicatorStyle.DASH) 0f else if (mIndicatorOptions.roundRadius > 0f) minOf(mIndicatorOptions.roundRadius, minOf(width, thick) / 2) else minOf(width, thick) / 2
            canvas.drawRoundRect(rect, radius, radius, paint)
            start += width + mIndicatorOptions.sliderGap
        }
    }
}
