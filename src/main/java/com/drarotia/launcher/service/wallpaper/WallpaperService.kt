package com.drarotia.launcher.service.wallpaper

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class WallpaperService {

    suspend fun loadWallpaper(forceLocal: Boolean, generation: Long) =
        loadWallpaperInternal(forceLocal, generation)

    // ─── 模块内部：loadWallpaper 核心实现 ───────────────────────────────────────
    private suspend fun loadWallpaperInternal(forceLocal: Boolean, generation: Long) {
        val curSkinConfig = SkinService.getInstance().curSkinConfig
        Log.i("dd", "loadWallpaper-->curSkinConfig=${curSkinConfig}")
        val bgPath = when (curSkinConfig) {
            is com.drarotia.launcher.service.home.skin.bean.Theme1Bean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.Theme2Bean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            is com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean -> if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
            else -> ""
        }

        // 1. 加载 defaultDrawable
        val curThemeName = HomeThemeService.getCurThemeName()
        // Only a real file from the skin is loaded; other skins give an empty path, which fails
        // this check and falls back to a bundled default. Themes 3, 4 and we_tap use their own
        // default only in landscape.
        val defaultDrawable: Drawable = if (FileUtils.isFile(bgPath)) {
            LogUtils.d("bgPath___" + bgPath)
            try {
                // This blocks until Glide decodes the image. Glide rejects get() on the main
                // thread, so this must run off Main.
                Glide.with(App.getInstance()).asDrawable().load(bgPath).submit().get()
            } catch (e: Throwable) {
                // A load failure becomes an empty ColorDrawable, which also skips blurring below.
                ColorDrawable()
            }
        } else {
            if (curThemeName == "theme_1") {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme1_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_2") {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme2_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_3" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme3_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_4" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme4_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else if (curThemeName == "theme_we_tap" && ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.theme_wetap_wallpaper_default_bg
                ) ?: ColorDrawable()
            } else {
                ContextCompat.getDrawable(
                    App.getInstance(),
                    R.drawable.wallpaper_default_bg
                ) ?: ColorDrawable()
            }
        }

        LogUtils.d("defaultDrawable___" + defaultDrawable)
        // 2. 模糊 Bitmap
        val defaultPathBlur: String? = if (FileUtils.isFile(bgPath)) {
            when (val theme = curSkinConfig) {
                is com.drarotia.launcher.service.home.skin.bean.Theme1Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.Theme2Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                is com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bgBlur else theme.portBean?.bgBlur
                else -> ""
            }
        } else {
            // For example, theme_1 in landscape gives
            // wallpaperDir/bg_theme_1_default_blur_land.png.
            FileConfig.wallpaperDir + File.separator + "bg_${curThemeName}_default_blur_${if (isLand) "land" else "port"}" + ".png"
        }
        LogUtils.d("defaultPath_Blur__" + defaultPathBlur)
        var blurBitmap: Drawable? = null
        if (FileUtils.isFileExists(defaultPathBlur)) {
            blurBitmap =
                runCatching { Glide.with(App.getInstance()).asDrawable().load(defaultPathBlur).submit().get()}.getOrNull()
        }
        if (blurBitmap == null) {
            // An empty ColorDrawable marks a failed or missing image, so it is passed through
            // unblurred. Blur results are cached to defaultPathBlur, and later loads read that
            // file instead of blurring again.
            blurBitmap = if (defaultDrawable !is ColorDrawable) {
                try {
                    // Scale 0.125 shrinks the image to one eighth per side before blurring, e.g.
                    // 1920x720 becomes 240x90. This keeps memory and time low.
                    val blurBmp = ImageUtils.fastBlur(
                        ImageUtils.drawable2Bitmap(defaultDrawable), 0.125f, 10f
                    )
                    ImageUtils.save(
                        blurBmp, defaultPathBlur, Bitmap.CompressFormat.PNG
                    )
                    ImageUtils.bitmap2Drawable(blurBmp)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    System.gc()
                    defaultDrawable
                }
            } else {
                defaultDrawable
            }
        }

        // These are fixed copies of the results, so the main-thread block sees the values from
        // this run.
        val curWallpaperBlur = blurBitmap
        val curDefaultDrawable = defaultDrawable
        val curDefaultPathBlur = defaultPathBlur

        withContext(Dispatchers.Main) {
            updateWallpaperDrawables(generation, curSkinConfig, curDefaultDrawable, curWallpaperBlur, curDefaultPathBlur)
        }

        // forceLocal stops after the local wallpaper is shown, skipping the loop and store
        // selection.
        if (forceLocal) return

        val curAction = if (isLand) {
            SPUtils.getInstance().getString("key_cur_land_action")
        } else {
            SPUtils.getInstance().getString("key_cur_port_action")
        }
        LogUtils.d("是否设置主题 curAction:${curAction}")
        // When the action for the current orientation is set_theme, the loop and store selection
        // are skipped.
        if (curAction == "set_theme") {
            return
        }

        // 切换主题更换完本地壁纸，判断是否开启了壁纸轮播...
        when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
            1 -> {
                withContext(Dispatchers.Main) {
                    getVideoLoopData { loadVideoLoopData(generation) }
                }
            }

            2 -> {
                if (SPUtils.getInstance().getBoolean("key_switch_loop")) {
                    withContext(Dispatchers.Main) {
                        LogUtils.d("壁纸开始轮播l---")
                        loopVideoActive = true
                        loopSwitchData.value = "key_switch_loop"
                    }
                } else {
                    initSelectWallpaperFromStore(generation)
                }
            }

            else -> {
                initSelectWallpaperFromStore(generation)
            }
        }
    }

    // ─── 模块内部：resetSelectWallpaper 核心实现 ────────────────────────────────
    private suspend fun resetSelectWallpaperInternal() {
        // resetUI
        withContext(Dispatchers.Main) {
            currentWallpaper.value = currentWallpaper.value
        }
    }
}
