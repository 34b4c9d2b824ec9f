package com.drarotia.launcher.themes.draggable

import android.graphics.PointF

/**
 * A workspace item that can be shifted while another item is dragged over it.
 */
interface Reorderable {
    fun getReorderOffset(offset: PointF)

    fun setReorderOffset(x: Float, y: Float)

    fun getDragOffset(offset: PointF)

    fun setDragOffset(x: Float, y: Float)

    fun setReorderBounceScale(scale: Float)

    fun getReorderBounceScale(): Float
}
