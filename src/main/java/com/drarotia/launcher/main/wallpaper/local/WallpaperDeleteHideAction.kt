/*
 * Cancel callback for the delete dialog, which only hides the item's delete view.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding

internal class WallpaperDeleteHideAction(
    private val binding: LayoutFragmentWallpaperLocalItemBinding
) : () -> Unit {
    override fun invoke() {
        binding.delete.hide()
    }
}
