/*
 * Confirm callback for the delete dialog: it hides the item's delete view and then hands the
 * wallpaper to deleteClick, ignoring the String? argument it receives.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding

internal class WallpaperDeleteConfirmAction(
    private val binding: LayoutFragmentWallpaperLocalItemBinding,
    private val deleteClick: (wallpaper: MineWallpaperStore) -> Unit,
    private val wallpaper: MineWallpaperStore
) : (String?) -> Unit {
    override fun invoke(input: String?) {
        binding.delete.hide()
        deleteClick.invoke(wallpaper)
    }

}
