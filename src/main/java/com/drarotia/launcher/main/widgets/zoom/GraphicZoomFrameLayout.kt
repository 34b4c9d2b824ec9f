/*
 * Applies the graphic zoom to a FrameLayout while UISwitch.graphicZoomEnabled is set. addView
 * rescales each ImageView's size, or each plain TextView's text size, after the base class has
 * attached the child. setLayoutParams can rescale this layout's own size once. Two styled
 * attributes read in init gate these steps: one turns off both child scaling and self scaling, the
 * other turns on self scaling.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.zoomSize
import com.drarotia.launcher.base.extensions.zoomTextSize
import com.drarotia.launcher.base.tools.UISwitch

open class GraphicZoomFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    /**
     * Index 1 of the GraphicZoomFrameLayout styleable, false by default; only when true may
     * setLayoutParams resize this layout.
     */
    private val scaleLayoutParams: Boolean
    /**
     * Index 0 of the styleable, true by default; when false, neither addView nor setLayoutParams
     * scales anything. Subclasses can also change it.
     */
    protected var scaleChildren = true
    /**
     * Set once a pair of positive sizes has been scaled, so later calls do not compound the zoom.
     */
    private var layoutParamsScaled = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphicZoomFrameLayout)
        scaleLayoutParams = typedArray.getBoolean(1, false)
        scaleChildren = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The base call runs first so the child already holds its layout params, which are edited
        // in place below; runCatching leaves the child added but unscaled if scaling throws.
        super.addView(child, index, params)
        if (!scaleChildren) return
        runCatching {
            if (UISwitch.graphicZoomEnabled) {
                when (child) {
                    is ImageView -> {
                        // Only positive sizes are scaled; any other size takes the drawable's
                        // intrinsic size, and stays as it is when there is no drawable.
                        child.layoutParams?.let { lp ->
                            if (lp.width > 0 && lp.height > 0) {
                                lp.width = zoomSize(lp.width, this).toPx(this)
                                lp.height = zoomSize(lp.height, this).toPx(this)
                            } else {
                                if (lp.width > 0) lp.width = zoomSize(lp.width, this).toPx(this)
                                if (lp.height > 0) lp.height = zoomSize(lp.height, this).toPx(this)
                                child.drawable?.let {
                                    LogUtils.d("drawable_intrinsicWidth_${it.intrinsicWidth}")
                                    // The drawable's intrinsic size goes through the same zoomSize
                                    // and toPx steps; a drawable that reports -1, meaning no
                                    // intrinsic size, leaves that side alone.
                                    if (lp.width <= 0 && it.intrinsicWidth > 0) lp.width = zoomSize(it.intrinsicWidth, this).toPx(this)
                                    if (lp.height <= 0 && it.intrinsicHeight > 0) lp.height = zoomSize(it.intrinsicHeight, this).toPx(this)
                                }
                            }
                        }
                    }
                    // It scales its own text size when it is made.
                    is GraphicZoomTextView -> {}
                    is TextView -> {
                        // This branch follows the GraphicZoomTextView one because when takes the
                        // first match, so that subclass is not scaled twice; textSize is in
                        // pixels, hence COMPLEX_UNIT_PX.
                        LogUtils.d("child textsize____${child.textSize}")
                        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, zoomTextSize(child.textSize))
                    }
                }
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // All four conditions must hold, and only params with both sides positive are scaled and
        // set the flag; e.g. 300 by WRAP_CONTENT passes through unchanged.
        if (UISwitch.graphicZoomEnabled && scaleChildren && !layoutParamsScaled && scaleLayoutParams) {
            params?.let { lp ->
                if (lp.width > 0 && lp.height > 0) {
                    layoutParamsScaled = true
                    lp.width = zoomSize(lp.width, this).toPx(this)
                    lp.height = zoomSize(lp.height, this).toPx(this)
                }
            }
        }
        super.setLayoutParams(params)
    }
}
