package com.drarotia.launcher.themes.draggable

/**
 * The workspace grid: how many cells a row holds, the size of one cell and the padding inside it,
 * in pixels. The padding is the margin a card keeps on each side of its cell.
 */
data class GridConfig(
    val spanCount: Int,
    val cellWidth: Int,
    val cellHeight: Int,
    val cellPadding: Int
) : MarginProvider {
    override val left: Int get() = cellPadding
    override val top: Int get() = cellPadding
    override val right: Int get() = cellPadding
    override val bottom: Int get() = cellPadding
}
