/*
 * Marks a theme identifier as a plugin theme when it starts with "plugin-theme-".
 */
package com.drarotia.launcher.themes.shadow.storage

fun String.isPluginTheme(): Boolean {
    return this.startsWith("plugin-theme-")
}
