/*
 * Applies a theme typeface to the navigation bar binding's text fields and falls back to a
 * platform default typeface when it is null.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.graphics.Typeface
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNavigationBar02Binding

private class ThemeTypefaceUpdater(
    private val binding: LayoutInitThemeElementNavigationBar02Binding
) : (Typeface?) -> Unit {
    override fun invoke(typeface: Typeface?) {
        binding.t.typeface = typeface ?: Typeface.DEFAULT
        binding.s.typeface = typeface ?: Typeface.DEFAULT
        // These binding fields are nullable, so the assignment is skipped when a field is null.
        binding.u?.typeface = typeface ?: Typeface.DEFAULT
        binding.v?.typeface = typeface ?: Typeface.DEFAULT
        // Here a null typeface falls back to the bold default, not the regular one.
        binding.w?.typeface = typeface ?: Typeface.DEFAULT_BOLD
    }
}
