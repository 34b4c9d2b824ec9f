package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.animation.ValueAnimator

/**
 * Moves one bar of the visualizer toward its new height: each instance writes only its own index,
 * and the helper's targetHeights (what onDraw draws) then is this same array.
 */
class FftUpdateListener(
    private val heights: FloatArray,
    private val index: Int,
    private val helper: VisualizationAudioViewHelper
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        heights[index] = animation.animatedValue as Float
        helper.targetHeights = heights
    }
}
