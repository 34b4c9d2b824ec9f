/*
 * Holds single shared interpolator instances for the launcher's animations. Each field is a
 * @JvmField, so Java reads it as a plain static field.
 */
package com.drarotia.launcher.themes.draggable

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

/**
 * Interpolators shared by the launcher's animations.
 */
object Interpolators {
    @JvmField
    val LINEAR = LinearInterpolator()

    @JvmField
    val DEFAULT: Interpolator = DecelerateInterpolator()

    /**
     * With a factor of 1.5, the output is 1 − (1 − t)³, so at t = 0.5 it gives 0.875.
     */
    @JvmField
    val decelerate: Interpolator = DecelerateInterpolator(1.5f)

    @JvmField
    val DECELERATE_2: Interpolator = DecelerateInterpolator(2f)

    /**
     * A factor of 0.5 gives t raised to 2 × 0.5, which is t itself.
     */
    @JvmField
    val ACCELERATE_WELL: Interpolator = AccelerateInterpolator(0.5f)

    @JvmField
    val ALPHA_TRANSITION: Interpolator = LinearInterpolator()

    @JvmField
    val FADE: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    @JvmField
    val SLIDE_BACK: Interpolator = DecelerateCubicInterpolator()

    @JvmField
    val SLIDE_CLOSE: Interpolator = AccelerateInterpolator(1.5f)
}
