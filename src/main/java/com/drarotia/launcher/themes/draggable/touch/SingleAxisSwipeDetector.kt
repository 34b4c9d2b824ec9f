/*
 * Drives an AbstractSlideInView from a swipe along one axis. The given Direction picks the main
 * and cross components of each displacement and velocity. Drags map the main-axis displacement
 * onto a translation fraction of the content height. On release, the view either animates back to
 * 0 or closes, based on the fling velocity and how far it was dragged.
 */
package com.drarotia.launcher.themes.draggable.touch

import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.drarotia.launcher.themes.draggable.AbstractSlideInView
import com.drarotia.launcher.themes.draggable.Interpolators
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class SingleAxisSwipeDetector(context: Context, listener: AbstractSlideInView<*>, direction: Direction) :
    BaseSwipeDetector(ViewConfiguration.get(context)) {
    interface Listener
    private val slopMultiplier: Float = 1f
    private val direction: Direction
    /**
     * Bit flags checked in shouldStartDrag; both directions are allowed.
     */
    private var allowedDirections = DIRECTION_BOTH
    val slideInView: AbstractSlideInView<*>
    override fun onFling(velocity: PointF) {
        onFling(direction.getMainAxis(velocity), direction.getCrossAxis(velocity))
    }

    open fun onFling(mainAxisVelocity: Float, crossAxisVelocity: Float) {
        val currentDismissProgress: Float = slideInView.progress
        // Since && binds tighter than ||, the view closes either on a positive main-axis fling
        // faster than 1 px/ms or once progress passes 0.5. For example, a progress of 0.6 closes
        // the view even with no velocity.
        val shouldClose = abs(mainAxisVelocity) > FLING_THRESHOLD_VELOCITY && mainAxisVelocity > 0 || currentDismissProgress > ProgressDownThreshold
        if (!shouldClose) {
            // Slides back to progress 0, with a duration based on how far the view had been
            // dragged.
            slideInView.openCloseAnimator.setValues(
                PropertyValuesHolder.ofFloat(AbstractSlideInView.CONTENT_TRANSLATION_PROGRESS, 0f))
            slideInView.openCloseAnimator.setDuration(
                computeSettleDuration(mainAxisVelocity, currentDismissProgress)
            ).setInterpolator(Interpolators.SLIDE_BACK)
            slideInView.openCloseAnimator.start()
        } else {
            slideInView.scrollInterpolator = Interpolators.SLIDE_CLOSE
            // Bases the duration on the distance still to travel, 1 − progress.
            slideInView.openCloseAnimator.setDuration(computeSettleDuration(mainAxisVelocity, 1f - slideInView.progress))
            slideInView.close(true)
        }
    }

    override fun onScrollStart(wasInitiatedByOtherTouch: Boolean) {
        direction.getMainAxis(velocity)
    }

    override fun onDrag(diff: PointF, ev: MotionEvent) {
        onDrag(
            direction.getMainAxis(diff),
            direction.getCrossAxis(diff),
            direction.getMainAxis(velocity),
            direction.getCrossAxis(velocity),
            ev
        )
    }

    protected fun onDrag(
        displacement: Float,
        crossAxisOffset: Float,
        velocity: Float,
        crossAxisVelocity: Float,
        ev: MotionEvent
    ) {
        // Clamps the displacement to 0 through the content height and converts it to a fraction.
        // With a height of 400, a displacement of 100 gives 0.25, −50 gives 0 and 600 gives 1.
        slideInView.setTranslationShift(
            max(
                0f,
                min(displacement, slideInView.content.height.toFloat())
            ) / slideInView.content.height.toFloat()
        )
    }

    interface Direction {
        fun isTowardStart(displacement: Float): Boolean
        fun isTowardEnd(displacement: Float): Boolean
        fun getMainAxis(point: PointF): Float
        fun getCrossAxis(point: PointF): Float
    }

    override fun shouldStartDrag(diff: PointF): Boolean {
        val mainAxis = direction.getMainAxis(diff)
        val crossAxis = direction.getCrossAxis(diff)
        val effectiveSlop: Float
        // The cross-axis movement raises the threshold. With a slop of 8, a cross offset of 12 and
        // a main offset of 10, no drag starts because 10 < 12.
        effectiveSlop = (touchSlop * slopMultiplier).coerceAtLeast(abs(crossAxis))

        if (abs(mainAxis) < effectiveSlop) {
            // Not enough displacement yet.
            return false
        }

        // DIRECTION_NEGATIVE is paired with isTowardStart, so for VERTICAL it allows upward drags
        // and for HorizontalDirection it allows positive x.
        if ((allowedDirections and DIRECTION_NEGATIVE != 0) && direction.isTowardStart(mainAxis)) {
            // Negative direction is allowed
            return true
        }
        if ((allowedDirections and DIRECTION_POSITIVE != 0) && direction.isTowardEnd(mainAxis)) {
            // Positive direction is allowed
            return true
        }
        return false
    }

    companion object {
        /**
         * Compared against the fling velocity, which is in pixels per millisecond.
         */
        const val FLING_THRESHOLD_VELOCITY = 1f
        const val DIRECTION_NEGATIVE = 0x01
        const val DIRECTION_POSITIVE = 0x02
        const val DIRECTION_BOTH = 0x03

        const val ProgressDownThreshold = 0.5f

        /**
         * Treats upward movement (negative y) as toward the start, and uses x as the cross axis.
         */
        protected val VERTICAL: Direction = object : Direction {
            override fun isTowardStart(displacement: Float): Boolean {
                return displacement < 0
            }

            override fun isTowardEnd(displacement: Float): Boolean {
                return displacement > 0
            }

            override fun getMainAxis(point: PointF): Float {
                return point.y
            }

            override fun getCrossAxis(point: PointF): Float {
                return point.x
            }

            override fun toString(): String {
                return "VERTICAL"
            }
        }
    }

    init {
        this.direction = direction
        slideInView = listener
    }
}
