/*
 * The widget-list version of a cell. When built, it reads the launcher's valid grid config and
 * inflates the plugin-list item layout into itself. It then binds the container, image and title
 * views, failing if any is missing. WidgetCellImageTarget fills snapshotView and previewDrawable
 * when Glide delivers a preview image.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.GridConfig

class WidgetCell(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val gridConfig: GridConfig

    private val container: FrameLayout
    val snapshotView: ImageView
    private val titleView: AppCompatTextView

    /**
     * Set by WidgetCellImageTarget on a successful load. It stays null while loading and after a
     * failed load.
     */
    var previewDrawable: Drawable? = null

    init {
        // Read once at construction, so later changes to the launcher's grid config are not seen
        // by this cell.
        gridConfig = DraggableLauncher.from(context).validGridConfig

        val view = LayoutInflater.from(context).inflate(R.layout.layout_view_item_add_plugin_list, this, false)
        addView(view)

        // Each lookup throws with the resource name of the missing ID, so a layout that lacks fl,
        // image or title fails construction.
        container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fl))
        snapshotView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
    }

    companion object {
        @JvmField
        val INITIAL_STATE: Int = 0
    }
}
