package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Scrolling lyric view: draws the lines of the loaded lyric, the current one (by play time) in
 * currentColor and currentTextSize, the others in normalColor and normalTextSize, and scrolls
 * with a spring so the current line sits in the middle. With no lines it draws label.
 * Sizes and offsets are in pixels. i and b are other names for loadLyricEntries and updateTime.
 */
class LyricViewX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val entries = ArrayList<LyricEntry>()
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Index of the line being sung. */
    var currentLine = 0

    /** Text shown while no lyric is loaded. */
    var label: String = ""

    var normalColor: Int = Color.GRAY
        set(value) { field = value; invalidate() }
    var currentColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }
    var normalTextSize: Int = 36
        set(value) { field = value; invalidate() }
    var currentTextSize: Int = 42
        set(value) { field = value; invalidate() }
    /** Horizontal padding of the lines. */
    var horizontalOffset: Int = 0
        set(value) { field = value; invalidate() }
    var sentenceDividerHeight: Float = 24f
        set(value) { field = value; invalidate() }
    /** 0 centre, 1 left, 2 right. */
    var textGravity: Int = 0
        set(value) { field = value; invalidate() }
    /** Keeps the given colours whatever the day or night mode. */
    var forceEnable: Boolean = false
        set(value) { field = value; invalidate() }

    /** Set while the user has dragged the lines away from the current one. */
    var isUserScrolled = false
    /** Scroll offset that puts the current line in the middle. */
    var targetOffset = 0f
    private var offset = 0f
    private var threeLineMode = false

    val offsetAnimation: SpringAnimation = SpringAnimation(FloatValueHolder(0f)).apply {
        spring = SpringForce(0f).apply {
            dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            stiffness = SpringForce.STIFFNESS_LOW
        }
        addUpdateListener { _, value, _ ->
            offset = value
            invalidate()
        }
    }

    fun loadLyricEntries(list: List<LyricEntry>) {
        reset()
        entries.addAll(list.sorted())
        invalidate()
    }

    fun i(list: List<LyricEntry>) = loadLyricEntries(list)

    fun setLyrics(list: List<LyricEntry>) = loadLyricEntries(list)

    fun setLyricEntries(list: List<LyricEntry>) = loadLyricEntries(list)

    fun initEntryList(list: List<LyricEntry>) = loadLyricEntries(list)

    fun reset() {
        entries.clear()
        currentLine = 0
        offset = 0f
        targetOffset = 0f
        offsetAnimation.cancel()
        offsetAnimation.setStartValue(0f)
        invalidate()
    }

    fun canScroll(): Boolean = entries.isNotEmpty()

    /**
     * Moves to the last line that starts at or before time (ms). With force the view jumps there
     * instead of scrolling.
     */
    fun updateTime(time: Long, force: Boolean = false) {
        if (entries.isEmpty()) return
        val line = lineAt(time)
        if (line != currentLine || force) {
            currentLine = line
            if (!isUserScrolled) scrollToLine(line, !force)
        }
    }

    fun b(time: Long, refresh: Boolean) = updateTime(time, refresh)

    fun b(time: Int, refresh: Boolean) = updateTime(time.toLong(), refresh)

    fun scrollToTime(time: Long, smooth: Boolean = true) = updateTime(time, !smooth)

    fun scrollToLine(line: Int, smooth: Boolean) {
        targetOffset = offsetOf(line)
        if (smooth) {
            offsetAnimation.animateToFinalPosition(targetOffset)
        } else {
            offsetAnimation.cancel()
            offsetAnimation.setStartValue(targetOffset)
            offset = targetOffset
            invalidate()
        }
    }

    fun smoothScrollTo(line: Int) = scrollToLine(line, true)

    fun setLyricTypeface(typeface: Typeface?) {
        normalPaint.typeface = typeface
        currentPaint.typeface = typeface
        invalidate()
    }

    /** Shows only the current line and its two neighbours. */
    fun setThreeLineMode(speedFactor: Float) {
        threeLineMode = true
        offsetAnimation.spring.stiffness = SpringForce.STIFFNESS_LOW * speedFactor.coerceAtLeast(0.1f)
        invalidate()
    }

    fun setShadowLayer(color: Int) {
        normalPaint.setShadowLayer(4f, 0f, 0f, color)
        currentPaint.setShadowLayer(4f, 0f, 0f, color)
        invalidate()
    }

    private fun lineAt(time: Long): Int {
        var line = 0
        for (i in entries.indices) {
            if (entries[i].fromTime <= time) line = i else break
        }
        return line
    }

    private fun lineHeight(): Float = normalTextSize + sentenceDividerHeight

    private fun offsetOf(line: Int): Float = -line * lineHeight()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        normalPaint.color = normalColor
        normalPaint.textSize = normalTextSize.toFloat()
        currentPaint.color = currentColor
        currentPaint.textSize = currentTextSize.toFloat()
        val align = when (textGravity) {
            1 -> Paint.Align.LEFT
            2 -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        normalPaint.textAlign = align
        currentPaint.textAlign = align
        val x = when (align) {
            Paint.Align.LEFT -> horizontalOffset.toFloat()
            Paint.Align.RIGHT -> (width - horizontalOffset).toFloat()
            else -> width / 2f
        }
        val centerY = height / 2f
        if (entries.isEmpty()) {
            canvas.drawText(label, x, centerY, currentPaint)
            return
        }
        for (i in entries.indices) {
            if (threeLineMode && (i < currentLine - 1 || i > currentLine + 1)) continue
            val y = centerY + offset + i * lineHeight()
            if (y < -lineHeight() || y > height + lineHeight()) continue
            canvas.drawText(entries[i].content, x, y, if (i == currentLine) currentPaint else normalPaint)
        }
    }
}
