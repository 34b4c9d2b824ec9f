/*
 * Draws a vertical map-progress bar. It has a rounded track of bgWidth by bgHeight centred in the
 * view, a filled segment growing down from the top, and an arrow drawable centred on the segment's
 * lower edge. setProgress and the setters store values and call invalidate, and onDraw rebuilds
 * the shapes from the current fields on each pass. onMeasure fixes the view's size from bgHeight
 * and arrowSize.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp

class VerticalMapProcessBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Assigning progress or max directly does not invalidate, but setProgress does; a max of zero
     * or less makes onDraw draw nothing.
     */
    var progress = 0
    var max = 0
    private val barRect = RectF()

    private var bgWidth = context.dp(6).toFloat()
    private var bgHeight = context.dp(204).toFloat()
    private var bgColor = ContextCompat.getColor(context, R.color.SF_Color10)
    @set:JvmName("assignRemainColor")
    var remainColor = ContextCompat.getColor(context, R.color.SF_Color12)
    private val arrowSize = context.dp(18).toFloat()

    private var arrow = AppCompatResources.getDrawable(context, R.drawable.icon_map_process_arrow)

    private val cornerRadius = bgWidth / 2
    /**
     * Radii run top-left, top-right, bottom-right, bottom-left, so the filled segment has a
     * rounded top and a square bottom edge under the arrow.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        0f, 0f,
        0f, 0f
    )

    private val paint = Paint()
    private val path = Path()

    fun setProgress(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) return
        canvas.save()
        val bgLeft = (width - bgWidth) / 2
        val bgTop = (height - bgHeight) / 2
        val bgRight = (width + bgWidth) / 2
        val bgBottom = (height + bgHeight) / 2
        barRect.set(bgLeft, bgTop, bgRight, bgBottom)
        paint.color = bgColor
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint)
        if (progress > 0) {
            // The progress part grows downwards from the top of the bar
            val progressLength = progress * bgHeight / max
            barRect.set(
                (width - bgWidth) / 2,
                (height - bgHeight) / 2,
                (width + bgWidth) / 2,
                (height - bgHeight) / 2 + progressLength
            )
            paint.color = remainColor
            path.reset()
            path.addRoundRect(barRect, cornerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)
            arrow?.run {
                val left = (width - arrowSize) / 2
                // In the 222dp-tall measured view the track starts at 9dp, so 51dp of fill puts
                // the arrow centre at 60dp, with bounds from 51 to 69; the arrowSize / 2 margin
                // keeps the arrow inside at empty and full progress.
                val top = (height - bgHeight) / 2 + progressLength - arrowSize / 2
                val right = (width + arrowSize) / 2
                val bottom = (height - bgHeight) / 2 + progressLength + arrowSize / 2
                setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                this.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored: the view is exactly arrowSize wide and bgHeight +
        // arrowSize tall.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(arrowSize.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(bgHeight.toInt() + arrowSize.toInt(), MeasureSpec.EXACTLY)
        )
    }

    fun setArrow(res: Drawable?) {
        arrow = res
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgColor = color
        invalidate()
    }

    fun setBgHeight(height: Int) {
        bgHeight = height.toFloat()
        invalidate()
    }

    fun setBgWidth(width: Int) {
        bgWidth = width.toFloat()
        invalidate()
    }

    fun setRemainColor(color: Int) {
        remainColor = color
        invalidate()
    }

}
