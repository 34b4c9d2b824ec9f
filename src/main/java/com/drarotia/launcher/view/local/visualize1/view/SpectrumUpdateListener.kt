/*
 * Writes each animated frame value into one slot of the shared heights array, then gives that same
 * array to the helper as its spectrum.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.animation.ValueAnimator

class SpectrumUpdateListener(private val heights: FloatArray, private val index: Int,
    private val helper: VisualizationAudioViewHelper
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        heights[index] =  animation.animatedValue as Float
        helper.spectrum = heights
    }
}
