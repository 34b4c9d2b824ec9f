/*
 * A Glide target that, when loading succeeds, shows the drawable in a WidgetCell's snapshot view
 * and stores it as that cell's previewDrawable. A failed load or a clear changes neither.
 */
package com.drarotia.launcher.themes.draggable.widget

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class WidgetCellImageTarget(private val cell: WidgetCell, view: AppCompatImageView) : CustomViewTarget<AppCompatImageView, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // This writes to the cell's own snapshotView, not to the view passed to the constructor.
        cell.snapshotView.setImageDrawable(resource)
        cell.previewDrawable = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
