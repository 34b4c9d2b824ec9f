/*
 * A FrameLayout that inflates the app-list item layout into itself and binds that layout's image
 * and title views. If either view is missing from the layout, construction fails at once.
 * snapshotView is public so outside code can put an image in it.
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

class AppCell(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val snapshotView: ImageView
    private val titleView: AppCompatTextView
    var previewDrawable: Drawable? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added as
        // this cell's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_view_item_add_app_list, this, false)
        addView(view)

        // findChildViewById returns null for an absent ID; the exception message names the missing
        // resource to make layout mismatches easy to find.
        snapshotView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_app)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_app))
        titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
    }
}
