/*
 * Holds one shared LongPressListener instance, created with the argument 1.
 */
package com.drarotia.launcher.themes.draggable.touch

import com.drarotia.launcher.main.home.plugins1.LongPressListener

object ItemLongClickListener {
    val instance = LongPressListener(1)
}
