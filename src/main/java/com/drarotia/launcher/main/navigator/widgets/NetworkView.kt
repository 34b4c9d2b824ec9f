/*
 * Draws a fixed-size signal indicator: a row of rounded bars that rise from left to right. Bars
 * with an index below activeLevels use the active color and the rest use the inactive color, and
 * an optional label is drawn near the top-left corner. onMeasure forces a square of measureSize,
 * and onDraw places every bar from the view's height, so the bars stay anchored to the bottom
 * edge. All sizes are converted from dp or sp once at construction, and the paint and bar
 * rectangle are reused on each draw.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.spToPx

class NetworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Number of bars drawn; bar i (counting from 0) is barStep × (i + 1) tall, so the fifth bar is
     * five steps high.
     */
    private val levelCount = 5

    private val text: String = ""

    /**
     * Bars with an index below this count use activeColor; with 1, only the leftmost bar is
     * active.
     */
    private val activeLevels = 1

    /**
     * Reused for each bar so onDraw allocates no rectangle per bar.
     */
    private val barRect = RectF()

    private val barWidth = context.dpToPx(2.38f).toFloat()

    /**
     * Half the bar width, so both ends of each bar are fully rounded.
     */
    private val barRadius = barWidth / 2

    private val barStep = context.dpToPx(4.75f).toFloat()

    private val barGap = context.dpToPx(3.96f).toFloat()

    private val activeColor = ContextCompat.getColor(context, R.color.SF_Color02)

    private val inactiveColor = ContextCompat.getColor(context, R.color.SF_Color06)

    private val barStartX = context.spToPx(6).toFloat()

    private val barBottomMargin = context.spToPx(5).toFloat()

    private val textTopMargin = context.dpToPx(3.5f).toFloat()

    private val textStartX = context.dpToPx(4.75f).toFloat()

    private val textSize = context.spToPx(12).toFloat()

    private val measureSize = context.spToPx(38)

    /**
     * Created on first access; the first two entries load the same level-1 drawable.
     */
    private val wifiLevels by lazy {
        arrayListOf(
            ContextCompat.getDrawable(context, R.drawable.icon_nav_wifi_level_1),
            ContextCompat.getDrawable(context, R.drawable.icon_nav_wifi_level_1),
            ContextCompat.getDrawable(context, R.drawable.icon_nav_wifi_level_2),
            ContextCompat.getDrawable(context, R.drawable.icon_nav_wifi_level_3),
            ContextCompat.getDrawable(context, R.drawable.icon_nav_wifi_level_4),
        )
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        var index = 0
        val currentBarColor = activeColor
        while (index < levelCount) {
            // Bars are one barWidth plus barGap apart, so with the dp values above each bar starts
            // 6.34 dp to the right of the one before it.
            val left = barStartX + (barWidth + barGap) * index
            // All bars share a bottom at height minus barBottomMargin and grow upward by barStep
            // per index; for example, index 2 is 3 × 4.75 = 14.25 dp tall.
            val top = height - barBottomMargin - (barStep * (index + 1))
            barRect.set(left, top, left + barWidth, height - barBottomMargin)
            paint.color = if (index < activeLevels) currentBarColor else inactiveColor
            canvas.drawRoundRect(barRect, barRadius, barRadius, paint)
            index++
        }

        if (text.isNotEmpty()) {
            paint.color = currentBarColor
            paint.textSize = textSize
            val bound = Rect()
            // The baseline goes at textTopMargin plus the measured text height, so the tops of the
            // glyphs land near textTopMargin.
            paint.getTextBounds(text, 0, text.length, bound)
            canvas.drawText(text, textStartX, textTopMargin + bound.height(), paint)
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both incoming specs are ignored; the view always measures as a measureSize square,
        // whatever the parent offers.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY)
        )
    }

}
