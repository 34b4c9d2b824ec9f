/*
 * A process-wide singleton that holds the home theme's skin state and keeps it in SPUtils as JSON
 * strings: the current and last skin per orientation, the trial record, and the owned-theme lists.
 * Public entry points start GlobalScope coroutines that build a CompressedPackageUrl and pass it
 * to handleCompressPackage. That method stores the ids, skins and audio flag, switches the current
 * theme on the main thread, and posts EventNotifyApplyState a second later. A trial first saves
 * the theme and skins in use so that restoreLastTheme can put them back. Resetting to the default
 * theme clears the trial record and themeBean.
 */
package com.drarotia.launcher.service.home.skin

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Theme
import com.sf.base.compressedPackageUrl
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventNotifyApplyState
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.bean.SkinInfo
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.SkinTryUseInfo
import com.drarotia.launcher.service.home.skin.bean.ThemeDownloadBean
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SkinService {

    /**
     * Every accessor here returns the same lazily created instance, under several names for Kotlin
     * and Java callers.
     */
    companion object {
        @JvmStatic
        val instance: SkinService by lazy {
            SkinService()
        }
        @JvmName("instanceOf")
        fun getInstance(): SkinService = instance

        fun getInstance3(): SkinService = instance

        fun instance(): SkinService = instance

        /**
         * Reads SP on each access, so the value follows the latest saveTryUseInfo call.
         */
        val tryUseActive: Boolean get() = instance.isTryUseActive()

        /**
         * SP keys; the two list keys hold JSON arrays of Theme.MineTheme.
         */
        private const val KEY_TRY_USE_INFO = "key_cur_skin_try_use_info"
        private const val KEY_LAND_MINE_THEME_LIST = "KEY_LAND_MINE_THEME_LIST"
        private const val KEY_PORT_MINE_THEME_LIST = "KEY_PORT_MINE_THEME_LIST"
    }

    /** True while a theme package is being applied; the theme dialogs observe it. */
    val skinLoadingState = MutableLiveData<Boolean>()

    /** Progress of the two downloads of a theme package, polled by ThemeLoadingDialog. */
    var primaryDownload: ThemeDownloadBean? = null
    var secondaryDownload: ThemeDownloadBean? = null

    /**
     * The current theme's skin: a Theme1Bean, Theme2Bean, ThemeWetapBean or
     * ThemeCarPlayGatherBean; null for a theme without one.
     */
    @get:JvmName("themeBeanValue")
    var themeBean: Any? = null

    /**
     * This getter and the properties below all return themeBean; theme1 is null unless the bean is
     * a Theme1Bean.
     */
    fun getThemeBean(): Any? = themeBean

    val curSkinConfig: Any? get() = themeBean

    val currentTheme: Any? get() = themeBean

    val curTheme: Any? get() = themeBean

    val theme1: Theme1Bean? get() = themeBean as? Theme1Bean

    val skinTheme: Any? get() = themeBean

    /** The owned themes per orientation, cached in SP by the mine tab. */
    val landMineThemes = mutableListOf<Theme.MineTheme>()
    val portMineThemes = mutableListOf<Theme.MineTheme>()

    /**
     * Each orientation is parsed in its own runCatching, so bad JSON in one list does not stop the
     * other. A missing or empty value leaves the list unchanged. The clear runs before parsing, so
     * a parse failure leaves that list empty.
     */
    fun loadMineThemeList() {
        // A TypeToken keeps the List element type, which Gson would otherwise lose to erasure.
        val type = object : TypeToken<List<Theme.MineTheme>>() {}.type
        runCatching {
            val land = SPUtils.getInstance().getString(KEY_LAND_MINE_THEME_LIST)
            if (land.isNotEmpty()) {
                landMineThemes.clear()
                landMineThemes.addAll(GsonUtils.fromJson<List<Theme.MineTheme>>(land, type))
            }
        }
        runCatching {
            val port = SPUtils.getInstance().getString(KEY_PORT_MINE_THEME_LIST)
            if (port.isNotEmpty()) {
                portMineThemes.clear()
                portMineThemes.addAll(GsonUtils.fromJson<List<Theme.MineTheme>>(port, type))
            }
        }
    }

    /** The action last applied per orientation ("set_theme" or "set_wallpaper"), read by WallpaperService. */
    fun saveLandAction(action: String) {
        // The land and port actions are kept under separate SP keys and are overwritten on each
        // call.
        SPUtils.getInstance().put("key_cur_land_action", action)
    }

    fun savePortAction(action: String) {
        SPUtils.getInstance().put("key_cur_port_action", action)
    }

    fun getCurLandSkin(): SkinInfo? = readSkin("key_cur_land_skin")

    fun getCurPortSkin(): SkinInfo? = readSkin("key_cur_port_skin")

    fun saveLastLandSkin(skin: SkinInfo?) = saveSkin("key_last_land_skin", skin)

    fun saveLastPortSkin(skin: SkinInfo?) = saveSkin("key_last_port_skin", skin)

    /**
     * Returns null when the key is missing or empty, and also when the JSON cannot be parsed,
     * through getOrNull.
     */
    private fun readSkin(key: String): SkinInfo? = runCatching {
        SPUtils.getInstance().getString(key).takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, SkinInfo::class.java) }
    }.getOrNull()

    private fun saveSkin(key: String, skin: SkinInfo?) {
        // A null skin is stored as an empty string, which readSkin reads back as null.
        SPUtils.getInstance().put(key, skin?.let { GsonUtils.toJson(it) } ?: "")
    }

    /**
     * Parses the same way as readSkin: missing, empty or malformed data gives null.
     */
    fun getTryUseInfo(): SkinTryUseInfo? = runCatching {
        SPUtils.getInstance().getString(KEY_TRY_USE_INFO).takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, SkinTryUseInfo::class.java) }
    }.getOrNull()

    fun saveTryUseInfo(info: SkinTryUseInfo?) {
        SPUtils.getInstance().put(KEY_TRY_USE_INFO, info?.let { GsonUtils.toJson(it) } ?: "")
    }

    /**
     * Only checks that a trial record exists and parses; no time is compared here.
     */
    fun isTryUseActive(): Boolean = getTryUseInfo() != null

    /**
     * Records the trial of a preset or Live2D theme (PlusOneXThemeLoadingDialog) as the skin trial
     * does: the theme and skins before it, then the trial, and for the theme pages' countdown
     * (ThemeTryCountDownView) the tried theme's detail and its seconds.
     */
    suspend fun startTryUse(detail: Theme.ThemeGoodsDetail, url: Theme.CompressedPackageUrl) {
        // The theme name and both skins are saved before the trial record is written, so
        // restoreLastTheme has the pre-trial values to copy back.
        SPUtils.getInstance().put("key_last_theme_name", HomeThemeService.getInstance().getCurTheme())
        saveLastPortSkin(getCurPortSkin())
        saveLastLandSkin(getCurLandSkin())
        // The duration is stored in milliseconds, for example a trialDuration of 300 seconds
        // becomes 300000.
        saveTryUseInfo(
            SkinTryUseInfo(detail.id, url.screenType, url.layoutName, url.portraitId, url.landascapeId,
                System.currentTimeMillis(), detail.trialDuration * 1000L)
        )
        // The remaining time is kept in seconds, unlike the trial record above.
        SPUtils.getInstance().put("remain_time_key", detail.trialDuration)
        App.getInstance().getThemeGoodsDetailStore().updateData { detail }
    }

    @get:JvmName("tryUseActiveValue")
    val isTryUseActive: Boolean get() = isTryUseActive()

    val isTryUsing: Boolean get() = isTryUseActive()

    /** Ends a trial: the theme and skins saved when it started come back. */
    fun restoreLastTheme() {
        // The trial is cleared first. If no last skin was saved, readSkin gives null and the
        // current skin key is set to empty. A missing theme name falls back to "theme_default".
        saveTryUseInfo(null)
        saveSkin("key_cur_land_skin", readSkin("key_last_land_skin"))
        saveSkin("key_cur_port_skin", readSkin("key_last_port_skin"))
        HomeThemeService.getInstance().setCurTheme(
            SPUtils.getInstance().getString("key_last_theme_name", "theme_default")
        )
    }

    /**
     * The stored skins in SP are left as they are; only the trial, themeBean and the theme name
     * change.
     */
    fun resetToDefaultTheme() {
        saveTryUseInfo(null)
        themeBean = null
        HomeThemeService.getInstance().setCurTheme("theme_default")
    }

    /** Applies a built-in theme (ids -1 and -2) as a permanent one. */
    fun applyHomeTheme(id: Int, layoutName: String) {
        // Returns at once; the package is applied later on a background coroutine. The same id
        // serves both orientations, and the package is not a trial.
        GlobalScope.launch {
            val url = compressedPackageUrl {
                landascapeId = id
                portraitId = id
                this.layoutName = layoutName
            }
            handleCompressPackage(url, id, false, 0)
        }
    }

    /**
     * This method and the two below are fire-and-forget wrappers: they return before the work in
     * their coroutine has run.
     */
    fun requestHomeThemeGoodsApply(themeGoodsDetailId: Int) {
        GlobalScope.launch {
            requestHomeThemeGoodsApply3(themeGoodsDetailId, true)
        }
    }

    fun requestHomeThemeGoodsTrial(themeGoodsDetailId: Int, trialDuration: Int) {
        GlobalScope.launch {
            requestHomeThemeGoodsTrial3(themeGoodsDetailId, trialDuration)
        }
    }

    fun handleExpiredTheme() {
        GlobalScope.launch {
            handleExpiredTheme3()
        }
    }

    /** The server lists expired themes of this user; with any, the default theme comes back. */
    fun startHandleExpiredTheme(list: List<Theme.ThemeExpired>) {
        // Nothing happens for an empty list or while a trial is active. The reset runs on Main
        // because it changes the current theme.
        if (list.isNotEmpty() && !isTryUseActive()) {
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { resetToDefaultTheme() }
        }
    }

    fun applyCacheHomeTheme(mineTheme: Theme.MineTheme) {
        GlobalScope.launch {
            // The owned theme's id fills the slot of the current orientation. The other slot keeps
            // the permanent id already stored for that layout.
            val url = if (ScreenUtils.isLandscape()) {
                compressedPackageUrl {
                    landascapeId = mineTheme.id
                    portraitId = HomeThemeService.getInstance().getPortraitId(mineTheme.layoutName, false)
                    layoutName = mineTheme.layoutName
                    screenType = mineTheme.screenType
                }
            } else {
                compressedPackageUrl {
                    portraitId = mineTheme.id
                    landascapeId = HomeThemeService.getInstance().getLandscapeId(mineTheme.layoutName, false)
                    layoutName = mineTheme.layoutName
                    screenType = mineTheme.screenType
                }
            }
            handleCompressPackage(url, mineTheme.id, false, 0)
        }
    }

    /**
     * After the user deletes one of his themes: its stored landscape/portrait ids for [layoutName]
     * are cleared and, when it is the theme in use, the default theme comes back.
     */
    suspend fun deleteExpiredTheme(themeId: Int, layoutName: String) {
        val home = HomeThemeService.getInstance()
        // For example, with theme 42 stored as landscape and 7 as portrait for the layout,
        // deleting 42 clears only the landscape id to 0.
        val landscape = home.getLandscapeId(layoutName, false) == themeId
        val portrait = home.getPortraitId(layoutName, false) == themeId
        if (landscape) home.setLandscapeId(0, layoutName, false)
        if (portrait) home.setPortraitId(0, layoutName, false)
        // The reset happens only when a cleared id belonged to the layout now in use.
        if ((landscape || portrait) && home.getCurTheme() == layoutName) {
            // withContext suspends the caller until the reset has finished on Main.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { resetToDefaultTheme() }
        }
    }

    fun checkAndDeleteTryUseCache() {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // Runs on the main dispatcher.
            ThemeTryCountDownView.tryEndAndRestoreDefault()
        }
    }

    /**
     * Stores the package's landscape/portrait ids and audio setting, makes its layout the
     * current theme and, after a short delay, notifies listeners that the theme was applied.
     */
    suspend fun handleCompressPackage(
        url: Theme.CompressedPackageUrl,
        id: Int,
        isTryUse: Boolean,
        landScapePackageNum: Int = 0,
    ) {
        // coroutineScope returns only after both children finish, so a caller resumes about one
        // second after the theme is switched and the event is posted.
        coroutineScope {
            val landJob = async {
                resolveLandCompressPackage(
                    compressedPackageUrl = url
                )
            }
            launch {
                // isTryUse is passed to HomeThemeService and is part of the audio key, for example
                // key_enable_radio_L_true for a trial of layout L.
                HomeThemeService.instance.setLandscapeId(url.landascapeId, url.layoutName, isTryUse)
                HomeThemeService.instance.setPortraitId(url.portraitId, url.layoutName, isTryUse)
                SPUtils.getInstance().put("key_enable_radio_${url.layoutName}_$isTryUse", url.enableAudio)
                // Each skin records its orientation's id as a string, tagged "land" or "port".
                saveSkin("key_cur_land_skin", SkinInfo(url.landascapeId.toString(), url.layoutName, "land"))
                saveSkin("key_cur_port_skin", SkinInfo(url.portraitId.toString(), url.layoutName, "port"))
                if (isTryUse) {
                    // Here the trial length comes from landScapePackageNum in seconds, so the
                    // default of 0 stores a duration of 0 ms.
                    saveTryUseInfo(
                        SkinTryUseInfo(id, url.screenType, url.layoutName, url.portraitId, url.landascapeId,
                            System.currentTimeMillis(), landScapePackageNum * 1000L)
                    )
                }
                // The theme switch runs on Main, after all SP writes above have completed.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    HomeThemeService.instance.setCurTheme(url.layoutName)
                }
                // Listeners get EventNotifyApplyState one second after the switch, from the
                // coroutine's dispatcher.
                delay(1000)
                EventBus.getDefault().post(EventNotifyApplyState())
            }
        }
    }

    /**
     * Both resolvers return the package's layout name unchanged.
     */
    private suspend fun resolveLandCompressPackage(compressedPackageUrl: Theme.CompressedPackageUrl): String =
        compressedPackageUrl.layoutName

    internal suspend fun resolvePortCompressPackage(compressedPackageUrl: Theme.CompressedPackageUrl): String =
        compressedPackageUrl.layoutName

}
