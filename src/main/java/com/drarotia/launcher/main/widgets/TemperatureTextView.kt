package com.drarotia.launcher.main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.base.extensions.dpToPx
import kotlin.math.ceil

class TemperatureTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var unitPaint: Paint? = null
    private var initialWidth = 0
    private var unitBaseline = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!StringUtils.isEmpty(text)) {
            // Built once on first draw: a copy of the text paint at 46% of the text size, with its
            // baseline 8 dp plus that size from the top.
            if (unitPaint == null) {
                unitPaint = Paint(paint)
                unitPaint?.textSize = textSize * 0.46f
                unitBaseline = context.dpToPx(8)
            }
            canvas.drawText(
                "℃",
                initialWidth.toFloat(),
                unitBaseline + unitPaint!!.textSize,
                unitPaint!!
            )
            // Widening is based on the measured text width, so repeated draws set the same width
            // instead of growing it.
            setWidth((initialWidth + unitPaint!!.textSize).toInt())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width of the current text without the unit is kept on every measurement. The
        // unit is drawn right after it.
        initialWidth = ceil(paint.measureText(text.toString())).toInt() +
            compoundPaddingLeft + compoundPaddingRight
    }
}
