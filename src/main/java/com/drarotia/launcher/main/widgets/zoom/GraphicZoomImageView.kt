/*
 * Scales an image view's own fixed width and height through zoomSize and toPx while graphic zoom
 * is enabled. This happens the first time it gets layout params with both sides positive, and
 * layoutScaled stops later calls from scaling again.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.zoomSize
import com.drarotia.launcher.base.tools.UISwitch

class GraphicZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatImageView(context, attrs) {
    private var layoutScaled = false

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (!layoutScaled && UISwitch.graphicZoomEnabled) {
            params?.let { lp ->
                if (lp.width > 0 && lp.height > 0) {
                    layoutScaled = true
                    lp.width = zoomSize(lp.width, this).toPx(this)
                    lp.height = zoomSize(lp.height, this).toPx(this)
                    // FIT_XY stretches the image to fill the rescaled box, whatever the drawable's
                    // aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
        super.setLayoutParams(params)
    }
}
