/*
 * Confirm action for a trial dialog. If a trial is saved, it restores the previous theme and skin,
 * clears the saved trial and notifies the wallpaper popup. It then opens the fragment's preview.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.base.EventUpdateWallpaperPopupWindow
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus

internal class TryUseConfirmCallback(
    private val fragment: WallpaperDetailFragment
) : (String?) -> Unit {
    override fun invoke(tips: String?) {
        val wallpaperService = WallpaperService.getInstance()
        if(wallpaperService.getTryUseInfo() != null) {
            // 先恢复之前试用的壁纸
            wallpaperService.restoreLastThemeAndSkin()
            wallpaperService.saveTryUseInfo(null)
            EventBus.getDefault().post(EventUpdateWallpaperPopupWindow())
        }
        fragment.openPreview()
    }
}
