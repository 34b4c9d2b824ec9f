package com.drarotia.launcher.u_tab_pro.fragment

import android.graphics.Typeface
import com.drarotia.launcher.databinding.LayoutThemeMusicReplaceWallpaperPreviewBinding

/**
 * Sets both preview text faces on each call; title and subtitle differ only when no typeface
 * arrives.
 */
private class ThemePreviewTypefaceCallback(val binding: LayoutThemeMusicReplaceWallpaperPreviewBinding) : ((Typeface?) -> Unit) {
    // Without a theme typeface the title falls back to bold and the subtitle to the default face
    override fun invoke(typeface: Typeface?) {
        binding.titleText.typeface = typeface ?: Typeface.DEFAULT_BOLD
        binding.subtitleText.typeface = typeface ?: Typeface.DEFAULT
    }
}
