/*
 * Fills a CommonDialog with the trial-switch title, tip and confirm/cancel labels. Confirm is
 * wired to TryUseConfirmCallback, which ends any current trial and opens the preview.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog

internal class TryUseDialogConfigurator(
    private val fragment: WallpaperDetailFragment
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.title = dialog.context.getString(R.string.switch_wallpaper_try_use_title)
        dialog.content = dialog.context.getString(R.string.switch_theme_try_use_tip)
        dialog.confirmText = dialog.context.getString(R.string.confirm)
        dialog.cancelText = dialog.context.getString(R.string.cancel)
        dialog.confirmCallback = TryUseConfirmCallback(fragment)
    }
}
