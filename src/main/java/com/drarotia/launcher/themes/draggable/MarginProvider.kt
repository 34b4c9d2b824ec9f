package com.drarotia.launcher.themes.draggable

/**
 * Margins, in pixels, that a card applies around its content inside its cell.
 */
interface MarginProvider {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int
}
