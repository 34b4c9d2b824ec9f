package com.drarotia.launcher.shadow

/**
 * Holds the id of the plugin theme that Shadow applied last.
 */
class ThemeController private constructor() {
    var currentThemeId: Int = -1

    companion object {
        val instance: ThemeController by lazy { ThemeController() }
    }
}
