/*
 * Loads the blurred image of a store wallpaper through Glide at full screen size and returns it as
 * a drawable.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail

internal suspend fun shadowDrawable(context: Context, wallpaper: WallpaperStoreDetail): Drawable? {
    return try {
        // get() blocks the calling thread until Glide finishes or fails.
        Glide.with(context).asDrawable()
            .load(wallpaper.image?.urlBlur)
            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .submit()
            .get()
    } catch (e: Exception) {
        // Any load failure is logged and turned into a null result.
        e.printStackTrace()
        null
    }
}
