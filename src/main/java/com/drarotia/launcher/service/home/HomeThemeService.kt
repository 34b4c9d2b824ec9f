/*
 * Keeps the current home theme name in a LiveData backed by SharedPreferences through SPUtils. It
 * also stores landscape and portrait ids per layout name and boolean flag. Reads prefer the
 * in-memory LiveData value and fall back to the stored name. setCurTheme updates both stores, then
 * calls the wallpaper and account services. Instance and companion aliases all end in getCurTheme
 * or the companion id helpers.
 */
package com.drarotia.launcher.service.home

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.BDLog
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.wallpaper.WallpaperService

class HomeThemeService {
    val themeLiveData = MutableLiveData<String>()
    /**
     * Same object as themeLiveData, not a copy, so observers of either see every update.
     */
    val themeData = themeLiveData

    /** The current theme's name, as getCurTheme() gives it. */
    @get:JvmName("curThemeName")
    val curTheme: String get() = getCurTheme()

    fun curTheme(): String = getCurTheme()

    /**
     * JvmName keeps this getter from clashing on the JVM with getCurrentTheme() declared below.
     */
    @get:JvmName("currentThemeValue")
    val currentTheme: String get() = getCurTheme()

    fun getCurrentTheme(): String = getCurTheme()

    fun currentTheme(): String = getCurTheme()

    val currentThemeName: String get() = getCurTheme()

    fun isThemeNameEqual(name: String): Boolean = getCurTheme() == name

    fun getLandscapeId(layoutName: String, theme: Boolean): Int = Companion.getLandscapeId(layoutName, theme)

    fun getPortraitId(layoutName: String, theme: Boolean): Int = Companion.getPortraitId(layoutName, theme)

    /**
     * Same result as getLandscapeId; both read the companion's stored id, -1 when absent.
     */
    fun getLandscapeThemeId(layoutName: String, theme: Boolean): Int = Companion.getLandscapeId(layoutName, theme)

    fun getPortraitThemeId(layoutName: String, theme: Boolean): Int = Companion.getPortraitId(layoutName, theme)

    fun setLandscapeId(id: Int, layoutName: String, theme: Boolean) = Companion.setLandscapeId(id, layoutName, theme)

    fun setPortraitId(id: Int, layoutName: String, theme: Boolean) = Companion.setPortraitId(id, layoutName, theme)
    /**
     * Until setCurTheme runs in this process the LiveData is empty, so the stored name is read, or
     * "theme_default" if none is stored; once set, the LiveData value wins even over later
     * preference edits.
     */
    fun getCurTheme(): String {
        return themeLiveData.value ?: SPUtils.getInstance().getString(
            KEY_CUR_THEME_NAME,
            DEFAULT_THEME
        )
    }

    /**
     * forceRefreshWallpaper goes to SPUtils as its commit flag: true writes with a synchronous
     * commit, false with apply. LiveData.setValue must be called on the main thread.
     */
    fun setCurTheme(theme: String, forceRefreshWallpaper: Boolean = false) {
        themeLiveData.value = theme
        SPUtils.getInstance().put(KEY_CUR_THEME_NAME, theme, forceRefreshWallpaper)

        // The new theme is already in themeLiveData and preferences when these follow-up calls
        // run.
        WallpaperService.getInstance().init()
        BDLog.d("onThemeChanged")
        AccountService.getInstance().getLatestNotification()
    }

    /**
     * Whether the badge on the theme-store dock item (local_app_sf_wallpaper) was read; until then
     * HomeTheme1BottomView shows it.
     */
    fun isWallpaperBadgeRead(): Boolean = SPUtils.getInstance().getBoolean(KEY_WALLPAPER_BADGE_READ, false)

    companion object {
        private const val KEY_CUR_THEME_NAME = "key_cur_theme_name"
        private const val KEY_WALLPAPER_BADGE_READ = "key_wallpaper_badge_read"
        private const val DEFAULT_THEME = "theme_default"
        private const val KEY_LANDSCAPE_ID = "key_landscape_Id_"
        private const val KEY_PORTRAIT_ID = "key_portrait_id_"

        // Kotlin's default lazy mode is synchronized, so concurrent first calls still create only
        // one instance.
        private val instanceHolder: HomeThemeService by lazy {
            HomeThemeService()
        }

        fun getInstance(): HomeThemeService {
            return instanceHolder
        }

        // Renamed getter avoids a JVM signature clash with getInstance() above.
        @get:JvmName("instanceOf")
        val instance: HomeThemeService get() = getInstance()

        fun getInstance2(): HomeThemeService = getInstance()

        /** The current theme's name. */
        fun getCurThemeName(): String = getInstance().getCurTheme()

        fun getHomeThemeName(): String = getInstance().getCurTheme()

        fun themeName(): String = getInstance().getCurTheme()

        @get:JvmName("themeNameValue")
        val themeName: String get() = getInstance().getCurTheme()

        // JvmName avoids the JVM clash between this getter and getHomeThemeName() above.
        @get:JvmName("homeThemeNameValue")
        val homeThemeName: String get() = getInstance().getCurTheme()

        val currentTheme: String get() = getInstance().getCurTheme()

        val theme: String get() = getInstance().getCurTheme()

        fun isThemeNameEqual(name: String): Boolean = getInstance().getCurTheme() == name

        // Key is prefix, layout name, underscore and the boolean's text; "main" with true gives
        // "key_landscape_Id_main_true". Returns -1 when nothing is stored.
        fun getLandscapeId(layoutName: String, theme: Boolean): Int {
            return SPUtils.getInstance().getInt("${KEY_LANDSCAPE_ID}${layoutName}_$theme", -1)
        }

        // Portrait keys use their own prefix, so "main" with false reads
        // "key_portrait_id_main_false" and never collides with landscape entries.
        fun getPortraitId(layoutName: String, theme: Boolean): Int {
            return SPUtils.getInstance().getInt("${KEY_PORTRAIT_ID}${layoutName}_$theme", -1)
        }

        // Overwrites any id stored for the same layout name and flag; getLandscapeId reads it
        // back.
        fun setLandscapeId(id: Int, layoutName: String, theme: Boolean) {
            SPUtils.getInstance().put("${KEY_LANDSCAPE_ID}${layoutName}_$theme", id)
        }

        fun setPortraitId(id: Int, layoutName: String, theme: Boolean) {
            SPUtils.getInstance().put("${KEY_PORTRAIT_ID}${layoutName}_$theme", id)
        }

    }
}
