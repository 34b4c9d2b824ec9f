/*
 * Confirmation callback for a delete: hides the holder's delete control, then passes the bound
 * wallpaper to deleteClick.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.extensions.hide

class DeleteConfirmAction(
    private val holder: WallpaperLocalViewHolder,
    private val deleteClick: (wallpaper: SFWallpaper) -> Unit,
    private val wallpaper: SFWallpaper
) : (String) -> Unit {
    override fun invoke(text: String) {
        holder.binding.delete.hide()
        deleteClick.invoke(wallpaper)
    }
}
