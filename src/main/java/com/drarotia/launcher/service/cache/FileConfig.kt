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
        val CACHE_COMMON_DIR = (App.app.externalCacheDir?.path?:App.app.cacheDir.path).removeSuffix(File.separator) + File.separator + "common"
        val APP_LOG_DIR = CACHE_COMMON_DIR + File.separator + "app_log"
        val DCIM_BU_DING_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).path + "/Buding"

        /**
         * 壁纸文件夹地址
         */
        val WALL_PAPER_DIR = CACHE_COMMON_DIR +
            File.separator +
            "wallpaper"

        /**
         * Starts as WALL_PAPER_DIR and can be repointed at runtime. WALL_PAPER_DIR itself stays
         * fixed.
         */
        var CURRENT_WALL_PAPER_DIR = FileConfig.WALL_PAPER_DIR

        /**
         * 主题文件夹地址
         */
        val FILE_THEME_DIR =
            (App.app.getExternalFilesDir(null)?:App.app.filesDir).toString() + File.separator + "common" + File.separator + "theme"

        val THEME_DIR = CACHE_COMMON_DIR +
            File.separator +
            "theme"

        /**
         * Starts as THEME_DIR and can be repointed at runtime without changing THEME_DIR.
         */
        var CURRENT_THEME_DIR = FileConfig.THEME_DIR
    }
}
