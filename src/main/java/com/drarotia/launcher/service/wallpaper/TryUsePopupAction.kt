package com.drarotia.launcher.service.wallpaper

import com.drarotia.launcher.base.EventUpdateWallpaperPopupWindow
import org.greenrobot.eventbus.EventBus

// Tells the wallpaper popup window to refresh.
internal suspend fun WallpaperService.tryUsePopupAction() {
    // Nothing in this body suspends, despite the suspend modifier.
    EventBus.getDefault().post(EventUpdateWallpaperPopupWindow())
}
