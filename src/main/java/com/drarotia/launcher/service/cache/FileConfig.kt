package com.drarotia.launcher.service.cache

import android.os.Environment
import com.drarotia.launcher.App
import java.io.File

/**
 * 文件常量类
 */
class FileConfig {

    companion object {
        /**
         * External cache dir when available, otherwise internal cache. A trailing separator is
         * removed first, so exactly one separator comes before "common".
         */
        val cacheCommonDir = (App.app.externalCacheDir?.path?:App.app.cacheDir.path).removeSuffix(File.separator) + File.separator + "common"
        val appLogDir = cacheCommonDir + File.separator + "app_log"
        val dcimBudingDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).path + "/Buding"

        /**
         * 壁纸文件夹地址
         */
        val wallpaperDir = cacheCommonDir +
            File.separator +
            "wallpaper"

        /**
         * Starts as wallpaperDir and can be repointed at runtime. wallpaperDir itself stays
         * fixed.
         */
        var currentWallpaperDir = FileConfig.wallpaperDir
            private set

        /**
         * The DCIM album folder that the wallpaper album option stores into.
         */
        val dcimAlbumDir get() = dcimBudingDir

        @JvmName("updateCurrentWallpaperDir")
        fun setCurrentWallpaperDir(dir: String) {
            currentWallpaperDir = dir
        }

        /**
         * 主题文件夹地址
         */
        val filesThemeDir =
            (App.app.getExternalFilesDir(null)?:App.app.filesDir).toString() + File.separator + "common" + File.separator + "theme"

        val themeDir = cacheCommonDir +
            File.separator +
            "theme"

        /**
         * Starts as themeDir and can be repointed at runtime without changing themeDir.
         */
        var currentThemeDir = FileConfig.themeDir
    }
}
