/*
 * Draws a progress outline along the border of a rounded rectangle, traced clockwise from the
 * start of the top edge. onSizeChanged derives the straight edge lengths and their sum.
 * setCurrentValue stores a percentage and requests a redraw. onDraw rebuilds the shared path each
 * frame, picking how many edges and corner arcs to include from the length that percentage covers.
 * The corner arcs are drawn but not counted in the perimeter, so progress advances only along the
 * straight edges.
 */
package com.drarotia.launcher.main.home.plugin.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx

class RoundCornerProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Reset and rebuilt on every draw rather than allocated per frame.
     */
    val progressPath: Path
    /**
     * Scratch bounds for whichever corner arc is being added; each arcTo reads it right after it
     * is set.
     */
    val arcRect = RectF()
    val strokePaint: Paint

    /**
     * Radius of all four corners, and also the inset at which each straight edge starts and ends.
     */
    val cornerRadius = 16.dpToPx(this).toFloat()

    /**
     * Percent of the straight-edge perimeter to trace; values at or below 0, or above 100, match
     * no drawing branch and stroke nothing.
     */
    private var progress = 0
    private var contentWidth = 0f
    private var contentHeight = 0f
    /**
     * Sum of the four straight edges without the arcs; set in onSizeChanged before the first draw.
     */
    private var perimeter = 0f

    init {
        strokePaint = Paint()
        //设置背景不规则形状的画笔
        val fillPaint = Paint()
        progressPath = Path()
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = context.resources.getColor(Colors.colorBlack01_50)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = context.resources.getColor(Colors.colorTitle01)
        strokePaint.strokeWidth = 5.0f
        strokePaint.isAntiAlias = true
        // A layout skips onDraw unless told otherwise; the theme's background is not always set.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        progressPath.reset()
        //移动到起始点
        progressPath.moveTo(cornerRadius, 0f)

        // 计算当前进度对应的长度
        val progressLength = perimeter * progress / 100

        if (progressLength > 0 && progressLength <= contentWidth) {
            // 绘制到顶边
            progressPath.lineTo(cornerRadius + progressLength, 0f)
        } else if (progressLength > contentWidth && progressLength <= contentWidth + contentHeight) {
            // 绘制到顶边和右边之间的部分
            progressPath.lineTo(width - cornerRadius, 0f)
            arcRect.set(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius)
            // Angles run clockwise from the positive x axis in screen coordinates, so -90 to 0
            // sweeps the top-right corner; forceMoveTo false joins the arc to the previous line.
            progressPath.arcTo(arcRect, -90f, 90f, false)
            progressPath.lineTo(width, progressLength - contentWidth + cornerRadius)
        } else if (progressLength > contentWidth + contentHeight && progressLength <= 2 * contentWidth + contentHeight) {
            // 绘制到顶边、右边和底边之间的部分
            progressPath.lineTo(width - cornerRadius, 0f)
            arcRect.set(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius)
            progressPath.arcTo(arcRect, -90f, 90f, false)
            progressPath.lineTo(width, height - cornerRadius)
            arcRect.set(width - 2 * cornerRadius, height - 2 * cornerRadius, width, height)
            progressPath.arcTo(arcRect, 0f, 90f, false)
            // The bottom edge is traced right to left, so the end x shrinks from the right inset
            // as the length past the right edge grows.
            progressPath.lineTo(
                cornerRadius + contentWidth - (progressLength - contentWidth - contentHeight),
                height
            )
        } else if (progressLength > 2 * contentWidth + contentHeight && progressLength < 2 * contentWidth + 2 * contentHeight) {
            // 绘制到顶边、右边、底边和左边之间的部分
            progressPath.lineTo(width - cornerRadius, 0f)
            arcRect.set(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius)
            progressPath.arcTo(arcRect, -90f, 90f, false)
            progressPath.lineTo(width, height - cornerRadius)
            arcRect.set(width - 2 * cornerRadius, height - 2 * cornerRadius, width, height)
            progressPath.arcTo(arcRect, 0f, 90f, false)
            progressPath.lineTo(cornerRadius, height)
            arcRect.set(0f, height - 2 * cornerRadius, 2 * cornerRadius, height)
            progressPath.arcTo(arcRect, 90f, 90f, false)
            // The left edge runs bottom to top, so y drops by the length used up past the bottom
            // edge.
            progressPath.lineTo(
                0f,
                cornerRadius + contentHeight - (progressLength - 2 * contentWidth - contentHeight)
            )
        } else if (progressLength == 2 * contentWidth + 2 * contentHeight) {
            // 绘制回到起始点
            progressPath.lineTo(width - cornerRadius, 0f)
            arcRect.set(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius)
            progressPath.arcTo(arcRect, -90f, 90f, false)
            progressPath.lineTo(width, height - cornerRadius)
            arcRect.set(width - 2 * cornerRadius, height - 2 * cornerRadius, width, height)
            progressPath.arcTo(arcRect, 0f, 90f, false)
            progressPath.lineTo(cornerRadius, height)
            arcRect.set(0f, height - 2 * cornerRadius, 2 * cornerRadius, height)
            progressPath.arcTo(arcRect, 90f, 90f, false)
            progressPath.lineTo(0f, cornerRadius)
            arcRect.set(0f, 0f, 2 * cornerRadius, 2 * cornerRadius)
            // The top-left corner is drawn only on this exactly-full branch; close then joins the
            // path back to the start point.
            progressPath.arcTo(arcRect, 180f, 90f, false)
            progressPath.close()
        }

        canvas.drawPath(progressPath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reads the view's width and height properties, which already hold the new size at this
        // point.
        contentHeight = height - 2 * cornerRadius
        contentWidth = (width - cornerRadius * 2).toFloat()
        perimeter = (contentHeight + contentWidth) * 2
    }

    /**
     * Takes a percentage; invalidate schedules onDraw, which rebuilds the path from it.
     */
    fun setCurrentValue(value: Int) {
        progress = value
        invalidate()
    }
}
