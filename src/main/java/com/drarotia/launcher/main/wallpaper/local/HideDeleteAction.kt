/*
 * Hides the holder's delete control when invoked.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.drarotia.launcher.base.extensions.hide

class HideDeleteAction(
    private val holder: WallpaperLocalViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.binding.delete.hide()
    }
}
