/*
 * Applies the graphic zoom to the children of a RelativeLayout while UISwitch.graphicZoomEnabled
 * is set. Each ImageView gets its size rescaled and each plain TextView gets its text size
 * rescaled, right after the base class attaches it. This layout's own size is never changed.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.zoomSize
import com.drarotia.launcher.base.extensions.zoomTextSize
import com.drarotia.launcher.base.tools.UISwitch

open class GraphicZoomRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RelativeLayout(context, attrs) {

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The base call runs first so the child already holds its layout params, which are edited
        // in place below; runCatching leaves the child added but unscaled if scaling throws.
        super.addView(child, index, params)
        runCatching {
            if (UISwitch.graphicZoomEnabled) {
                when (child) {
                    is ImageView -> {
                        child.layoutParams?.let { lp ->
                            if (lp.width > 0 && lp.height > 0) {
                                lp.width = zoomSize(lp.width, this).toPx(this)
                                lp.height = zoomSize(lp.height, this).toPx(this)
                            } else {
                                // Positive sides are scaled on their own; any side still
                                // non-positive may take the drawable's intrinsic size, and a
                                // drawable reporting -1 for a side leaves it alone.
                                if (lp.width > 0) lp.width = zoomSize(lp.width, this).toPx(this)
                                if (lp.height > 0) lp.height = zoomSize(lp.height, this).toPx(this)
                                child.drawable?.let {
                                    LogUtils.d("drawable_intrinsicWidth_${it.intrinsicWidth}")
                                    if (lp.width <= 0 && it.intrinsicWidth > 0) lp.width = zoomSize(it.intrinsicWidth, this).toPx(this)
                                    if (lp.height <= 0 && it.intrinsicHeight > 0) lp.height = zoomSize(it.intrinsicHeight, this).toPx(this)
                                }
                            }
                        }
                    }
                    // It scales its own text size when it is made.
                    is GraphicZoomTextView -> {}
                    is TextView -> {
                        LogUtils.d("child textsize____${child.textSize}")
                        // This branch follows the GraphicZoomTextView one because when takes the
                        // first match, so that subclass is not scaled twice; textSize is in
                        // pixels, hence COMPLEX_UNIT_PX.
                        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, zoomTextSize(child.textSize))
                    }
                }
            }
        }
    }
}
