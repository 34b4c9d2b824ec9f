package com.drarotia.launcher.main.filemanager.loader

import android.graphics.Bitmap
import android.widget.ImageView
import com.drarotia.launcher.main.filemanager.mode.ImageTag

/**
 * An ImageView with the request of the ImageTag it carries when the load starts.
 */
class ImageWrapper(val imageView: ImageView, val pool: FileBrowserPool?) {

    private val tag = imageView.tag as ImageTag
    val url: String? = tag.url
    val loadingResId = tag.loadingResId
    val errorResId = tag.errorResId
    val width = tag.width
    val height = tag.height

    /** True once the view (a recycled row) asks for another file than this wrapper's. */
    fun isUrlChanged(): Boolean = (imageView.tag as? ImageTag)?.url != url

    fun setBitmap(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }
}
