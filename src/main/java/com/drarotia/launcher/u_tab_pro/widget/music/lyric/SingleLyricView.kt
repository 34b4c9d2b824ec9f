package com.drarotia.launcher.u_tab_pro.widget.music.lyric

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.OverScroller
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.graphics.withTranslation
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.toPxFloat

/**
 * Draws the newest lyric line with at most one earlier line above it, scrolling up as lines
 * arrive. While there is no text, it draws the "no info" string instead.
 */
class SingleLyricView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @ColorInt
    private var currentTextColor = Color.BLACK

    @ColorInt
    private var previousTextColor = Color.GRAY
    private var currentTextSize = 14.toPx(this).toFloat()
    private var previousTextSize = 12.toPx(this).toFloat()
    var typeface: Typeface = Typeface.DEFAULT_BOLD

    /** Gravity flags for positioning the text. */
    var textGravity: Int = Gravity.CENTER_HORIZONTAL
        set(value) {
            // Only the horizontal bits are kept. A value that differs only in vertical flags
            // counts as equal and does not redraw.
            val filteredValue = value and Gravity.HORIZONTAL_GRAVITY_MASK
            if (field == filteredValue) return
            field = filteredValue
            invalidate()
        }

    /**
     * If true, draws a shadow behind the text to make it easier to read
     */
    var shadowEnabled = false

    /** Color of the text shadow */
    var shadowColor = Colors.colorBlack01_20

    /** Factor by which the line spacing is scaled. */
    private var lineSpacingMultiplier = 1f

    /** The amount of space to add to the line height. */
    private var lineSpacing: Float = 0f

    val currentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val previousPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val upcomingPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val emptyPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    /**
     * Starts true, so the empty text is drawn until the first non-empty setText.
     */
    private var showingEmpty = true
    private val emptyText by lazy { context.getString(R.string.no_info_available) }
    private val recentLines = ArrayList<String>()
    private val previousText: String = ""
    private var currentText: String = ""// Increase decrease scrollY to move currentText
    private var scrollY = 0
    private val scroller = OverScroller(context)

    init {
        @SuppressLint("ResourceType")
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.LyricView2, 0, 0)
        try {
            currentTextColor =
                attributes.getColor(R.styleable.LyricView2_currentTextColor, Color.BLACK)
            previousTextColor =
                attributes.getColor(R.styleable.LyricView2_previousTextColor, Color.GRAY)
            currentTextSize = attributes.getDimension(
                R.styleable.LyricView2_currentTextSize, currentTextSize
            )
            previousTextSize = attributes.getDimension(
                R.styleable.LyricView2_previousTextSize, previousTextSize
            )
            val textStyle = attributes.getInt(R.styleable.LyricView2_textStyle, Typeface.NORMAL)
            val fontFamily = attributes.getString(R.styleable.LyricView2_fontFamily)

            typeface = Typeface.create(
                when (fontFamily) {
                    "sans" -> Typeface.SANS_SERIF
                    "serif" -> Typeface.SERIF
                    "monospace" -> Typeface.MONOSPACE
                    else -> Typeface.DEFAULT
                }, textStyle
            )
        } finally {
            attributes.recycle()
        }
        // Horizontal placement comes from each StaticLayout's alignment and the translation in
        // onDraw, so every paint uses the same left alignment.
        val alignment = Paint.Align.LEFT
        currentPaint.also {
            it.isAntiAlias = true
            it.color = currentTextColor
            it.textSize = currentTextSize
            it.textAlign = alignment
            // shadowEnabled is read only here, during construction. Changing it afterwards does
            // not add a shadow to these paints.
            if (shadowEnabled) it.setShadowLayer(4f, 0f, 0f, shadowColor)
            it.typeface = typeface
        }
        previousPaint.also {
            it.isAntiAlias = true
            it.color = previousTextColor
            it.textSize = previousTextSize
            it.textAlign = alignment
            if (shadowEnabled) it.setShadowLayer(4f, 0f, 0f, shadowColor)
            it.typeface = typeface
        }
        upcomingPaint.also {
            it.isAntiAlias = true
            // Transparent with size 0, so any line drawn with this paint is invisible. recentLines
            // holds at most two lines, so onDraw never picks it.
            it.color = Color.TRANSPARENT
            it.textSize = 0f
            it.textAlign = alignment
            if (shadowEnabled) it.setShadowLayer(4f, 0f, 0f, shadowColor)
            it.typeface = typeface
        }
        emptyPaint.also {
            it.color = previousTextColor
            it.textSize = previousTextSize
            if (shadowEnabled) it.setShadowLayer(4f, 0f, 0f, shadowColor)
            it.typeface = typeface
        }
        recentLines.clear()
        scrollY = 0
    }

    /**
     * Sets the spacing between lines.
     *
     * @param add    the value added between lines, converted to pixels.
     * @param mult   the factor by which to scale the height of the line.
     */
    fun setLineSpacing(add: Float, mult: Float = 1f) {
        // Equal values return early without invalidating.
        val addDp = toPxFloat(add)
        if (lineSpacing == addDp && lineSpacingMultiplier == mult) {
            return
        }
        lineSpacing = addDp
        lineSpacingMultiplier = mult
        invalidate()
    }

    fun setTypeface(typeface: Typeface, textStyle: Int = Typeface.NORMAL) {
        this.typeface = Typeface.create(typeface, textStyle)
        currentPaint.typeface = this.typeface
        previousPaint.typeface = this.typeface
        createLayout(currentText, currentPaint)
        createLayout(previousText, previousPaint)
        invalidate()
    }

    /**
     * Builds a layout for the text with the given paint, fitting the width of this view
     * minus the padding on the left and right.
     */
    fun createLayout(text: String, paint: TextPaint): StaticLayout {
        // Layout rejects negative widths, so padding wider than the view makes building throw.
        val availableWidth = width - paddingLeft - paddingRight
        val alignment = when (textGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        // From M on, text is capped at two lines with a trailing ellipsis. The older constructor
        // has no line cap.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                text, 0, text.length, paint, availableWidth
            ).setAlignment(alignment).setLineSpacing(0f, 1f).setIncludePad(false).setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END).build()
        } else {
            StaticLayout(text, paint, availableWidth, alignment, 1F, 0F, false)
        }
    }

    /**
     * Sets the text to display
     *
     * @param text The text to be displayed.
     * @param newText If true, the previously shown lines are cleared.
     */
    fun setText(text: String?, newText: Boolean = false) {
        // Input is trimmed before the comparison, so text that differs only in surrounding
        // whitespace is skipped.
        val text = text?.trim()
        if (text == currentText) {
            // Display exactly the same content, skip
            if (showingEmpty && !text.isNullOrEmpty()) {
                showingEmpty = false
                invalidate()
            }
            return
        }
        // recentLines and currentText are left unchanged. Only the flag switches drawing to the
        // empty text.
        if (text.isNullOrEmpty()) {
            // Display empty line
            showingEmpty = true
            invalidate()
            return
        }
        // Not empty anymore
        showingEmpty = false
        val lines = recentLines
        if (newText) {
            lines.clear()
            scrollY = 0
        }
        currentText = text
        lines.add(text)
        // Example: lines [A, B] plus C gives [A, B, C], and removing A leaves [B, C] with the
        // scroll reset to 0.
        if (lines.size > 2) {
            // Keep at most two lines
            lines.removeAt(0)
            scrollY = 0
        }
        // Layout of the new line, its height is the scroll distance
        val newLayout = createLayout(text, currentPaint)
        // Smooth scroll
        scroller.startScroll(0, scrollY, 0, newLayout.height, 1000)
        invalidate()
    }

    /**
     * Called by View while drawing. It keeps invalidating until the scroller reports it is
     * finished.
     */
    override fun computeScroll() {
        val scroller = scroller
        if (scroller.computeScrollOffset()) {
            // Game loop for animation
            scrollY = scroller.currY
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showingEmpty) {
            val emptyLayout = createLayout(emptyText, emptyPaint)
            val emptyWidth = emptyLayout.width
            val baseY = (height - scrollY / 1F) / 3
            val baseX = when (textGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> paddingLeft.toFloat()
                // Layout width equals the width it was built with, so the second term is 0. With
                // width 400 and padding 20/20, the layout is 360 wide and baseX = 400 - 20 - 360 =
                // 20. The in-layout alignment then does the actual placement.
                Gravity.RIGHT -> (width - paddingRight - emptyWidth) + (emptyWidth - emptyLayout.width).toFloat()
                else -> (width / 2f - emptyWidth / 2f) + (emptyWidth - emptyLayout.width) / 2f
            }
            canvas.withTranslation(y = baseY) {
                withTranslation(x = baseX) {
                    emptyLayout.draw(this)
                }
            }
            return
        }
        // The last line uses currentPaint and the one before it uses previousPaint.
        val render = recentLines.mapIndexed { index, text ->
            createLayout(
                text, when (index) {
                    recentLines.lastIndex -> {
                        currentPaint
                    }
                    recentLines.lastIndex - 1 -> {
                        previousPaint
                    }
                    else -> {
                        upcomingPaint
                    }
                }
            )
        }
        // Empty recentLines gives 0.
        val maxWidth: Int = render.maxOfOrNull { i -> i.width } ?: 0
        // The baseline sits at a third of the height, minus the scroll. Example: height 300 gives
        // 100, and after a 40 px scroll it gives (300 - 40) / 3 ≈ 86.7.
        val baseY = (height - scrollY / 1F) / 3
        canvas.withTranslation(y = baseY, block = {
            var spacer = 0F
            render.forEachIndexed { index, it ->
                val baseX = when (textGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> paddingLeft.toFloat()
                    Gravity.RIGHT -> (width - paddingRight - maxWidth) + (maxWidth - it.width).toFloat()
                    else -> (width / 2f - maxWidth / 2f) + (maxWidth - it.width) / 2f
                }
                withTranslation(x = baseX, y = spacer) {
                    it.draw(this)
                }
                // Line spacing is added only between lines, never after the last.
                spacer += it.height.toFloat()
                if (index != render.lastIndex) spacer += lineSpacing
            }
        })
    }

    /**
     * Changes the color of current/newest text.
     *
     * @param color Color represented by a hexadecimal number.
     * The highest 8 bits represent transparency(alpha), the rest of the 3 bytes represent color.
     */
    fun setCurrentTextColor(@ColorInt color: Int) {
        currentTextColor = color
        currentPaint.color = currentTextColor
        // onDraw rebuilds every layout from the paints on each frame, so the invalidate is what
        // applies the change.
        createLayout(currentText, currentPaint)
        invalidate()
    }

    /**
     * Changes the text size of current/newest text.
     *
     * @param Sp Text size in SP.
     */
    fun setCurrentTextSize(@Dimension(unit = Dimension.SP) Sp: Float) {
        currentTextSize = Sp
        currentPaint.textSize = currentTextSize
        createLayout(currentText, currentPaint)
        invalidate()
    }

    /**
     * Changes the color of previous text and the empty text.
     *
     * @param color Color represented by a hexadecimal number.
     * The highest 8 bits represent transparency(alpha), the rest of the 3 bytes represent color.
     */
    fun setPreviousTextColor(@ColorInt color: Int) {
        previousTextColor = color
        previousPaint.color = previousTextColor
        // The empty text follows the previous-line color and size.
        emptyPaint.color = previousTextColor
        createLayout(previousText, previousPaint)
        invalidate()
    }

    /**
     * Changes the text size of previous text and the empty text.
     *
     * @param Sp Text size in SP.
     */
    fun setPreviousTextSize(@Dimension(unit = Dimension.SP) Sp: Float) {
        previousTextSize = Sp
        previousPaint.textSize = previousTextSize
        emptyPaint.textSize = previousTextSize
        createLayout(previousText, previousPaint)
        invalidate()
    }
}
