package com.drarotia.launcher.themes.draggable.model.data

/**
 * An item placed on the workspace grid: its id, type (0 app, 1 plugin card, 2 app widget), the
 * container and screen it sits in, its cell and its span in cells.
 */
open class ItemInfo(
    var id: Int,
    var itemType: Int,
    var container: Int,
    var screenId: Int,
    var cellX: Int,
    var cellY: Int,
    var title: CharSequence?,
    var spanX: Int = 1,
    var spanY: Int = 1
) {
    /** The smallest span the item may shrink to; starts at its span. */
    var minSpanX: Int = spanX
    var minSpanY: Int = spanY
}
