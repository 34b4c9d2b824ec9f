/*
 * Paints a solid fill clipped to a rounded rectangle the size of the view. Each draw rebuilds the
 * reused path from the current width, height and radius, and a negative radius counts as zero.
 * Setting the radius or the colour invalidates the view, so the next draw uses it.
 */
package com.drarotia.launcher.u_tab_pro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomRoundCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 圆角半径
    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    // 画笔，用于绘制背景
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    // 用于剪裁的路径
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 确保圆角半径是一个有效的值
        val radius = cornerRadius.coerceAtLeast(0f)

        // A view not yet laid out has zero size, so nothing is clipped or drawn.
        if (width <= 0 || height <= 0) return

        // 重置剪裁路径
        path.reset()

        // 创建剪裁路径（圆角矩形）
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius,
            radius,
            Path.Direction.CW
        )

        // 确保在绘制背景之前更新剪裁区域
        canvas.clipPath(path)

        // 绘制背景
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    // 方法：设置背景颜色
    fun setBackground(color: Int) {
        // Overloads View's setBackground(Drawable), but only recolours the fill paint, which is
        // black until this is called.
        paint.color = color
        invalidate() // 刷新视图
    }
}
