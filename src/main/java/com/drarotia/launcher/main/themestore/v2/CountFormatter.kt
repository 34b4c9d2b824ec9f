/*
 * Shows counts of 10000 or more in tens of thousands: 12345 gives 1.2w.
 */
package com.drarotia.launcher.main.themestore.v2

fun Int.formatCount(): String {
    return if (this < 10000) {
        this.toString()
    } else {
        String.format("%.1fw", this / 10000.0)
    }
}
