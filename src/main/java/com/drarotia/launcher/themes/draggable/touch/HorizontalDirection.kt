/*
 * Maps swipe geometry onto the x axis: a positive x displacement counts as toward the start, a
 * negative one as toward the end, and y is the cross axis.
 */
package com.drarotia.launcher.themes.draggable.touch

import android.graphics.PointF

class HorizontalDirection: SingleAxisSwipeDetector.Direction {
    override fun isTowardStart(dimens: Float): Boolean {
        return dimens > 0
    }

    override fun isTowardEnd(dimens: Float): Boolean {
        return dimens < 0
    }

    override fun getMainAxis(point: PointF): Float {
        return point.x
    }

    override fun getCrossAxis(point: PointF): Float {
        return point.y
    }

    override fun toString(): String = "HORIZONTAL"
}
