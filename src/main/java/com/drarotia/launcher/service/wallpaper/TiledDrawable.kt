/*
 * Fills its whole bounds with the given bitmap repeated in both directions, using a BitmapShader
 * set on a single Paint. Alpha and color filter settings reach the drawing through that same
 * Paint.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

class TiledDrawable(bitmap: Bitmap) : Drawable() {

    private val paint: Paint = Paint()

    init {
        val shader =
            BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as translucent whatever the bitmap's pixels are.
        return PixelFormat.TRANSLUCENT
    }
}
