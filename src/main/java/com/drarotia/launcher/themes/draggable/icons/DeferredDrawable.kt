/*
 * Shows an image loaded from a URL through Glide, standing in for whichever drawable is current.
 * setUrl blanks the current drawable, cancels the earlier request and starts a new one; its
 * callback swaps in the loaded image, or the fallback on failure, copies bounds and invalidates so
 * the host redraws. Drawing, sizing and state queries forward to the current drawable, falling
 * back to Drawable defaults while it is null.
 */
package com.drarotia.launcher.themes.draggable.icons

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Insets
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DeferredDrawable(
        private var currentDrawable: Drawable? = null,
        private val fallbackDrawable: Drawable? = null
) : Drawable() {

    /**
     * Target of the latest Glide request, kept so the next setUrl can clear it before starting
     * another.
     */
    private var pendingTarget: CustomTarget<Drawable>? = null

    private fun updateBounds() {
        val bounds = bounds
        currentDrawable?.bounds = bounds
        fallbackDrawable?.bounds = bounds
    }

    fun setUrl(url: String) {
        // An empty URL leaves the current drawable and any pending request untouched.
        if (url.isEmpty()) return

        currentDrawable = null
        updateBounds()
        // Clearing the previous target first keeps a slower earlier load from replacing the newer
        // image.
        Glide.with(DeferredDrawableContext.instance).clear(pendingTarget)
        pendingTarget = Glide.with(DeferredDrawableContext.instance).load(url).into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) = Unit

            override fun onLoadFailed(errorDrawable: Drawable?) {
                currentDrawable = fallbackDrawable
                updateBounds()
                invalidateSelf()
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                currentDrawable = resource
                updateBounds()
                invalidateSelf()
            }
        })
    }

    /**
     * Empty bounds are ignored, so the child drawables keep the last non-empty bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        if (bounds.isEmpty) return

        super.onBoundsChange(bounds)
        updateBounds()
    }

    override fun draw(canvas: Canvas) {
        if (!bounds.isEmpty) {
            currentDrawable?.let {
                it.bounds = bounds
                it.draw(canvas)
            }
        }
    }

    /**
     * Only the drawable current at call time receives the alpha; no value is kept here.
     */
    override fun setAlpha(alpha: Int) {
        currentDrawable?.alpha = alpha
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        currentDrawable?.let { it.isAutoMirrored = mirrored } ?: super.setAutoMirrored(mirrored)
    }

    override fun getChangingConfigurations(): Int {
        return currentDrawable?.changingConfigurations ?: super.getChangingConfigurations()
    }

    override fun getColorFilter(): ColorFilter? {
        return currentDrawable?.colorFilter ?: super.getColorFilter()
    }

    override fun getIntrinsicWidth(): Int {
        return currentDrawable?.intrinsicWidth ?: super.getIntrinsicWidth()
    }

    override fun getIntrinsicHeight(): Int {
        return currentDrawable?.intrinsicHeight ?: super.getIntrinsicHeight()
    }

    /**
     * Nothing is drawn while loading, so the drawable reports itself fully transparent.
     */
    override fun getOpacity(): Int {
        return currentDrawable?.opacity ?: PixelFormat.TRANSPARENT
    }

    override fun getOpticalInsets(): Insets {
        return currentDrawable?.opticalInsets ?: super.getOpticalInsets()
    }

    override fun isStateful(): Boolean {
        return currentDrawable?.isStateful ?: super.isStateful()
    }

    override fun mutate(): Drawable {
        currentDrawable?.mutate()
        return this
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        currentDrawable?.colorFilter = colorFilter
    }
}
