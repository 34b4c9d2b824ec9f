/*
 * Loads the blurred image of a store wallpaper as a drawable sized to the full screen.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail

private fun Context.loadShadowDrawable(wallpaperStoreDetail: WallpaperStoreDetail): Drawable? {
    return try {
        // submit().get() blocks until Glide finishes, so this needs a background thread.
        Glide.with(this)
            .asDrawable()
            .load(wallpaperStoreDetail.image?.urlBlur)
            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .submit()
            .get()
    } catch (e: Exception) {
        // Any failure, including a missing blur url, is printed and returns null.
        e.printStackTrace()
        null
    }
}
