/*
 * Refreshes a Calendar3x2x04Element on every emission. The mode only decides whether the value
 * must be a Long (mode 0) or an Int (any other mode); neither value reaches the display.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import androidx.lifecycle.Observer

class Calendar3x2x04Observer(private val element: Calendar3x2x04Element, private val mode: Int) : Observer<Any> {

    override fun onChanged(it: Any) {
        when (mode) {
            0 -> {
                val second = it as Long
                element.refreshDisplay()
            }
            else -> {
                val int = it as Int
                element.refreshDisplay()
            }
        }
    }
}
