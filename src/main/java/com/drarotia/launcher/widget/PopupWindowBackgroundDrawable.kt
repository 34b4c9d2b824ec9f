/*
 * Draws a filled rounded rectangle with a downward triangle centred under it, for use as a popup
 * background. The rectangle takes the full width and the height minus arrowHeight. The triangle
 * fills that bottom strip, with its tip touching the bottom edge. Paint settings are applied on
 * each draw.
 */
package com.drarotia.launcher.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dpToPx

/**
 * 带底部三角箭头的圆角背景
 */
class PopupWindowBackgroundDrawable(private val color: Int) : Drawable() {
    private val paint = Paint()
    private val cornerRadius = ServiceShortcuts.dpToPx(App.context, 12) // 根据需要调整圆角半径
    private val arrowHeight = App.instance.dpToPx(8)
    private val arrowWidth = App.instance.dpToPx(20)

    override fun draw(canvas: Canvas) {
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true


        // 绘制圆角矩形
        canvas.drawRoundRect(
            0f,
            0f,
            bounds.width().toFloat(),
            (bounds.height() - arrowHeight).toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )

        // 绘制底部三角形
        val trianglePath = Path().apply {
            // Example with bounds of 200 by 100 px, arrowWidth 40 and arrowHeight 16: the triangle
            // runs from (80, 84) to the tip at (100, 100) and then to (120, 84).
            moveTo((bounds.width() - arrowWidth) / 2f, (bounds.height() - arrowHeight).toFloat()) // 左点
            lineTo(bounds.width() / 2f, bounds.height().toFloat()) // 顶点
            lineTo((bounds.width() + arrowWidth) / 2f, (bounds.height() - arrowHeight).toFloat()) // 右点
            close()
        }

        canvas.drawPath(trianglePath, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    /**
     * Reported as translucent because the corners and the strip beside the arrow are left undrawn.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
