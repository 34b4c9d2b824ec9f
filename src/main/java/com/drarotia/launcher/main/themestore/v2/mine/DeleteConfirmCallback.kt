/*
 * Dialog confirm handler that calls hide on the item's delete view and then passes its fixed
 * wallpaper to the deleteClick callback.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding

internal class DeleteConfirmCallback(
    private val binding: LayoutFragmentMineLocalItemBinding,
    private val deleteClick: (MineWallpaperStore) -> Unit,
    private val wallpaper: MineWallpaperStore
) : Function1<String?, Unit> {
    /**
     * The dialog's string argument is ignored, and only the captured wallpaper is passed on.
     */
    override fun invoke(value: String?) {
        binding.delete.hide()
        deleteClick.invoke(wallpaper)
    }
}
