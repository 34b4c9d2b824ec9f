/*
 * Reads and writes theme settings in the default SPUtils store, except getNightMode, which reads
 * the current configuration.
 */
package com.drarotia.launcher.service.theme

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.SPUtils

object ThemeUtils {

    /**
     * Any stored mode other than MODE_NIGHT_YES, such as follow-system, gives false.
     */
    fun isDarkMode(): Boolean =
        getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES

    fun getNightMode(context: Context): Int {
        // Returns UI_MODE_NIGHT_YES, NO or UNDEFINED from the live configuration, not the stored
        // preference.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    fun getThemeMode(): Int {
        val sp = SPUtils.getInstance()
        return sp.getInt(ThemeService.keyNightMode, AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun setThemeMode(mode: Int) {
        val sp = SPUtils.getInstance()
        sp.put(ThemeService.keyNightMode, mode)
    }

    /**
     * 是否自动切换主题
     */
    fun isAutoTheme(): Boolean {
        val sp = SPUtils.getInstance()
        // Defaults to true when the key was never written.
        return sp.getBoolean(ThemeService.keyFollowSunNightMode, true)
    }

    /**
     * 设置是否自动切换主题
     */
    fun setAutoTheme(isAuto: Boolean) {
        val sp = SPUtils.getInstance()
        sp.put(ThemeService.keyFollowSunNightMode, isAuto)
    }

    fun isAutoSwitchOn(): Boolean = isAutoTheme()

    fun applyAutoSwitch(isAuto: Boolean) = setAutoTheme(isAuto)

    fun setFlag(isAuto: Boolean) {
        val sp = SPUtils.getInstance()
        // Writes followSystemKey, a different key from the one isAutoTheme reads, so it does not
        // change isAutoTheme.
        sp.put(ThemeService.followSystemKey, isAuto)
    }
}
