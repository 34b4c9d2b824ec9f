/*
 * Sets the preview's music title and subtitle to one typeface; when it is null, the title falls
 * back to bold and the subtitle to regular.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.graphics.Typeface

import com.drarotia.launcher.databinding.LayoutThemeMusicReplaceWallpaperPreviewBinding

private class TypefaceApplier(
    private val binding: LayoutThemeMusicReplaceWallpaperPreviewBinding
) : (Typeface?) -> Unit {

    override fun invoke(typeface: Typeface?) {
        binding.musicTitle.typeface = typeface ?: Typeface.DEFAULT_BOLD
        binding.musicSubtitle.typeface = typeface ?: Typeface.DEFAULT
    }

}
