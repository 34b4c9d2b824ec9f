/*
 * Shared helpers for the explosion effect: the system display density, one reusable Canvas, and
 * bitmap allocation that retries after running out of memory.
 */
package com.drarotia.launcher.themes.draggable.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas

object ExplosionUtils {

    // 设备像素密度
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density

    @JvmField
    val canvas: Canvas = Canvas()


    @JvmStatic
    fun createBitmapWithRetry(width: Int, height: Int, retries: Int): Bitmap? {
        return try {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            if (retries > 0) {
                System.gc()
                createBitmapWithRetry(width, height, retries - 1)
            } else {
                null
            }
        }
    }
}
