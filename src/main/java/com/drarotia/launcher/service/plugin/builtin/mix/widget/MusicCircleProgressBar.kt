/*
 * Draws a circular progress ring: a full-circle track in one colour, with a clockwise arc in a
 * second colour on top. The arc starts at twelve o'clock and sweeps progress/maxProgress of 360
 * degrees. Both paints share a 2 dp stroke, and the ring fits inside the smaller of the view's
 * width and height.
 */
package com.drarotia.launcher.service.plugin.builtin.mix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dpToPx

class MusicCircleProgressBar @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	/**
	 * Read only in onDraw, and no arc is drawn while either value is zero or less.
	 */
	var progress = 0
	var maxProgress = 0

	private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = colorOf(R.color.SF_Color09, this@MusicCircleProgressBar)
		style = Paint.Style.STROKE
		strokeWidth = dpToPx(2, this@MusicCircleProgressBar).toFloat()
	}

	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = colorOf(R.color.SF_Color12, this@MusicCircleProgressBar)
		style = Paint.Style.STROKE
		strokeWidth = dpToPx(2, this@MusicCircleProgressBar).toFloat()
	}

	private val arcRect = RectF()

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		val cx = width / 2f
		val cy = height / 2f
		// The radius is reduced by half the stroke so that the stroke stays inside the view
		// bounds.
		val radius = cx.coerceAtMost(cy) - progressPaint.strokeWidth / 2f

		// 绘制背景轨道
		canvas.drawCircle(cx, cy, radius, backgroundPaint)

		// 绘制进度弧
		if (maxProgress > 0 && progress > 0) {
			arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
			// For example, progress 30 of maxProgress 120 sweeps 90 degrees and ends at three
			// o'clock.
			val sweepAngle = progress.toFloat() / maxProgress * 360f
			canvas.drawArc(arcRect, -90f, sweepAngle, false, progressPaint)
		}
	}
}
