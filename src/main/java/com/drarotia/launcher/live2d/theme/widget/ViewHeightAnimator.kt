/*
 * Drives a view's layout height from a running animator by setting the height to each animated
 * frame value.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class ViewHeightAnimator(private val targetView: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as one built with ofInt does, or this cast throws.
        val value = valueAnimator.animatedValue as Int
        targetView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = value
        }
    }
}
