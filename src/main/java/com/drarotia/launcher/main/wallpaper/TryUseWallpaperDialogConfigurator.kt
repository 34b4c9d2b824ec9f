/*
 * Fills a CommonDialog with the same trial-switch texts as TryUseDialogConfigurator. Its confirm
 * runs a TryUseWallpaperCallback built without a detail, which ends any current trial and starts
 * the new one directly.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog

internal class TryUseWallpaperDialogConfigurator(
    private val fragment: WallpaperDetailFragment
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.title = dialog.context.getString(R.string.switch_wallpaper_try_use_title)
        dialog.content = dialog.context.getString(R.string.switch_theme_try_use_tip)
        dialog.confirmText = dialog.context.getString(R.string.confirm)
        dialog.cancelText = dialog.context.getString(R.string.cancel)
        dialog.confirmCallback = TryUseWallpaperCallback(fragment)
    }
}
