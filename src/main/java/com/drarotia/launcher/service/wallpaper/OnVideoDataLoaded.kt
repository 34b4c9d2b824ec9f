/*
 * Builds a loading callback; false relaunches initSelectWallpaper for that generation on
 * CommonScope, while true only logs.
 */
package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch

internal fun WallpaperService.onVideoDataLoaded(generation: Long): (Boolean) -> Unit = {
    LogUtils.d("video data__it__$it")
    if (!it) {
        CommonScope.scope().launch { initSelectWallpaper(generation) }
    }
}
