package com.drarotia.launcher.themes.draggable

import android.view.View

/**
 * Coordinate helpers for the workspace and drag layer.
 */
object Utilities {

    /**
     * Maps coord from the descendant's coordinates into the ancestor's and returns the product of
     * the scales on the way. includeRootScroll also subtracts the ancestor's own scroll;
     * ignoreTransform skips translation and scale.
     */
    @JvmStatic
    fun getDescendantCoordRelativeToAncestor(
        descendant: View, ancestor: View, coord: FloatArray,
        includeRootScroll: Boolean, ignoreTransform: Boolean
    ): Float {
        var scale = 1f
        var v: View? = descendant
        while (v != null && v != ancestor) {
            if (!ignoreTransform) {
                coord[0] = (coord[0] - v.pivotX) * v.scaleX + v.pivotX
                coord[1] = (coord[1] - v.pivotY) * v.scaleY + v.pivotY
                scale *= v.scaleX
                coord[0] += v.translationX
                coord[1] += v.translationY
            }
            coord[0] += v.left.toFloat()
            coord[1] += v.top.toFloat()
            val parent = v.parent as? View
            if (parent != null && (parent != ancestor || includeRootScroll)) {
                coord[0] -= parent.scrollX.toFloat()
                coord[1] -= parent.scrollY.toFloat()
            }
            v = parent
        }
        return scale
    }

    @JvmStatic
    fun roundCoords(coords: FloatArray, out: IntArray) {
        out[0] = Math.round(coords[0])
        out[1] = Math.round(coords[1])
    }
}
