package com.drarotia.launcher.themes.draggable

import com.drarotia.launcher.themes.draggable.model.data.ItemInfo

/**
 * An item picked from a sheet and being dragged onto the workspace, not yet placed. Without a
 * container the item belongs to none (-1).
 */
open class PendingAddItemInfo(
    id: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    container: Int,
    title: CharSequence,
    itemType: Int
) : ItemInfo(id, itemType, container, -1, cellX, cellY, title, spanX, spanY) {

    constructor(
        id: Int,
        cellX: Int,
        cellY: Int,
        spanX: Int,
        spanY: Int,
        title: CharSequence,
        itemType: Int
    ) : this(id, cellX, cellY, spanX, spanY, -1, title, itemType)
}
