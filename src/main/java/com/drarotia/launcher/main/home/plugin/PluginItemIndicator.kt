/*
 * Custom view that draws up to five dots in a vertical column and highlights the one at
 * currentIndex.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp2px
import kotlin.math.min

class PluginItemIndicator(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    val max_count = 5 // 最大指示器数量

    val mPaint: Paint

    val mPointRaidus: Int

    val mPointSpace: Int

    var count: Int = 0
        set(value) {
            // Setting count above five stores five. Each change redraws the view.
            field = min(value, max_count)
            invalidate()
        }

    var currentIndex: Int = 0
        set(value) {
            if (value >= max_count) {
                // Indexes of five or more wrap into 0..4, for example 7 gives 2 and 12 gives
                // (12-5)%5 = 2. A negative value is stored as is, and then no dot is highlighted.
                field = (value - max_count) % max_count
            } else {
                field = value
            }
            LogUtils.d("value___$value" + "__filed__$field")

            invalidate()
        }

    init {
        mPaint = Paint().apply {
            color = resources.getColor(Colors.colorGray05)
            isAntiAlias = true
        }

        mPointRaidus = 2.dp2px(this)
        mPointSpace = 5.dp2px(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 最少数量为2时才进行绘制
        if (count > 1) {
            val startX = 5.dp2px(this) // 左边间距
            var startY = 18.dp2px(this) // 上边间距
            for (i in 0 until count) {
                mPaint.alpha = if (currentIndex == i) 255 else 125
                canvas.drawCircle(
                    (startX + mPointRaidus).toFloat(),
                    (startY + mPointRaidus).toFloat(),
                    mPointRaidus.toFloat(),
                    mPaint
                )
                // Centres step down by 2r+space = 9dp. For three dots the centres fall at 20, 29
                // and 38dp, all at x = 7dp.
                startY += mPointRaidus * 2 + mPointSpace
            }
        }
    }
}
