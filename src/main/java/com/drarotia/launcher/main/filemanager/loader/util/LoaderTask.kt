package com.drarotia.launcher.main.filemanager.loader.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.drarotia.launcher.main.filemanager.loader.ImageWrapper

/**
 * Loads one row's thumbnail: loadBitmap runs on a pool thread, deliver on the main thread.
 */
class LoaderTask(val wrapper: ImageWrapper, val settings: LoaderSettings) {

    val url: String? = wrapper.url

    /**
     * Decodes the file scaled down by powers of two to about the wrapper's size and caches it
     * under its path. Null when the file is not a readable image.
     */
    fun loadBitmap(): Bitmap? {
        val path = url ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= wrapper.width
            && bounds.outHeight / (sampleSize * 2) >= wrapper.height
        ) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return null
        settings.cache?.put(path, bitmap)
        return bitmap
    }

    /**
     * Shows the result, or the error image when loading failed, unless the row has been bound to
     * another file meanwhile.
     */
    fun deliver(bitmap: Bitmap?) {
        if (wrapper.isUrlChanged()) return
        if (bitmap != null) {
            wrapper.setBitmap(bitmap)
        } else {
            settings.loader?.let { wrapper.setBitmap(it.getResourceBitmap(wrapper, wrapper.errorResId)) }
        }
    }
}
