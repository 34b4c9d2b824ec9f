package com.drarotia.launcher.main.filemanager.loader

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.drarotia.launcher.main.filemanager.loader.util.LoaderSettings

/**
 * The loader of the file manager's thumbnails; the pool's threads run its tasks.
 */
class ConcurrentLoader(val settings: LoaderSettings) {

    /**
     * The placeholder or error drawable resId drawn at the wrapper's size, cached like the
     * thumbnails. Null when the resource can't be read.
     */
    fun getResourceBitmap(wrapper: ImageWrapper, resId: Int): Bitmap? {
        val key = "resource:$resId:${wrapper.width}x${wrapper.height}"
        settings.cache?.get(key)?.let { if (!it.isRecycled) return it }
        return try {
            val drawable = ContextCompat.getDrawable(wrapper.imageView.context, resId) ?: return null
            val bitmap = drawable.toBitmap(wrapper.width, wrapper.height)
            settings.cache?.put(key, bitmap)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
