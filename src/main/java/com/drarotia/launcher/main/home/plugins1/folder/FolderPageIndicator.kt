/*
 * Custom view that draws a row of dots for pages, with the current page opaque and the others
 * faded. Its width comes from count and the dot sizes.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx

class FolderPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Plain field with no custom setter, so changing it does not trigger a redraw or a new layout
     * on its own.
     */
    var count = 0

    var currentIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    val mPaint = Paint().also {
        it.color = resources.getColor(Colors.colorWhite01)
        it.isAntiAlias = true
    }

    val mPointRaidus = dpToPx(3, this)
    val mPointSpace = dpToPx(10, this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page draws no dots.
        if (count > 1) {
            var indicatorX = 0
            (0 until count).forEach {
                // The selected dot is fully opaque; every other dot uses alpha 0x7D, about half.
                mPaint.alpha = if (currentIndex == it) 0xFF else 0x7D
                canvas.drawCircle(
                    (indicatorX + mPointRaidus).toFloat(),
                    mPointRaidus.toFloat(),
                    mPointRaidus.toFloat(),
                    mPaint
                )
                // Each step moves by one dot diameter plus the gap. With radius 6 px and gap 20
                // px, the centres fall at x = 6, 38 and 70.
                indicatorX += mPointSpace + mPointRaidus * 2
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Total width is all diameters plus the gaps between them. For three dots that is 3*12 +
        // 2*20 = 76 px, which ends exactly at the last dot's edge.
        val w = count * 2 * mPointRaidus + (count - 1) * mPointSpace
        // The height of 6 dp equals two 3 dp radii, so the dots drawn at y = radius fit exactly.
        setMeasuredDimension(w, dpToPx(6, this))
    }
}
