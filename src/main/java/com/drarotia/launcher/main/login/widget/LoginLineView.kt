/*
 * Draws a fixed-size vertical dashed line that skips three vertical bands listed in ranges. onDraw
 * steps down the view; a dash crossing a band's top is cut at that top, one wholly inside a band
 * is skipped, one crossing a band's bottom starts at that bottom, and any other dash is drawn
 * whole.
 */
package com.drarotia.launcher.main.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.color
import com.drarotia.launcher.base.extensions.dp

class LoginLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val topOffset: Float = dp(3, this).toFloat()
    private val strokeWidth: Float = dp(1, this).toFloat()
    private val segmentLength: Float = dp(3, this).toFloat()

    // Vertical ranges the dashed line leaves out
    private val ranges = arrayListOf(
        Pair(dp(17, this).toFloat(), dp(41, this).toFloat()),
        Pair(dp(81, this).toFloat(), dp(105, this).toFloat()),
        Pair(dp(142, this).toFloat(), dp(166, this).toFloat()),
    )

    init {
        paint.color = color(R.color.SF_Color12, this)
        paint.style = Paint.Style.STROKE
        // STROKE style makes drawLine use strokeWidth as the line thickness.
        paint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        var currentTop = 0f

        while (true) {
            // Each step moves 6 dp (3 dp gap plus 3 dp dash) before drawing, so the first dash
            // spans 6 to 9 dp, not 0 to 3. In dp, 12 to 15 ends above the 17 to 41 band and is
            // drawn, 18 to 21 through 36 to 39 lie inside it and are skipped, and 42 to 45 is
            // drawn again.
            currentTop += topOffset + segmentLength
            // With the 184 dp height the last dash drawn spans 180 to 183; the next would start at
            // 186 and ends the loop.
            if (currentTop > height) break
            val currentBottom = currentTop + segmentLength

            val topRange = ranges.firstOrNull {
                (currentTop < it.first && currentBottom > it.first)
            }
            if (topRange != null) {
                canvas.drawLine(0f, currentTop, 0f, topRange.first, paint)
                continue
            }

            val middleRange = ranges.firstOrNull {
                (currentTop >= it.first && currentBottom <= it.second)
            }
            if (middleRange != null) {
                continue
            }

            val bottomRange = ranges.firstOrNull {
                (currentTop < it.second && currentBottom > it.second)
            }
            if (bottomRange != null) {
                canvas.drawLine(0f, bottomRange.second, 0f, currentBottom, paint)
                continue
            }

            canvas.drawLine(0f, currentTop, 0f, currentBottom, paint)
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs from the parent are ignored: width is exactly the stroke width and height
        // exactly 184 dp.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(strokeWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(dp(184, this), MeasureSpec.EXACTLY)
        )
    }
}
