/*
 * A list cell that inflates a title view and an app icon view into this FrameLayout and keeps a
 * drawable slot that AddAppView fills while binding.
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
import com.drarotia.launcher.theme.component.databinding.LayoutViewItemAddAppListBinding

class AppCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val titleView: AppCompatTextView
    val iconView: AppCompatImageView
    /**
     * Null until a bind assigns the shortcut's drawable, the same one shown in iconView.
     */
    var previewDrawable: Drawable? = null

    /**
     * Returns the icon view itself, so anything taking a snapshot gets the icon shown in the cell.
     */
    val snapshotView: ImageView
        get() = iconView

    init {
        val binding = LayoutViewItemAddAppListBinding.inflate(LayoutInflater.from(context), this, true)
        titleView = binding.tvTitle
        iconView = binding.ivApp
    }
}
