package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.base.EventUpdateWallpaperPopupWindow
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus

/**
 * Same steps as TryUseConfirmCallback, but after the current trial is ended it starts a new trial
 * instead of opening the preview.
 */
internal class TryUseWallpaperCallback(
    private val fragment: WallpaperDetailFragment
) : (String?) -> Unit {
    override fun invoke(tips: String?) {
        val wallpaperService = WallpaperService.getInstance()
        if(wallpaperService.tryUseInfo != null) {
            // 先恢复之前试用的壁纸
            wallpaperService.restoreLastThemeAndSkin()
            wallpaperService.saveTryUseInfo(null)
            EventBus.getDefault().post(EventUpdateWallpaperPopupWindow())
        }
        fragment.toTryUseWallpaper()
    }
}
