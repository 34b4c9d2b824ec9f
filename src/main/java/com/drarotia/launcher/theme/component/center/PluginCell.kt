/*
 * FrameLayout cell for one plugin in the add-plugin list. It inflates its item layout into the
 * cell itself and keeps the title, image and frame views. DeferredLayoutTask sizes pluginImageView
 * from gridConfig and the frame width, then loads the cover into snapshotView, which is the same
 * image view.
 */
package com.drarotia.launcher.theme.component.center

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drarotia.launcher.theme.component.databinding.LayoutViewItemAddPluginListBinding
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.GridConfig

class PluginCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val gridConfig: GridConfig = DraggableLauncher.from(context).gridConfig()

    /**
     * Key of the plugin the cell currently shows. Cover loads started under a different key are
     * dropped, so this key must change whenever the cell is rebound.
     */
    var currentPluginKey: String? = null

    val titleView: AppCompatTextView

    val pluginImageView: AppCompatImageView

    val snapshotView: ImageView
        get() = pluginImageView

    val frameLayout: FrameLayout

    /**
     * Set to the loaded cover, and set to null when Glide clears that load.
     */
    var previewDrawable: Drawable? = null

    init {
        val binding = LayoutViewItemAddPluginListBinding.inflate(LayoutInflater.from(context), this, true)
        titleView = binding.title
        pluginImageView = binding.image
        frameLayout = binding.fl
    }
}
