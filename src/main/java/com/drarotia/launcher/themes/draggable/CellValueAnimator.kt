package com.drarotia.launcher.themes.draggable

import android.animation.ValueAnimator

/**
 * Stores the animated value at the given index and redraws the cell layout.
 */
class CellValueAnimator(
    private val cellLayout: CellLayout,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // index must be within animatedValues. invalidate makes the next draw read the stored
        // value.
        cellLayout.animatedValues[index] = animation.animatedValue as Float
        cellLayout.invalidate()
    }
}
