/*
 * Produces the blurred companion drawable for a wallpaper. For file-scheme URLs it reuses a PNG
 * cached in the wallpaper directory under the wallpaper's id, or else blurs the given drawable and
 * saves the result there. For other URLs it loads image.urlBlur through Glide at screen size. Any
 * exception in either path returns null.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.service.cache.FileConfig
import java.io.File

internal suspend fun WallpaperService.loadLocalBlurDrawable(
    it: WallpaperStoreOuterClass.WallpaperStoreDetail,
    context: Context,
    drawable: Drawable
): Drawable? {
    if (it.image?.url?.isFileScheme() == true) {
        return runCatching {
            val cacheCommonDir = FileConfig.cacheCommonDir
            val blurPath =
                FileConfig.wallpaperDir + File.separator + "default_blur" + (it.id) + ".png"
            var blurDrawable: Drawable? = if (FileUtils.isFileExists(blurPath)) {
                LogUtils.d("本地缓存")
                // Glide's get() blocks until decoding finishes; a failed decode becomes null here,
                // so the code falls through to generating a new blur.
                runCatching {
                    Glide.with(context)
                        .asDrawable()
                        .load(blurPath)
                        .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                        .submit()
                        .get()
                }.getOrNull()
            } else null
            if (blurDrawable == null) {
                // Starts as the unblurred input, so if conversion to a bitmap fails or blurring
                // runs out of memory, the sharp drawable is returned instead of null.
                var resultDrawable = drawable
                var bitmap = ImageUtils.drawable2Bitmap(drawable)
                if (bitmap != null) {
                    // Copy bitmaps with an unsupported config to ARGB_8888
                    bitmap = if (bitmap.config != Bitmap.Config.ALPHA_8
                        && bitmap.config != Bitmap.Config.ARGB_4444
                        && bitmap.config != Bitmap.Config.ARGB_8888
                        && bitmap.config != Bitmap.Config.RGB_565
                    ) {
                        bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    } else {
                        bitmap
                    }
                    // The bitmap is blurred with scale 0.125 and radius 10; at that scale a
                    // 1080x2400 bitmap is worked on as 135x300.
                    try {
                        //模糊化
                        val blurBitMap: Bitmap =
                            ImageUtils.fastBlur(
                                bitmap,
                                0.125f,
                                10f
                            )
                        // Saving before returning lets the next call for this id hit the cached
                        // file check above.
                        ImageUtils.save(blurBitMap, blurPath, Bitmap.CompressFormat.PNG)
                        resultDrawable = ImageUtils.bitmap2Drawable(blurBitMap)
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        // After an OutOfMemoryError the result stays the original drawable.
                        System.gc()
                    }
                }
                blurDrawable = resultDrawable
            }
            blurDrawable
        }.getOrElse {
            null
        }
    } else {
        // Non-file wallpapers use their separate urlBlur; any load failure gives null.
        return runCatching {
            Glide.with(context)
                .asDrawable()
                .load(it.image?.urlBlur)
                .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .submit()
                .get()
        }.getOrElse {
            null
        }
    }
}
