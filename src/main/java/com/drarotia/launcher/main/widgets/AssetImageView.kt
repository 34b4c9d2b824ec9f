package com.drarotia.launcher.main.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.R
import java.io.IOException

/**
 * An image view that shows a picture from the app's assets: the `asset` attribute gives the
 * first one, loadAsset a later one.
 */
class AssetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssetImageView)
        val asset = typedArray.getString(R.styleable.AssetImageView_asset)
        typedArray.recycle()
        if (!asset.isNullOrEmpty()) loadAsset(asset)
    }

    /**
     * Shows the picture at [path] under assets/. A path that cannot be read leaves the current
     * image.
     */
    fun loadAsset(path: String) {
        try {
            context.assets.open(path).use { stream ->
                BitmapFactory.decodeStream(stream)?.let { setImageBitmap(it) }
            }
        } catch (e: IOException) {
            // No such asset: the view keeps what it shows.
        }
    }
}
