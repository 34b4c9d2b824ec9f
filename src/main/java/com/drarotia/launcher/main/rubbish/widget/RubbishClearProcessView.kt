/*
 * Custom view that draws a horizontal row of three dots of one colour, vertically centred in a
 * fixed 15dp square. Changing the colour triggers a redraw.
 */
package com.drarotia.launcher.main.rubbish.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorCompat

class RubbishClearProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotSize = 3.dpToPx(this)
    private val dotSpacing = 3.dpToPx(this)
    private val dotCount = 3
    private val paint = Paint()
    private var color = context.getColorCompat(R.color.SF_Color18)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0 until dotCount) {
            paint.color = color
            // Centres are at dotSize/2 + i*(dotSize+dotSpacing). With 3dp for each, that gives
            // 1.5, 7.5 and 13.5dp, so the last dot ends at 15dp and fills the measured width
            // exactly.
            val x = dotSpacing * i + dotSize * i + dotSize / 2
            val y = height / 2
            canvas.drawCircle(x.toFloat(), y.toFloat(), (dotSize / 2).toFloat(), paint)
        }
    }

    /**
     * The parent's specs are ignored; the view always measures 15dp by 15dp whatever its layout
     * params say.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.EXACTLY
        val heightMode = MeasureSpec.EXACTLY
        val widthSize = 15.dpToPx(this)
        val heightSize = 15.dpToPx(this)

        val measuredWidth = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
        val measuredHeight = MeasureSpec.makeMeasureSpec(heightSize, heightMode)

        super.onMeasure(measuredWidth, measuredHeight)
    }

    /**
     * Sets the dot colour and redraws.
     */
    fun setTextColor(colorEx: Int) {
        color = colorEx
        invalidate()
    }

}
