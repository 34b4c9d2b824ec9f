package com.drarotia.launcher.themes.draggable.dragndrop

import com.drarotia.launcher.themes.draggable.Workspace

/**
 * Scrolls the workspace while a dragged item is held against one of its edges.
 */
class EdgeScrollController(private val workspace: Workspace) {

    /**
     * start and end are the dragged item's extent along the scroll axis, in the workspace's
     * content coordinates. When it reaches past the visible start or end, the workspace scrolls
     * that way by one step.
     */
    fun scrollHorizontally(start: Int, end: Int) {
        val horizontal = workspace.isHorizontal
        val visibleStart = if (horizontal) workspace.scrollX else workspace.scrollY
        val size = if (horizontal) workspace.width else workspace.height
        val visibleEnd = visibleStart + size
        val step = size / STEP_DIVISOR
        val delta = when {
            start < visibleStart -> -step
            end > visibleEnd -> step
            else -> 0
        }
        if (delta != 0) {
            if (horizontal) workspace.smoothScrollBy(delta, 0) else workspace.smoothScrollBy(0, delta)
        }
    }

    companion object {
        private const val STEP_DIVISOR = 20
    }
}
