/*
 * Defines the two container display modes, NORMAL and EDIT, each with an integer code.
 */
package com.drarotia.launcher.u_tab_pro.component.style

sealed class WidgetContainerStyle(type: Int) {
    object NORMAL : WidgetContainerStyle(1)
    object EDIT : WidgetContainerStyle(2)
}
