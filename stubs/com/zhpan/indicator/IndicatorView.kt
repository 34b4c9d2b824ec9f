// Stand-in for zhpan viewpagerindicator (not served by any registry here): a page indicator that
// draws one slider per page of a ViewPager2 (or a ViewPager) and marks the current one. Besides the library's setters
// the code reaches the options by the short name a; in the options b is the style, c the slide mode
// and h the slider height.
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
        /** slide mode */
        var c = 0
        var normalSliderColor = 0x80FFFFFF.toInt()
        var checkedSliderColor = 0xFFFFFFFF.toInt()
        var normalSliderWidth = 16f
        var checkedSliderWidth = 16f
        /** normal slider width */
        var i: Float
            get() = normalSliderWidth
            set(value) { normalSliderWidth = value }
        /** checked slider width */
        var j: Float
            get() = checkedSliderWidth
            set(value) { checkedSliderWidth = value }
        /** slider height */
        var h = 16f
        var sliderGap = 16f
        /** corner radius of the round-rectangle style; 0 keeps the half-height rounding */
        var roundRadius = 0f
        /** the width a slider moves while sliding */
        var slideWidth = 16f
    }

    fun getIndicatorOptions(): IndicatorOptions = a

    /** the indicator's options */
    val a = IndicatorOptions()
    private var pageSize = 0
    private var currentPosition = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var viewPager: ViewPager2? = null
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            invalidate()
        }
    }

    fun setOrientation(orientation: Int) {
        a.orientation = orientation
    }

    fun setIndicatorStyle(style: Int) {
        a.indicatorStyle = style
    }

    fun setSlideMode(mode: Int) {
        a.c = mode
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        a.normalSliderColor = normalColor
        a.checkedSliderColor = checkedColor
    }

    fun setSliderWidth(sliderWidth: Float) = setSliderWidth(sliderWidth, sliderWidth)

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float) {
        a.normalSliderWidth = normalWidth
        a.checkedSliderWidth = checkedWidth
        requestLayout()
    }

    fun setSliderHeight(sliderHeight: Float) {
        a.h = sliderHeight
        requestLayout()
    }

    fun setSliderGap(gap: Float) {
        a.sliderGap = gap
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
        else (pageSize - 1) * (a.normalSliderWidth + a.sliderGap) + a.checkedSliderWidth
        val thick = maxOf(a.h, if (a.indicatorStyle == IndicatorStyle.CIRCLE) a.checkedSliderWidth else 0f)
        val (w, h) = if (a.orientation == 0) length to thick else thick to length
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((h + paddingTop + paddingBottom).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        var start = 0f
        for (i in 0 until pageSize) {
            val checked = i == currentPosition
            val width = if (checked) a.checkedSliderWidth else a.normalSliderWidth
            val thick = if (a.indicatorStyle == IndicatorStyle.CIRCLE) width else a.h
            paint.color = if (checked) a.checkedSliderColor else a.normalSliderColor
            if (a.orientation == 0) rect.set(paddingLeft + start, paddingTop.toFloat(), paddingLeft + start + width, paddingTop + thick)
            else rect.set(paddingLeft.toFloat(), paddingTop + start, paddingLeft + thick, paddingTop + start + width)
            val radius = if (a.indicatorStyle == IndicatorStyle.DASH) 0f else if (a.roundRadius > 0f) minOf(a.roundRadius, minOf(width, thick) / 2) else minOf(width, thick) / 2
            canvas.drawRoundRect(rect, radius, radius, paint)
            start += width + a.sliderGap
        }
    }
}
