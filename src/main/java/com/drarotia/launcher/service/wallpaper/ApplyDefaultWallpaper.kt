/*
 * Publishes the default wallpaper as the current wallpaper, unless a newer load has started since
 * this one. Its dark-mode flag comes from the skin config's landscape or portrait bgDark, picked
 * by the current screen orientation. The detail is paired with both given drawables, each passed
 * through buildNightMode.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import android.net.Uri
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import java.io.File

internal suspend fun WallpaperService.applyDefaultWallpaper(
    generation: Long,
    curSkinConfig: Any?,
    defaultDrawable: Drawable,
    blurDrawable: Drawable,
    defaultPath: String?
) {
    // A generation that no longer equals loadSequence means a later load superseded this one, so
    // its result is dropped rather than overwriting newer state.
    if (generation != loadSequence.get()) {
        return
    }
    val bgDark = if (curSkinConfig is Theme2Bean) {
        val isLand = ScreenUtils.isLandscape()
        if (isLand) {

            if (curSkinConfig.landBean?.bgDark == null) {
                null
            } else {
                curSkinConfig.landBean.bgDark
            }
        } else {
            if (curSkinConfig.portBean?.bgDark == null) {
                null
            } else {
                curSkinConfig.portBean.bgDark
            }
        }
    } else {
        null
    }
    // Only an explicit bgDark of 0 yields 0; null or any other value, such as 2, yields 1, so
    // darkMode below is true.
    val curDarkMode = if (bgDark == null) {
        1
    } else {
        if (bgDark == 0) {
            0
        } else {
            1
        }
    }
    currentWallpaper.value = WallpaperService.WallpaperCurrent(
        wallpaperStoreDetail {
            id = WallpaperService.defaultWallpaperId
            darkMode = curDarkMode == 1
            image = wallpaperStoreImage {
                // With no path the url is empty; otherwise it is a file URI string built from the
                // path.
                url = defaultPath?.let { Uri.fromFile(File(it)).toString() } ?: ""
            }
        },
        buildNightMode(defaultDrawable),
        buildNightMode(blurDrawable),
        1
    )
}
