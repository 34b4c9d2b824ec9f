package com.drarotia.launcher.themes.draggable.model.data

import com.sf.base.Theme

/**
 * A theme plugin card placed on the workspace (item type 1).
 */
class PluginItemInfo(
    id: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    minSpanX: Int,
    minSpanY: Int,
    val plugin: Theme.UserThemePlugin?
) : ItemInfo(id, 1, -1, -1, cellX, cellY, plugin?.name, spanX, spanY) {
    init {
        this.minSpanX = minSpanX
        this.minSpanY = minSpanY
    }
}
