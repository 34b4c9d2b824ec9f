/*
 * Image view whose measured height comes from its measured width and aspectRatio, read from the
 * styled attribute at construction with a default of 1.
 */
package com.drarotia.launcher.main.home.carplay

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.R

/**
 * 自适应宽高比的imageView
 * 通过 layout_width 和 aspectRatio 自动设置高度
 */
class AspectRatioImageView(
    context: Context, attributeSet: AttributeSet?
) : AppCompatImageView(
    context, attributeSet
) {

    //宽高比 aspectRatio = width / height
    var aspectRatio = 1f
        set(value) {
            field = value
            // A new layout is requested so onMeasure recomputes the height for the new ratio.
            requestLayout()
        }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioImageView, 0, 0)
        try {
            aspectRatio = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = measuredWidth
        //计算高度
        val desiredHeight = (desiredWidth / aspectRatio).toInt()
        // The height spec from the parent is overridden: a measured width of 300 with ratio 1.5
        // gives height 200.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
