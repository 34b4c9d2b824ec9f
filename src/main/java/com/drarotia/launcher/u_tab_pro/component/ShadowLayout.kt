package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * The shadow frame around a U-tab-pro widget (the container layout's shadow_layout). It rounds its
 * corners to [cornerRadius] px and casts a shadow [shadowDepth] px deep unless the shadow is hidden.
 * WidgetContainerFrameLayout calls: resetOutline() drops the drawn outline, applyRoundOutline(width,
 * height) draws it again for a size, applyShadowDepth() applies the shadow depth,
 * setShadowHidden(hidden) hides or shows the shadow, and [hasSize] tells whether the view already
 * has a size.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Shadow depth in px.
    var shadowDepth: Int = 0

    // Corner radius in px.
    var cornerRadius: Int = 0

    // True once the view has been laid out with a non-zero size.
    val hasSize: Boolean
        get() = width != 0 && height != 0

    private var shadowHidden = false

    fun resetOutline() {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
    }

    fun applyRoundOutline(width: Int, height: Int) {
        val radius = cornerRadius.toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, width, height, radius)
            }
        }
        clipToOutline = radius > 0
    }

    fun applyShadowDepth() {
        elevation = if (shadowHidden) 0f else shadowDepth.toFloat()
    }

    fun setShadowHidden(hidden: Boolean) {
        shadowHidden = hidden
        applyShadowDepth()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A radius or shadow set before the first layout is drawn once the size is known.
        if (cornerRadius > 0) applyRoundOutline(w, h)
        applyShadowDepth()
    }
}
