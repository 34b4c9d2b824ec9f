/*
 * A Glide bitmap transformation that rounds each corner of a bitmap with its own radius in pixels.
 * equals, hashCode and updateDiskCacheKey all derive from the four radii, so Glide's memory and
 * disk caches keep differently rounded results apart while sharing results with equal radii.
 */
package com.drarotia.launcher.base.tools

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

class CustomRoundedCornersTransform(
    val cornerTopLeft : Int,
    val cornerTopRight : Int,
    val cornerBottomRight : Int,
    val cornerBottomLeft : Int
) : BitmapTransformation() {

    val ID = "com.drarotia.launcher.base.tools.CustomRoundedCornersTransform"
    val ID_BYTES = ID.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is CustomRoundedCornersTransform && cornerTopLeft == other.cornerTopLeft && cornerTopRight == other.cornerTopRight && cornerBottomRight == other.cornerBottomRight && cornerBottomLeft == other.cornerBottomLeft
    }

    override fun hashCode(): Int {
        return ID.hashCode() + cornerTopLeft + cornerTopRight + cornerBottomRight + cornerBottomLeft
    }

    /**
     * The disk key is the class ID bytes followed by the four radii, each narrowed to its low
     * byte, in the same corner order as the constructor.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(cornerTopLeft.toByte())
        messageDigest.update(cornerTopRight.toByte())
        messageDigest.update(cornerBottomRight.toByte())
        messageDigest.update(cornerBottomLeft.toByte())
    }

    /**
     * Rounds the bitmap at its own size rather than outWidth by outHeight, passing radii in
     * top-left, top-right, bottom-right, bottom-left order.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.roundedCorners(pool, toTransform, cornerTopLeft.toFloat(), cornerTopRight.toFloat(), cornerBottomRight.toFloat(), cornerBottomLeft.toFloat())
    }
}
