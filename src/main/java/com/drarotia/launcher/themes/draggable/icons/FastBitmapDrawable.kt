/*
 * Draws a bitmap stretched to its bounds, with a press effect and optional grayscale. Pressing
 * starts an ObjectAnimator that drives scale through scaleProperty, and draw scales the canvas
 * about the bounds' center by it. In grayscale mode setColorFilter always installs a fixed matrix
 * instead of its argument. getConstantState passes the same bitmap, padding and grayscale flag to
 * copies.
 */
package com.drarotia.launcher.themes.draggable.icons

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Property
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * A custom drawable which draws a bitmap.
 */
class FastBitmapDrawable : Drawable {
    val bitmap: Bitmap
    private var pressed = false
    protected val padding: Int
    protected var scale = 1f
    val paint: Paint
    /**
     * Running press or release animation, cancelled before another starts so two never fight over
     * scale.
     */
    private var animator: ObjectAnimator? = null
    private val grayscale: Boolean
    private var alphaValue = 255
    val alphaScale = 1f

    companion object {
        private val accelerateInterpolator = AccelerateInterpolator()
        private val decelerateInterpolator = DecelerateInterpolator()
        /**
         * Animator property: each set stores the new scale and invalidates, so every frame
         * redraws.
         */
        private val scaleProperty = object : Property<FastBitmapDrawable, Float>(Float::class.javaPrimitiveType, "scale") {
            override fun get(drawable: FastBitmapDrawable) = drawable.scale

            override fun set(drawable: FastBitmapDrawable, value: Float) {
                drawable.scale = value
                drawable.invalidateSelf()
            }
        }
    }

    constructor(mBitmap: Bitmap, padding: Int = 0, grayscale: Boolean = false) {
        bitmap = mBitmap
        this.padding = padding
        this.grayscale = grayscale
        paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        setFilterBitmap(true)
        // The argument is ignored in grayscale mode, so passing null still installs the grayscale
        // matrix.
        if (grayscale) setColorFilter(null)
    }

    override fun getMinimumWidth() = bounds.width()

    override fun getMinimumHeight() = bounds.height()

    override fun draw(canvas: Canvas) {
        val s = scale
        val p = paint
        val b = bitmap
        // At scale 1 the bitmap is drawn straight into bounds; otherwise the canvas is scaled
        // about the center, e.g. 1.1 on 100px-wide bounds draws it 110px wide, and restored
        // afterwards so the scale does not leak into later drawing.
        if (s == 1f) {
            val bounds = bounds
            canvas.drawBitmap(b, null, bounds, p)
        } else {
            val count = canvas.save()

            val bounds = bounds
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY())
            canvas.drawBitmap(b, null, bounds, p)

            canvas.restoreToCount(count)
        }
    }

    override fun isStateful() = true

    override fun onStateChange(state: IntArray): Boolean {
        val p = state.contains(android.R.attr.state_pressed)
        if (pressed != p) {
            pressed = p

            if (animator != null) {
                animator!!.cancel()
                animator = null
            }
            if (pressed) {
                // Press grows the icon to 1.1 over 200 ms, easing in.
                animator = ObjectAnimator.ofFloat(this, scaleProperty, 1.1f)
                animator!!.duration = 200
                animator!!.interpolator = accelerateInterpolator
                animator!!.start()
            } else {
                // When hidden there is no animation to watch, so scale snaps back to 1 at once.
                if (isVisible) {
                    animator = ObjectAnimator.ofFloat(this, scaleProperty, 1f)
                    animator!!.duration = 200
                    animator!!.interpolator = decelerateInterpolator
                    animator!!.start()
                } else {
                    scale = 1f
                    invalidateSelf()
                }
            }

            // True only when the pressed flag changed, telling the caller the look changed.
            return true
        }
        return false
    }

    override fun getAlpha() = alphaValue

    override fun setAlpha(alpha: Int) {
        if (alpha != alphaValue) {
            alphaValue = alpha

            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun getColorFilter() = paint.colorFilter

    override fun setColorFilter(colorFilter: ColorFilter?) {
        var filterTemp = colorFilter
        // Matrix c maps each colour channel to half plus 127, e.g. 0 to 127 and 255 to 254.5,
        // squeezing colours into the lighter half; preConcat applies c before g's zero saturation,
        // giving a light gray.
        if (grayscale) {
            val c = ColorMatrix()
            val g = ColorMatrix()
            g.setSaturation(0f)
            c.array[0] = .5f   // r
            c.array[6] = .5f   // g
            c.array[12] = .5f  // b
            c.array[4] = 127f  // r
            c.array[9] = 127f  // g
            c.array[14] = 127f // b
            c.array[18] = alphaScale
            g.preConcat(c)
            filterTemp = ColorMatrixColorFilter(g)
        }

        paint.colorFilter = filterTemp
        invalidateSelf()
    }

    override fun setFilterBitmap(filterBitmap: Boolean) {
        paint.isFilterBitmap = filterBitmap
        paint.isAntiAlias = filterBitmap
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth() = bitmap.width

    override fun getIntrinsicHeight() = bitmap.height

    /**
     * A new state object per call; copies start with scale 1, full alpha and no pressed state.
     */
    override fun getConstantState() = FastBitmapConstantState(bitmap, padding, grayscale)

    class FastBitmapConstantState(private val mBitmap: Bitmap, private val mPadding: Int, private val mGrayscale: Boolean) : ConstantState() {

        override fun newDrawable() = FastBitmapDrawable(mBitmap, mPadding, mGrayscale)

        override fun getChangingConfigurations() = 0
    }
}
