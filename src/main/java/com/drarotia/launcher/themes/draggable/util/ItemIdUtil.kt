/*
 * Packs three small integers into one Int id.
 */
package com.drarotia.launcher.themes.draggable.util

object ItemIdUtil {

    // 将三个值打包为一个 Int：高 16 位、中 8 位、低 8 位
    @JvmStatic
    fun packId(high: Int, middle: Int, low: Int): Int {
        // Masking before shifting drops bits that would spill into the next field, so packId(1, 2,
        // 3) gives 0x00010203.
        return (high and 0xFFFF shl 16) or (middle and 0xFF shl 8) or (low and 0xFF)
    }
}
