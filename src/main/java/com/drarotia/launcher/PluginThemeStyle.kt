package com.drarotia.launcher

import android.os.Bundle

/**
 * 插件主题样式配置
 */
class PluginThemeStyle {

    companion object {

        private const val KEY_THEME_STYLE = "plugin_theme_style"

    }

    /**
     * 获取主题配置
     *
     * @param bundle 传入的Bundle用于获取主题配置
     * @return 主题配置
     */
    fun getThemeStyle(bundle: Bundle? = null): Int {
        // A null bundle or a missing key both give 0.
        return bundle?.getInt(KEY_THEME_STYLE, 0) ?: 0
    }

    /**
     * 存入主题配置
     *
     * @param themeStyle 需要存入的主题配置
     * @param bundle 传入的Bundle用于存储主题配置
     * @return 存储后的Bundle
     */
    fun putThemeStyle(themeStyle: Int, bundle: Bundle? = null): Bundle {
        // The given bundle is written in place and returned. A new one is created only when null.
        return (bundle ?: Bundle()).apply {
            putInt(KEY_THEME_STYLE, themeStyle)
        }
    }

}
