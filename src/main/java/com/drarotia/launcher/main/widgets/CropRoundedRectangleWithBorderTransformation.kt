/*
 * Applies a Glide bitmap transformation that rounds a bitmap's corners and then strokes a border
 * just inside the rounded outline. The three constructor values drive both the drawing and the
 * cache identity: equals, hashCode and updateDiskCacheKey are all built from them, so Glide stores
 * a separate result for each border and corner configuration.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation

/**
 * The defaults scale with system display density and are truncated to whole pixels, e.g. density
 * 2.75 gives a border of 4 × 2.75 = 11 px and a corner radius of 8 × 2.75 = 22 px.
 */
class CropRoundedRectangleWithBorderTransformation @JvmOverloads constructor(
    private val borderWidth: Int = Resources.getSystem().displayMetrics.density.times(4).toInt(),
    private val borderColor: Int = Color.parseColor("#2C3039"),
    private val cornerRadius: Float =
        Resources.getSystem().displayMetrics.density.times(8).toInt().toFloat()
) : BitmapTransformation() {

    override fun equals(other: Any?): Boolean {
        return (other is CropRoundedRectangleWithBorderTransformation)
                && other.borderWidth == borderWidth
                && other.borderColor == borderColor
                && other.cornerRadius == cornerRadius
    }

    /**
     * Built only from the fields that equals compares, so equal instances always hash alike; with
     * border 11 and radius 22 this is 1100 - 698542713 + borderColor + 220.
     */
    override fun hashCode(): Int =
        borderWidth * 100 - 698542713 + borderColor + (cornerRadius * 10).toInt()

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The corners are clipped first, and the border is then drawn over the clipped result.
        val bitmap: Bitmap = TransformationUtils.roundedCorners(pool, toTransform, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val paint = Paint()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        paint.isAntiAlias = true
        // With border 11 and radius 22, the stroke's centre line runs from 5.5 to width - 5.5 with
        // a radius of 16.5, so the outer edge of the stroke lands on the clipped corner.
        val canvas = Canvas(bitmap)
        //描边向内缩进半个线宽，避免被边缘裁切
        canvas.drawRoundRect(
            RectF(
                borderWidth / 2f,
                borderWidth / 2f,
                bitmap.width - borderWidth / 2f,
                bitmap.height - borderWidth / 2f
            ),
            cornerRadius - borderWidth / 2f,
            cornerRadius - borderWidth / 2f,
            paint
        )
        return bitmap
    }

    /**
     * Every field is appended to the key, so changing any one of them gives a different disk-cache
     * entry.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("jp.wasabeef.glide.transformations.CropRoundedRectangleWithBorderTransformation.1" +
                borderWidth + borderColor + cornerRadius).toByteArray())
    }

    companion object
}
