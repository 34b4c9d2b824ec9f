/*
 * Base view for workspace items that builds its translation and scale from several independent
 * sources. Reorder and drag offsets are set through the Reorderable methods and added to
 * basePosition whenever either changes. The scale multiplies the scale-to-fit factor by the
 * reorder bounce scale.
 */
package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.drarotia.launcher.themes.draggable.dragndrop.DraggableView

abstract class WorkspaceItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DraggableView, Reorderable {

    // Base position offset
    protected val basePosition = PointF(0f, 0f)

    // Reorder offset
    private val reorderOffset = PointF(0f, 0f)

    // Drag offset
    private val dragOffset = PointF(0f, 0f)

    // Scale used for reorder bounce effects
    private var reorderBounceScale = 1f

    // Scale-to-fit factor
    private var scaleToFit = 1f

    /**
     * Returns the view type of this item.
     */
    abstract fun getViewType(): Int

    override fun getView(): View = this

    final override fun getBounds(bounds: Rect) {
        getLocalBounds(bounds)
    }

    final override fun getLocalBounds(bounds: Rect) {
        // Bounds come from the measured size, so they are 0 by 0 before the first measure pass.
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }

    final override fun getReorderOffset(offset: PointF) {
        offset.set(reorderOffset)
    }

    final override fun setReorderOffset(x: Float, y: Float) {
        reorderOffset.set(x, y)
        applyTranslation()
    }

    final override fun getDragOffset(offset: PointF) {
        offset.set(dragOffset)
    }

    final override fun setDragOffset(x: Float, y: Float) {
        dragOffset.set(x, y)
        applyTranslation()
    }

    override fun setReorderBounceScale(scale: Float) {
        reorderBounceScale = scale
        // Scale is always the product of both factors, so each setter keeps the other one;
        // scale-to-fit 0.8 and bounce 1.1 give 0.88.
        super.setScaleX(scaleToFit * reorderBounceScale)
        super.setScaleY(scaleToFit * reorderBounceScale)
    }

    override fun getReorderBounceScale(): Float = reorderBounceScale

    /**
     * Sets the scale-to-fit factor, combined with the reorder bounce scale.
     */
    fun setScaleToFit(scale: Float) {
        scaleToFit = scale
        super.setScaleX(scaleToFit * reorderBounceScale)
        super.setScaleY(scaleToFit * reorderBounceScale)
    }

    /**
     * Applies combined translation from all offset sources.
     */
    protected fun applyTranslation() {
        // Example: reorder (10, 0), drag (5, -4) and base (100, 200) give a translation of (115,
        // 196). A subclass that changes basePosition must call this for the change to take effect.
        super.setTranslationX(reorderOffset.x + dragOffset.x + basePosition.x)
        super.setTranslationY(reorderOffset.y + dragOffset.y + basePosition.y)
    }
}
