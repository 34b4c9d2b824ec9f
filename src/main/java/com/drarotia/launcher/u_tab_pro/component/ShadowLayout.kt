package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * The shadow frame around a U-tab-pro widget (the container layout's shadow_layout). It rounds its
 * corners to [f] px and casts a shadow [c] px deep unless the shadow is hidden. The member names
 * are the short ones WidgetContainerFrameLayout calls: e() drops the drawn outline, f(width,
 * height) draws it again for a size, g() applies the shadow depth, h(hidden) hides or shows the
 * shadow, and [v] tells whether the view already has a size.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Shadow depth in px.
    var c: Int = 0

    // Corner radius in px.
    var f: Int = 0

    // True once the view has been laid out with a non-zero size.
    val v: Boolean
        get() = width != 0 && height != 0

    private var shadowHidden = false

    fun e() {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
    }

    fun f(width: Int, height: Int) {
        val radius = f.toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, width, height, radius)
            }
        }
        clipToOutline = radius > 0
    }

    fun g() {
        elevation = if (shadowHidden) 0f else c.toFloat()
    }

    fun h(hidden: Boolean) {
        shadowHidden = hidden
        g()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A radius or shadow set before the first layout is drawn once the size is known.
        if (f > 0) f(w, h)
        g()
    }
}
