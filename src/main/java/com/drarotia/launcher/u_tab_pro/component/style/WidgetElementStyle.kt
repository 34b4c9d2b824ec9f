/*
 * Holds the default component name list as a static Java field.
 */
package com.drarotia.launcher.u_tab_pro.component.style

object WidgetElementStyle {
    @JvmField
    val defaultComponents = listOf("Component_5x1_Application_01")
}
