package com.drarotia.launcher.main.themestore.v2

fun formatCount(count: Int): String {
    return if (count < 10000) {
        count.toString()
    } else {
        // 15000 gives "1.5w", and the decimal separator follows the default locale.
        String.format("%.1fw", count / 10000.0)
    }
}

/** The same count text, in the receiver form most callers use. */
fun Int.formatCount(): String = formatCount(this)
