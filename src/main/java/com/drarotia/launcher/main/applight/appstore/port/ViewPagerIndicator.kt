/*
 * Draws a horizontal page indicator: the current page appears as a wide rounded bar and every
 * other page as a small circle, with the whole row centered in the view's measured width.
 * Assigning currentPage triggers a redraw. The pageSize setter does not, so a new pageSize shows
 * only on the next redraw.
 */
package com.drarotia.launcher.main.applight.appstore.port

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.base.extensions.dpToPx

class ViewPagerIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    var pageSize = 0
    var currentPage = 0
        set(value) {
            field = value
            invalidate()
        }

    val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With a page count of zero or less, nothing is drawn.
        if (pageSize <= 0) {
            return
        }

        val verticalMargin = 8.dpToPx(this)

        val selectedWidth = 20.dpToPx(this)
        val dotSize = 6.dpToPx(this)
        val dotMargin = 10.dpToPx(this)
        val cornerRadius = 30.dpToPx(this)

        // Total row width is one bar plus (pageSize - 1) circles and margins. For example, with 3
        // pages that is 20 + 2 * (6 + 10) = 52 dp, so the row starts at (width - 52 dp) / 2.
        var start = (measuredWidth - (selectedWidth + (pageSize - 1) * (dotSize + dotMargin))) / 2

        for (i in 0 until pageSize) {
            // The gap goes before every item except the first, so there are pageSize - 1 gaps.
            if (i > 0) start += dotMargin

            if (i == currentPage) {
                paint.color = Color.parseColor("#333333")
                canvas?.drawRoundRect(
                    start.toFloat(),
                    verticalMargin.toFloat(),
                    (start + selectedWidth).toFloat(),
                    (verticalMargin + dotSize).toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )
                start += selectedWidth
            } else {
                paint.color = Color.parseColor("#666666")
                val radius = dotSize / 2
                canvas?.drawCircle(
                    (start + radius).toFloat(),
                    (verticalMargin + radius).toFloat(),
                    radius.toFloat(),
                    paint
                )
                start += dotSize
            }
        }
    }

}
