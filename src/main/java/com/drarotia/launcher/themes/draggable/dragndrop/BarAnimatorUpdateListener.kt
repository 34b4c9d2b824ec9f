/*
 * Called on each frame of a ValueAnimator that runs from 0 to 1. Each call works out the drag
 * view's scale, alpha and position from that fraction and sets them as transforms over the view's
 * layout position. The two optional interpolators shape the fade and the motion on their own; when
 * one is null, the raw fraction is used.
 */
package com.drarotia.launcher.themes.draggable.dragndrop

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.Interpolator

/**
 * Moves, scales and fades a DragView from one rect to another as the drag layer's animation runs.
 * The anchor view's scroll since the start is added, so the view follows a scrolled target.
 */
class BarAnimatorUpdateListener(
    private val view: DragView,
    private val alphaInterpolator: Interpolator?,
    private val motionInterpolator: Interpolator?,
    private val initScale: Float,
    private val finalScale: Float,
    private val finalAlpha: Float,
    private val dropViewScale: Float,
    private val initAlpha: Float,
    private val from: Rect,
    private val to: Rect,
    private val anchorView: View?,
    private val dragLayer: DragLayer
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float
        val alphaPercent = alphaInterpolator?.getInterpolation(percent) ?: percent
        val motionPercent = motionInterpolator?.getInterpolation(percent) ?: percent
        val width = view.measuredWidth
        val height = view.measuredHeight

        val initialScale = initScale * dropViewScale
        // Scale follows the raw fraction, while alpha and position follow their interpolated
        // fractions.
        val scaleX = finalScale * percent + initialScale * (1 - percent)
        val scaleY = finalScale * percent + initialScale * (1 - percent)
        val alpha = finalAlpha * alphaPercent + initAlpha * (1 - alphaPercent)

        // Moves the start point by half of the extra size. For example, a view 100 px wide at an
        // initial scale of 1.2 starts 10 px further right.
        val fromLeft = from.left + (initialScale - 1f) * width / 2
        val fromTop = from.top + (initialScale - 1f) * height / 2
        val x = (fromLeft + (to.left - fromLeft) * motionPercent).toInt()
        val y = (fromTop + (to.top - fromTop) * motionPercent).toInt()

        // Adds the anchor's scroll distance, scaled by the anchor's scaleX, relative to the drag
        // layer's scroll offset, so the view stays over a target that has scrolled.
        val anchorAdjust = if (anchorView == null) 0
        else (anchorView.scaleX * (dragLayer.scrollOffset - anchorView.scrollX)).toInt()

        // x and y are wanted positions, so the view's layout left and top are taken away to turn
        // them into translations.
        view.translationX = (x - view.left + anchorAdjust).toFloat()
        view.translationY = (y - view.top).toFloat()
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.alpha = alpha
    }
}
