/*
 * Draws a page indicator in one row, where the current page is a wide rounded pill and every other
 * page is a small circle. The view takes its exact size from childCount, so setting childCount
 * triggers a new layout, while setting index only redraws. One Paint is reused, and its color is
 * switched to the selected or unselected shade before each group is drawn.
 */
package com.drarotia.launcher.u_tab_pro2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx

class DotNavigator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val selectedWidth = context.dpToPx(23)
    private val dotSize = context.dpToPx(3)
    private val dotSpacing = context.dpToPx(4)
    private val dotHeight = context.dpToPx(3)
    private val selectedColor = ContextCompat.getColor(context, Colors.colorWhite01_80)
    private val unselectedColor = ContextCompat.getColor(context, Colors.colorWhite01_40)
    private val cornerRadius = context.dpToPx(3).toFloat()

    private val paint = Paint()

    var childCount = 0
        set(value) {
            field = value
            requestLayout()
        }

    var index = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn for zero pages, but onMeasure still reserves selectedWidth minus one
        // dot step.
        if (childCount == 0) return
        paint.color = selectedColor
        // The pill starts after index dot steps: counting dp values as pixels, index 1 puts the
        // pill from 7 to 30.
        val left = index * (dotSize + dotSpacing).toFloat()
        canvas.drawRoundRect(
            left, 0f, left + selectedWidth, dotHeight.toFloat(),
            cornerRadius, cornerRadius, paint
        )
        paint.color = unselectedColor
        for (i1 in 0 until index) {
            val offset = (dotSize + dotSpacing) * i1
            canvas.drawCircle(
                offset + (dotSize / 2f),
                (dotHeight / 2f),
                (dotSize / 2f),
                paint
            )
        }
        for (i1 in (index + 1) until childCount) {
            // Dots after the pill are pushed right by selectedWidth in place of one dot. For
            // childCount 3 and index 1 this gives 1*3 + 4*2 + 3/2 (integer, so 1) + 23 = 35, a
            // circle whose edge ends at 36.5, inside the measured width of 37.
            val offset = (i1 - 1) * dotSize + dotSpacing * i1 + (dotSize / 2) + selectedWidth
            canvas.drawCircle(
                offset.toFloat(),
                (dotHeight / 2f),
                (dotSize / 2f),
                paint
            )
        }
    }

    /**
     * Ignores the parent's specs and forces an exact size. The width is selectedWidth plus one dot
     * step per extra page, so 3 pages measure 23 + 2*7 = 37 in dp, and the height is one dot.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                selectedWidth + (childCount - 1) * (dotSize + dotSpacing),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                dotHeight,
                MeasureSpec.EXACTLY
            )
        )
    }
}
