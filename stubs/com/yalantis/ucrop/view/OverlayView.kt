// Stand-in for Yalantis uCrop (not served by any registry here): the crop frame over the image.
// It holds the frame's aspect ratio (width / height) and hands it to the image view of its UCropView.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** width / height of the crop frame; 0 means the whole view */
    var targetAspectRatio = 0f
        private set

    internal var onAspectRatioChanged: ((Float) -> Unit)? = null

    fun setTargetAspectRatio(targetAspectRatio: Float) {
        this.targetAspectRatio = targetAspectRatio
        onAspectRatioChanged?.invoke(targetAspectRatio)
        invalidate()
    }
}
