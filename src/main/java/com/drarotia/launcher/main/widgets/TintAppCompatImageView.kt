/*
 * An image view that retints its image from its selected state: each setSelected call applies
 * selectColor or unSelectColor through setImageTint, after the base class updates the state.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.base.extensions.setImageTint

class TintAppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Changing either color later doesn't retint the image until setSelected is called again.
     */
    var selectColor = 0

    var unSelectColor = 0

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setImageTint(selectColor)
        } else {
            setImageTint(unSelectColor)
        }
    }
}
