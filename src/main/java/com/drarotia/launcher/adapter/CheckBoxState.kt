/*
 * Three checkbox states, each paired with a distinct integer value.
 */
package com.drarotia.launcher.adapter

enum class CheckBoxState(val value:Int) {
        UNAVAILABLE(0), SELECTED(1), UNSELECT(2),
    }
