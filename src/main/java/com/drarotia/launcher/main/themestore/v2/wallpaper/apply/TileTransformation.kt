/*
 * Glide bitmap transformation that scales an image to the requested height and then fills the
 * requested width. If the scaled image is too narrow, copies are repeated side by side; if it is
 * wide enough, it is cropped from the left. Every instance counts as equal and shares one hash and
 * one disk cache key, so Glide treats results from any instance as interchangeable.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper.apply

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class TileTransformation: BitmapTransformation() {

    companion object {
        private val ID_BYTES = "com.bumptech.glide.load.resource.bitmap.TileTransformation".toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?) = other is TileTransformation

    /**
     * A constant, so every instance hashes alike, which matches equals accepting any
     * TileTransformation.
     */
    override fun hashCode() = 1283588320

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // 使用传入的 outWidth 和 outHeight 作为屏幕宽高
        val screenWidth = outWidth
        val screenHeight = outHeight

        // 检查参数有效性
        require(screenWidth > 0 && screenHeight > 0) { "Screen width and height must be greater than 0" }

        // 计算缩放比例
        val scale = screenHeight / toTransform.height.toFloat()
        // The aspect ratio is kept: a 1000x2000 source with outHeight 1920 gives scale 0.96 and
        // scaledWidth 960.
        val scaledWidth = (toTransform.width * scale).toInt()

        // 检查缩放后的宽度
        require(scaledWidth > 0) { "Scaled width must be greater than 0" }

        // 缩放图片
        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, scaledWidth, screenHeight, true)

        // 创建最终的 Bitmap
        val finalBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)

        // A non-positive outWidth or outHeight has already thrown by this point. With outWidth
        // 1080 and scaledWidth 960, the loop below draws tiles at x 0 and 960, and the second tile
        // is clipped at the right edge.
        if (scaledWidth < screenWidth) {
            // 重复拼接逻辑
            var xOffset = 0
            // 使用 drawBitmap 方法绘制缩放后的图片
            while (xOffset <= screenWidth) {
                canvas.drawBitmap(scaledBitmap, Rect(0, 0, scaledWidth, screenHeight), Rect(xOffset, 0, xOffset + scaledWidth, screenHeight), null)
                xOffset += scaledWidth
            }

            // 处理剩余部分
            val remainingWidth = screenWidth - (xOffset - scaledWidth)
            if (remainingWidth > 0) {
                // 绘制剩余部分
                canvas.drawBitmap(scaledBitmap, Rect(0, 0, remainingWidth, screenHeight), Rect(screenWidth - remainingWidth, 0, screenWidth, screenHeight), null)
            }
        } else {
            // 如果缩放后的宽度大于等于屏幕宽度，直接铺满
            canvas.drawBitmap(
                scaledBitmap,
                Rect(0, 0, screenWidth, screenHeight),
                Rect(0, 0, screenWidth, screenHeight),
                null
            )
        }

        // A wide image keeps only its leftmost outWidth columns rather than being centered. The
        // result is a new ARGB_8888 bitmap, not one taken from the pool.
        return finalBitmap
    }
}
