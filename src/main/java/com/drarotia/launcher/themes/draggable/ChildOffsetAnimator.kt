package com.drarotia.launcher.themes.draggable

import android.animation.ValueAnimator
import android.view.View

/**
 * Animation update listener that interpolates a child view's offset.
 */
class ChildOffsetAnimator(
    private val child: View,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Float values, and the child must implement Reorderable, or the
     * casts throw.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float

        // Interpolate X and Y offsets
        val animatedX = startX * (1 - progress) + endX * progress
        // Linear interpolation. For example, start 0, end 40 and progress 0.25 give 10.
        val animatedY = startY * (1 - progress) + endY * progress

        // Apply to child
        (child as Reorderable).setDragOffset(animatedX, animatedY)
    }
}
