/*
 * Restores an earlier choice by sending the given detail through the local-select path with
 * restore set to true.
 */
package com.drarotia.launcher.service.wallpaper

import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App

/**
 * 恢复上一次选择的壁纸
 */
internal suspend fun WallpaperService.restoreLastSelect(detail: WallpaperStoreOuterClass.WallpaperStoreDetail) {
    loadLocalSelect(App.instance, detail, true)

}
