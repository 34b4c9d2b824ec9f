package com.drarotia.launcher.themes.draggable.dragndrop

import android.animation.ValueAnimator
import com.drarotia.launcher.service.floatball.lib.draggable.SpringDraggable

/**
 * One animator update listener shared by the draggables, told apart by type. Type 1: a
 * SpringDraggable's horizontal settle, where [value] is the fixed y.
 */
class SpringUpdateListener(
    private val owner: Any,
    private val value: Float,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> SpringDraggable.onHorizontalAnimationUpdate(owner as SpringDraggable, value, animation)
        }
    }
}
