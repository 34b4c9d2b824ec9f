/*
 * Holds an app card for the grid. The package name becomes its title, container and screen start
 * at -1, and init replaces the minimum span that the base class set from the span.
 */
package com.drarotia.launcher.themes.draggable.model.data

import com.drarotia.launcher.themes.draggable.icons.AppShortcut

/**
 * An app card placed on the workspace (item type 0).
 */
class AppItemInfo(
    id: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    minSpanX: Int,
    minSpanY: Int,
    val appShortcut: AppShortcut
) : ItemInfo(id, 0, -1, -1, cellX, cellY, appShortcut.packageName, spanX, spanY) {
    init {
        this.minSpanX = minSpanX
        this.minSpanY = minSpanY
    }
}
