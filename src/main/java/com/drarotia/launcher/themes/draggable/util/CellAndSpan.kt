package com.drarotia.launcher.themes.draggable.util

/**
 * A cell on the workspace grid and the span of cells an item takes from it.
 */
open class CellAndSpan(
    var cellX: Int = -1,
    var cellY: Int = -1,
    var spanX: Int = 1,
    var spanY: Int = 1
)
