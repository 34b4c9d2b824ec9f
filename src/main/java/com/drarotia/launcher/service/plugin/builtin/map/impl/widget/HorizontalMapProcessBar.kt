/*
 * Draws a horizontal map-progress bar. It has a rounded track of bgWidth by bgHeight centred in
 * the view, a filled segment that grows leftwards from the track's right end, and an arrow
 * drawable centred on that segment's left edge. setProgress and the setters store a value and call
 * invalidate, and onDraw rebuilds every shape from the current fields on each pass. The init block
 * may swap in a skin arrow and a larger arrowSize before the first measure.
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
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean

class HorizontalMapProcessBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * progress and max are only set together through setProgress; a max of zero or less makes
     * onDraw draw nothing, not even the track.
     */
    private var progress = 0
    private var max = 0
    private val barRect = RectF()

    var bgWidth = context.dp(324).toFloat()
    var bgHeight = context.dp(6).toFloat()
    /**
     * The JVM setter is renamed because the property's generated setBgColor(int) would clash with
     * the explicit setBgColor(Int) below; remainColor and arrow do the same.
     */
    @set:JvmName("assignBgColor")
    var bgColor = ContextCompat.getColor(context, R.color.SF_Color10)
    @set:JvmName("assignRemainColor")
    var remainColor = ContextCompat.getColor(context, R.color.SF_Color12)
    private var arrowSize = context.dp(18).toFloat()
    @set:JvmName("assignArrow")
    var arrow = AppCompatResources.getDrawable(context, R.drawable.icon_map_process_arrow_portrait)

    /**
     * Half the bgHeight at construction, so both ends of the track are semicircles; it is computed
     * once, when the view is built.
     */
    private val cornerRadius = bgHeight / 2
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    private val paint = Paint()
    private val path = Path()

    init {
        // A theme skin may supply its own arrow image, drawn at a larger size
        when (val bean = SkinService.getInstance().themeBean) {
            is Theme1Bean -> {
                val pluginMap = bean.portBean?.pluginMap
                val navigation4 = pluginMap?.navigation4
                // The init block runs after the property initializers, so a file found here
                // replaces the default arrow, and onMeasure then uses 24dp for the view height and
                // extra width.
                if (FileUtils.isFile(navigation4)) {
                    arrow = ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap(navigation4))
                    arrowSize = context.dp(24).toFloat()
                }
            }
        }
    }

    fun setProgress(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) return
        canvas.save()
        // The track is centred in the view, which onMeasure makes bgWidth + arrowSize wide. This
        // leaves arrowSize / 2 on each side, so the arrow stays inside the view at empty and full
        // progress.
        val bgLeft = (width - bgWidth) / 2
        val bgTop = (height - bgHeight) / 2
        val bgRight = (width + bgWidth) / 2
        val bgBottom = (height + bgHeight) / 2
        barRect.set(bgLeft, bgTop, bgRight, bgBottom)
        paint.color = bgColor
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint)
        if (progress > 0) {
            // The progress part is anchored at the right end of the bar
            val progressLength = progress * bgWidth / max
            barRect.set(
                (width + bgWidth) / 2 - progressLength,
                (height - bgHeight) / 2,
                (width + bgWidth) / 2,
                (height + bgHeight) / 2
            )
            paint.color = remainColor
            path.reset()
            // All eight radii equal cornerRadius, so both ends of the filled segment are rounded
            // like the track.
            path.addRoundRect(barRect, cornerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)
            arrow?.run {
                // With an 18dp arrow the view is 342dp wide and bgLeft is 9dp, so 81dp of progress
                // centres the arrow at 9 + 324 - 81 = 252dp, with bounds from 243 to 261.
                val left = (width - bgWidth) / 2 + bgWidth - progressLength - arrowSize / 2
                val top = (height - arrowSize) / 2
                val right = (width - bgWidth) / 2 + bgWidth - progressLength + arrowSize / 2
                val bottom = (height + arrowSize) / 2
                setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                this.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored; the size is always exact.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(bgWidth.toInt() + arrowSize.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(arrowSize.toInt(), MeasureSpec.EXACTLY)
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
