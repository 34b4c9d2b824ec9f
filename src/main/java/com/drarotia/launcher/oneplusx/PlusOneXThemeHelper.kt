/*
 * Lists the known home themes and checks theme names against the name ServiceShortcuts reports for
 * HomeThemeService.
 */
package com.drarotia.launcher.oneplusx

import androidx.annotation.Keep
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.service.home.HomeThemeService

object PlusOneXThemeHelper {

    /**
     * The list is built on the first read of value and reused afterwards.
     */
    val themes = lazy {
        listOf(
            Theme("live2d_launcher_1", "drarotia://launcher/live2d/theme_1"),
            Theme("live2d_launcher_2", "drarotia://launcher/live2d/theme_2"),
            Theme("U-tab-pro", "drarotia://launcher/theme/u_tab_pro"),
            Theme("U-tab-pro2.0", "drarotia://launcher/theme/u_tab_pro2"),
            Theme("theme_default", "drarotia://launcher/theme/default")
        )
    }

    /**
     * A linear scan by name only; it returns false when no entry matches, and the uri is never
     * compared.
     */
    fun hasCurrentTheme(): Boolean {
        val name = ServiceShortcuts.homeThemeName(HomeThemeService)
        val themes = themes.value
        for (theme in themes) {
            if (theme.name == name) return true
        }
        return false
    }

    /**
     * The name of the home theme in use.
     */
    val currentThemeKey: String
        get() = ServiceShortcuts.homeThemeName(HomeThemeService)

    fun isDefaultTheme(themeName: String): Boolean {
        return "theme_default" == themeName
    }

    fun isPresetTheme(themeName: String): Boolean {
        // The two live2d entries in themes are not presets here.
        return themeName == "U-tab-pro" || themeName == "U-tab-pro2.0" || themeName == "theme_default"
    }

    @Keep
    data class Theme(val name: String, val uri: String)
}
