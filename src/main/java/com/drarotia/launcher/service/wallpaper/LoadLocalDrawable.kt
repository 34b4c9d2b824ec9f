/*
 * Loads a wallpaper's main image as a drawable sized to the screen, blocking on Glide until it is
 * decoded. Local image files bypass Glide's cache, while other local files and remote URLs load
 * normally. Any exception during loading returns null instead of propagating.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil

internal suspend fun WallpaperService.loadLocalDrawable(
    it: WallpaperStoreOuterClass.WallpaperStoreDetail,
    context: Context
): Drawable? {
    // Catches failures thrown by get(), such as a decode or network error, and turns them into a
    // null result.
    return runCatching {
        LogUtils.d("屏幕分辨 w${ScreenUtils.getScreenWidth()}____h__${ScreenUtils.getScreenHeight()}")
        LogUtils.d("加载选中壁纸——————loadWallpaper url___${it.image?.url}")
        // A missing url becomes an empty string.
        val video = it.image?.url ?: ""
        val drawable: Drawable? = if (video.isFileScheme()) {
            LogUtils.d("加载本地壁纸——————")
            if (FileTypeUtil.isImageFile(video)) {
                // A signature of the current time gives each call a new cache key, so an image
                // file replaced at the same path is decoded again rather than served from cache.
                Glide.with(context)
                    .asDrawable()
                    .load(video)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .override(
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenHeight()
                    )
                    .submit()
                    .get()
            } else {
                // Same request without the signature, so Glide may reuse a cached result for this
                // path.
                Glide.with(context)
                    .asDrawable()
                    .load(video)
                    .override(
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenHeight()
                    )
                    .submit()
                    .get()
            }
        } else {
            Glide.with(context)
                .asDrawable()
                .load(video)
                .override(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                )
                .submit()
                .get()
        }
        drawable
    }.getOrElse {
        null
    }
}
