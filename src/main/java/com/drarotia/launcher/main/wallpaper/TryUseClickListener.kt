/*
 * Trial button handler. If the wallpaper service holds a trial that still has time left, it asks
 * for confirmation in a dialog. Otherwise it starts the trial at once.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.wallpaper.WallpaperService

class TryUseClickListener(
    private val fragment: WallpaperDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) {
            return
        }
        val wallpaperService = WallpaperService.getInstance()
        wallpaperService.getTryUseInfo()?.let {
            // 试用尚未结束时先弹窗确认
            if (it.trialDuration - (System.currentTimeMillis() - it.startTimestamp) > 0) {
                CommonDialog.configureAndShow(
                    CommonDialog(fragment.requireContext()),
                    TryUseWallpaperDialogConfigurator(fragment)
                )
                return
            }
        }
        fragment.toTryUseWallpaper()
    }
}
