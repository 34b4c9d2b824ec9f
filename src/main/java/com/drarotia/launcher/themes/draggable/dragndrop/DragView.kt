package com.drarotia.launcher.themes.draggable.dragndrop

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The floating copy of a dragged item that follows the finger in the drag layer. It shows either
 * the item's own view (contentView) or a preview drawable.
 */
class DragView(context: Context) : FrameLayout(context) {

    /** The item's view shown while dragging, when the drag carries one. */
    var contentView: View? = null
        private set

    private val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /** The part of the view that counts as the dragged content, in the view's own coordinates. */
    var dragRegion: Rect? = null

    /** Width of the blurred outline drawn around the content; none here. */
    val blurSizeOutline = 0

    /** Offset of the finger inside the view when the drag started. */
    var touchOffsetX = 0
    var touchOffsetY = 0
    var lastY = 0

    /** Set once the view has been drawn on screen; a drop animates only a drawn view. */
    var hasDrawn = false
        private set

    var isAnimating = false
    private var cancelled = false

    /** Scales the view in from its initial scale when the drag starts. */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    fun setContent(view: View) {
        removeAllViews()
        contentView = view
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the drawable in place of the content and fades it in over duration milliseconds.
     */
    fun setIconDrawable(drawable: Drawable, duration: Int) {
        if (iconView.parent == null) {
            addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        iconView.setImageDrawable(drawable)
        iconView.alpha = 0f
        iconView.animate().alpha(1f).setDuration(duration.toLong()).start()
        contentView?.animate()?.alpha(0f)?.setDuration(duration.toLong())?.start()
    }

    /** A bitmap of what the view shows now. */
    fun getBitmap(): Bitmap {
        val w = measuredWidth.coerceAtLeast(1)
        val h = measuredHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun dispatchDraw(canvas: Canvas) {
        hasDrawn = true
        super.dispatchDraw(canvas)
    }

    /** Removes the view from the drag layer. */
    fun dismiss() {
        animator.cancel()
        (parent as? ViewGroup)?.removeView(this)
    }
}
