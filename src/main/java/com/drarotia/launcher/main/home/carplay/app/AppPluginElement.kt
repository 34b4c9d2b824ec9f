/*
 * Shows a single drawable that fills the whole plugin element, center-cropped so the image's
 * aspect ratio is kept.
 */
package com.drarotia.launcher.main.home.carplay.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.drarotia.launcher.main.home.carplay.utils.matchParentLayoutParams
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement

class AppPluginElement(context: Context) : CarPlayPluginElement(context) {

    val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        // Match-parent params make the image follow the element's size.
        addView(imageView, matchParentLayoutParams())
    }

    /**
     * Passing null clears the shown image.
     */
    fun setImageDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

}
