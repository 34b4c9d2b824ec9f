/*
 * FrameLayout cell that shows one widget provider's preview and title in the add-widget list. Its
 * init inflates the item layout into the cell itself and keeps references to the frame, title and
 * image views. AppWidgetBindTask later sizes the image from gridConfig and the frame width, sets
 * the drawable and mirrors it into previewDrawable. loadPreviewDrawable supplies that drawable.
 */
package com.drarotia.launcher.theme.component.center

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drarotia.launcher.theme.component.databinding.LayoutViewItemAddAppWightListBinding
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.GridConfig

class AppWidgetCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Read once at construction from the launcher tied to the context. Later grid changes are not
     * seen by an existing cell.
     */
    val gridConfig: GridConfig = DraggableLauncher.from(context).gridConfig()

    /**
     * Holds the same drawable that AppWidgetBindTask puts into the image view.
     */
    var previewDrawable: Drawable? = null

    val frameLayout: FrameLayout
    val titleView: AppCompatTextView
    val widgetImageView: AppCompatImageView

    /**
     * An alias for widgetImageView, under the same name PluginCell uses.
     */
    val snapshotView: ImageView
        get() = widgetImageView

    init {
        val binding = LayoutViewItemAddAppWightListBinding.inflate(LayoutInflater.from(context), this, true)
        frameLayout = binding.fl
        titleView = binding.tvTitle
        widgetImageView = binding.ivWidget
    }

    companion object {
        // Falls back to the provider's icon when its preview image can't be loaded.
        fun loadPreviewDrawable(context: Context, info: AppWidgetProviderInfo): Drawable? {
            // This lookup sits outside runCatching, so a missing package throws
            // NameNotFoundException to the caller. Only the two drawable loads fall back, and null
            // is returned when both fail.
            val res = context.packageManager.getResourcesForApplication(info.provider.packageName)
            return runCatching { res.getDrawable(info.previewImage, null) }.getOrNull()
                ?: runCatching { res.getDrawable(info.icon, null) }.getOrNull()
        }
    }
}
