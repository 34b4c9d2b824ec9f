/*
 * Text view that, while graphic zoom is enabled, scales its own text size once in init. It also
 * scales its layout size once, in one of two ways. By default it scales the positive sides of the
 * params it is given. With the styled attribute set, it takes its size from the background
 * drawable's intrinsic size instead. captureDrawableSize records that size and clears
 * layoutApplied, and applyDrawableSize writes it into the params on the next setBackground or
 * setLayoutParams.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.zoomSize
import com.drarotia.launcher.base.extensions.zoomTextSize
import com.drarotia.launcher.base.tools.UISwitch

class GraphicZoomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {
    /**
     * Index 0 of the GraphicZoomTextView styleable, false by default; picks between the two sizing
     * modes in setLayoutParams.
     */
    private val useDrawableSize: Boolean
    /**
     * One-shot flag shared by both sizing modes; captureDrawableSize clears it so a new background
     * can resize the view again.
     */
    private var layoutApplied = false
    private var scaledWidth = 0
    private var scaledHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphicZoomTextView)
        useDrawableSize = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (UISwitch.graphicZoomEnabled) {
            if (textSize > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, zoomTextSize(textSize))
            }
        }
        // Property initializers run after the superclass constructor, so any setBackground call
        // made there saw useDrawableSize still false; this captures the current background now
        // that the attribute is read.
        captureDrawableSize(background)
    }

    // Remembers the background's intrinsic size so the next layout pass sizes the view to it.
    private fun captureDrawableSize(drawable: Drawable?) {
        if (!UISwitch.graphicZoomEnabled) return
        if (!useDrawableSize) return
        drawable?.let {
            layoutApplied = false
            scaledWidth = it.intrinsicWidth
            scaledHeight = it.intrinsicHeight
        }
    }

    /**
     * For example, a background of 120 by 40 intrinsic units turns a WRAP_CONTENT by WRAP_CONTENT
     * params into zoomSize(120) and zoomSize(40), each passed through toPx; a side with no
     * positive intrinsic size keeps its value.
     */
    private fun applyDrawableSize(params: ViewGroup.LayoutParams?) {
        params ?: return
        if (layoutApplied) return
        layoutApplied = true
        if (scaledWidth > 0) {
            params.width = zoomSize(scaledWidth, this).toPx(this)
        }
        if (scaledHeight > 0) {
            params.height = zoomSize(scaledHeight, this).toPx(this)
        }
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        captureDrawableSize(background)
        // Edits the view's current params in place, so a new background resizes a view that is
        // already laid out.
        applyDrawableSize(layoutParams)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if(UISwitch.graphicZoomEnabled) {
            // In this mode width and height are scaled on their own, unlike the layouts, which
            // need both sides positive.
            if (!useDrawableSize) {
                params?.let { lp ->
                    if (!layoutApplied) {
                        layoutApplied = true
                        if (lp.width > 0) {
                            lp.width = zoomSize(lp.width, this).toPx(this)
                        }
                        if (lp.height > 0) {
                            lp.height = zoomSize(lp.height, this).toPx(this)
                        }
                    }
                }
            } else {
                applyDrawableSize(params)
            }
        }
        super.setLayoutParams(params)
    }
}
