/*
 * Turns a command name into a launcher side effect and tells the caller whether the name was
 * recognized. Each branch of executeLocalCommandAction does one thing: it navigates to an in-app
 * deep link, finishes activities opened under a link, posts an EventBus plugin event, writes a
 * preference flag, or calls a service singleton. Toggles that depend on a per-feature preference
 * go through performAction, which runs the chosen callback later in a CommonScope coroutine, so
 * the caller gets true before that work is done. Wallpaper cycling reads favorites through
 * getWallpapers, which keeps a five-minute cache in the two file-level variables.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.CommandCtrl
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.wallpaperStoreDetail
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.home.system.HomeSystemPluginContainer
import com.drarotia.launcher.main.timer.ThemeTimerManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.service.wallpaper.WallpaperCommand
import com.drarotia.launcher.service.wallpaper.WallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Every recognized command returns true, even when its URL list is empty or the launch attempt
 * fails. Only a name matching no branch reaches the final false, which tells the caller the
 * command was not handled here.
 */
fun executeLocalCommandAction(command: CommandCtrl.Command): Boolean {
    when (command.cmd) {
        "ACTION_OPEN_INNER_PAGE" -> {
            // With an empty urlList nothing is opened, yet the command still counts as handled.
            if (command.urlList.isNotEmpty()) {
                val url = command.urlList.first()
                // Only the first URL is used, and each extras entry becomes a query parameter, so
                // a link sent with extras {id=7} is navigated with ?id=7 appended.
                val deepLink = Uri.parse(url).buildUpon().apply {
                    command.extrasMap?.takeIf { it.isNotEmpty() }?.let {
                        for ((key, value) in it) {
                            appendQueryParameter(key, value)
                        }
                    }
                }
                App.getInstance().navigationV2(deepLink.toString())
            }
            return true
        }

        "ACTION_OPEN_OTHER_APP" -> {
            // 遍历可能的应用包名列表
            if (command.urlList.isNotEmpty()) {
                // 尝试每个可能的包名
                for (packageName in command.urlList) {
                    // Entries are tried in order. The first installed package is launched and ends
                    // the command, while each uninstalled entry seen before it opens that
                    // package's detail page and the loop moves on. For [a, b] with only b
                    // installed, the detail page for a is opened and then b is launched.
                    if (packageName.isPackageInstalled()) {
                        try {
                            // Any Throwable from building or starting the launch intent is
                            // swallowed, and the command still reports true.
                            val intent = IntentUtils.getLaunchAppIntent(packageName)
                            App.getInstance().startActivity(intent)
                            return true
                        } catch (t: Throwable) {
                            // 启动失败也视为已处理
                            return true
                        }
                    }
                    // 未安装时打开该应用的详情页
                    val deepLink = Uri.parse("drarotia://launcher/app").buildUpon()
                        .appendQueryParameter("package_name", packageName)
                    App.getInstance().navigationV2(deepLink.toString())
                }
            }
            return true
        }

        "ACTION_OPEN_INFO_NEWS" -> {
            InfoNewsService.getInstance().setAutoPlay(true)
            return true
        }

        "ACTION_CLOSE_INFO_NEWS" -> {
            InfoNewsService.getInstance().setAutoPlay(false)
            return true
        }

        "ACTION_OPEN_WALLPAPER" -> {
            App.getInstance().navigationV2("drarotia://launcher/theme/store")
            return true
        }

        "ACTION_CLOSE_WALLPAPER" -> {
            // Open and close commands pair up by link: closing finishes the activities that were
            // opened for that exact link.
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/theme/store")
            return true
        }

        "ACTION_OPEN_TIME_WEATHER" -> {
            // The Time event is posted here only when the saved show state is false, and
            // sendTimeWeatherPlugin posts the same event only when it is true. Open and close
            // therefore each act on one side of that stored state.
            val pluginShow = SPUtils.getInstance().getBoolean(HomeSystemPluginContainer.lastShowStateKey)
            if (!pluginShow) {
                EventBus.getDefault().post(EventPlugin(PluginNotify.Time))
            }
            return true
        }

        "ACTION_CLOSE_TIME_WEATHER" -> {
            sendTimeWeatherPlugin()
            return true
        }

        "ACTION_SWITCH_MAP_PLUGIN", "ACTION_SHOW_MAP_PLUGIN" -> {
            // The SWITCH and SHOW names are handled identically here, and both post the same
            // plugin event.
            EventBus.getDefault().post(EventPlugin(PluginNotify.Map))
            return true
        }

        "ACTION_SWITCH_MUSIC_PLUGIN", "ACTION_SHOW_MUSIC_PLUGIN" -> {
            EventBus.getDefault().post(EventPlugin(PluginNotify.Music))
            return true
        }

        "ACTION_SWITCH_NEWS_PLUGIN", "ACTION_SHOW_NEWS_PLUGIN" -> {
            EventBus.getDefault().post(EventPlugin(PluginNotify.News))
            return true
        }

        "ACTION_OPEN_APP_LIST" -> {
            App.getInstance().navigationV2("drarotia://launcher/app/local")
            return true
        }

        "ACTION_CLOSE_APP_LIST" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/app/local")
            return true
        }

        "ACTION_OPEN_APP_CENTER" -> {
            App.getInstance().navigationV2("drarotia://launcher/appstore")
            return true
        }

        "ACTION_CLOSE_APP_CENTER" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/appstore")
            return true
        }

        "ACTION_OPEN_SETTING" -> {
            App.getInstance().navigationV2("drarotia://launcher/setting")
            return true
        }

        "ACTION_CLOSE_SETTING" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/setting")
            return true
        }

        "ACTION_OPEN_LILGHT_APP" -> {
            App.getInstance().navigationV2("drarotia://launcher/light/appstore")
            return true
        }

        "ACTION_BACK_SYSTEM_HOME" -> {
            LocalAppService.getInstance()
            launchPackage("local_app_sf_back_home_launcher")
            return true
        }

        "ACTION_OPEN_REMOTE_TRANSMISSION" -> {
            App.getInstance().navigationV2("drarotia://launcher/car_service")
            return true
        }

        "ACTION_SWITCH_DARK_MODE" -> {
            // Auto theme and the flag are both cleared before the forced mode is applied. The auto
            // branch below is the one that sets auto theme back to true.
            ThemeUtils.setAutoTheme(false)
            ThemeUtils.setFlag(false)
            ThemeService.getInstance().toNightMode()
            return true
        }

        "ACTION_SWITCH_LIGHT_MODE" -> {
            ThemeUtils.setAutoTheme(false)
            ThemeUtils.setFlag(false)
            ThemeService.getInstance().toDayMode()
            return true
        }

        "ACTION_SWITCH_AUTO_MODE" -> {
            val lat = SPUtils.getInstance().getString("lat")
            val lon = SPUtils.getInstance().getString("lng")
            if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
                ThemeUtils.setAutoTheme(true)
                ThemeUtils.setFlag(false)
                ThemeTimerManager.applyThemeForLocation(
                    lat.toDouble(),
                    lon.toDouble()
                )
            } else {
                // Without coordinates, the stored theme mode is compared with the system night
                // setting mapped to 1 or 2. For example, a system in day mode gives 1, so a stored
                // mode of 2 sets the flag and reapplies the theme, while a stored 1 leaves
                // everything unchanged.
                val themeMode = ThemeUtils.getThemeMode()
                // 1: 浅色, 2: 深色
                val systemMode =
                    if (ThemeUtils.getNightMode(ThemeService.getInstance().context) == Configuration.UI_MODE_NIGHT_NO) 1 else 2
                if (themeMode != systemMode) {
                    ThemeUtils.setFlag(true)
                    ThemeService.getInstance().applyTheme()
                }
            }
            return true
        }

        "ACTION_SWITCH_STATUS_LEFT" -> {
            // true selects the state named LEFT and false the one named RIGHT.
            StatusBarUiService.getInstance().updateState(true)
            return true
        }

        "ACTION_SWITCH_STATUS_RIGHT" -> {
            StatusBarUiService.getInstance().updateState(false)
            return true
        }

        "ACTION_OPEN_AIRCONDITION" -> {
            // The "key_ai_…" preference, which reads as true when never set, picks between the
            // CommonScope action and its fallback. The same pattern repeats in every performAction
            // branch below.
            performAction("key_ai_open_airCondition", CommonScope::airConditionOpen, CommonScope::airConditionOpenFallback)
            return true
        }

        "ACTION_UPLOAD_WALLPAPER" -> {
            // When the user is logged out, navigation is handed to the checkLogin callback and
            // nothing is opened directly. A logged-in user goes straight to the upload page.
            if (!AccountService.getInstance().isLogin()) {
                App.getInstance().checkLogin {
                    App.getInstance().navigationV2("drarotia://launcher/wallpaper/upload")
                }
                return true
            }
            App.getInstance().navigationV2("drarotia://launcher/wallpaper/upload")
            return true
        }

        "ACTION_CLOSE_ALL_WINDOW" -> {
            // Time and weather is closed first, and only if it was showing; then a Dismiss plugin
            // event is posted.
            sendTimeWeatherPlugin()
            EventBus.getDefault().post(EventPlugin(PluginNotify.Dismiss))
            return true
        }

        "ACTION_OPEN_QUICK_APP_SETTING" -> {
            EventBus.getDefault().post(EventEditModeStateChange())
            return true
        }

        "ACTION_CLOSE_QUICK_APP_SETTING" -> {
            // All three edit links are finished in one call, whichever of them is on the stack.
            ActivityStackManager.finishActivitiesByUri(
                "drarotia://launcher/app/custom/edit",
                "drarotia://launcher/app/custom/edit/theme1",
                "drarotia://launcher/app/custom/edit/theme2"
            )
            return true
        }

        "ACTION_PLUS_LIGHT" -> {
            performAction("key_ai_plus_light", CommonScope::plusLight, CommonScope::plusLightFallback)
            return true
        }

        "ACTION_MINUS_LIGHT" -> {
            performAction("key_ai_minus_light", CommonScope::minusLight, CommonScope::minusLightFallback)
            return true
        }

        "ACTION_LOCK_LIGHT" -> {
            // Only the "light_lock" preference is written; no service is called here.
            SPUtils.getInstance().put("light_lock", true)
            return true
        }

        "ACTION_UNLOCK_LIGHT" -> {
            SPUtils.getInstance().put("light_lock", false)
            return true
        }

        "ACTION_SHOW_FLOAT_BALL" -> {
            FloatBallService.getInstance().setUiShow(true)
            return true
        }

        "ACTION_HIDE_FLOAT_BALL" -> {
            FloatBallService.getInstance().setUiShow(false)
            return true
        }

        "ACTION_OPEN_MAP_PIP" -> {
            performAction("key_ai_open_map_pip", CommonScope::openMapPip, CommonScope::openMapPipFallback)
            return true
        }

        "ACTION_CLOSE_MAP_PIP" -> {
            // Closing calls setMapMode(0) directly instead of going through a preference-gated
            // action.
            FloatAmapController.getInstance().setMapMode(0)
            return true
        }

        "ACTION_OPEN_CHANGE_MAP_PIP_POSITION" -> {
            performAction(
                "key_ai_open_change_map_pip_position",
                CommonScope::changeMapPipPosition,
                CommonScope::changeMapPipPositionFallback
            )
            return true
        }

        "ACTION_CLOSE_CHANGE_MAP_PIP_POSITION" -> {
            FloatMoveService.getInstance().cancelGlobalFloatBall()
            return true
        }

        "ACTION_SCREEN_AUTO" -> {
            performAction("key_ai_screen_auto", CommonScope::screenAuto, CommonScope::screenAutoFallback)
            return true
        }

        "ACTION_SCREEN_LAND" -> {
            performAction("key_ai_screen_land", CommonScope::screenLand, CommonScope::screenLandFallback)
            return true
        }

        "ACTION_SCREEN_PORT" -> {
            performAction("key_ai_screen_port", CommonScope::screenPort, CommonScope::screenPortFallback)
            return true
        }

        "ACTION_OPEN_WALLPAPER_HARD_DECODER" -> {
            performAction(
                "key_ai_open_wallpaper_hard_decoder",
                CommonScope::wallpaperHardDecoderOpen,
                CommonScope::wallpaperHardDecoderOpenFallback
            )
            return true
        }

        "ACTION_CLOSE_WALLPAPER_HARD_DECODER" -> {
            performAction(
                "key_ai_close_wallpaper_hard_decoder",
                CommonScope::wallpaperHardDecoderClose,
                CommonScope::wallpaperHardDecoderCloseFallback
            )
            return true
        }

        "ACTION_OPEN_WALLPAPER_UPLOAD_PATH" -> {
            // The preference and the runtime cache directory are changed together, so the saved
            // choice and MessageDef.cacheDir stay in step. ACTION_VIEW_RECEIVE_FILES browses
            // whichever directory is current.
            SPUtils.getInstance().put("key_wallpaper_album", true)
            MessageDef.setCacheDir(MessageDef.albumDir)
            return true
        }

        "ACTION_CLOSE_WALLPAPER_UPLOAD_PATH" -> {
            SPUtils.getInstance().put("key_wallpaper_album", false)
            MessageDef.setCacheDir(MessageDef.lclCacheDir)
            return true
        }

        "ACTION_OPEN_WALLPAER_DOWNLOAD_PATH" -> {
            // Downloads use the same pairing: the "key_wallpaper_album_cache" flag and the current
            // wallpaper directory in FileConfig switch together between the DCIM album and the
            // wallpaper directory.
            SPUtils.getInstance().put("key_wallpaper_album_cache", true)
            FileConfig.setCurrentWallpaperDir(FileConfig.dcimAlbumDir)
            return true
        }

        "ACTION_CLOSE_WALLPAER_DOWNLOAD_PATH" -> {
            SPUtils.getInstance().put("key_wallpaper_album_cache", false)
            FileConfig.setCurrentWallpaperDir(FileConfig.wallpaperDir)
            return true
        }

        "ACTION_SHOW_LAUNCH_AUTO" -> {
            performAction("key_ai_show_launch_auto", CommonScope::showLaunchAuto, CommonScope::showLaunchAutoFallback)
            return true
        }

        "ACTION_HIDE_LAUNCH_AUTO" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/setting/start")
            return true
        }

        "ACTION_OPEN_LOCK_SCREEN" -> {
            performAction("key_ai_open_lock_screen", CommonScope::openLockScreen, CommonScope::openLockScreenFallback)
            return true
        }

        "ACTION_CLOSE_LOCK_SCREEN" -> {
            performAction("key_ai_close_lock_screen", CommonScope::closeLockScreen, CommonScope::closeLockScreenFallback)
            return true
        }

        "ACTION_OPEN_MUSIC_SOURCE" -> {
            // Music and map selection share one page, told apart only by the "key_type" extra.
            // Either close command therefore finishes that page, whichever type it was opened
            // with.
            App.getInstance().navigationV2(
                "drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") }
            )
            return true
        }

        "ACTION_CLOSE_MUSIC_SOURCE" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/plugin/app/select")
            return true
        }

        "ACTION_OPEN_MAP_SOURCE" -> {
            App.getInstance().navigationV2(
                "drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "navigation") }
            )
            return true
        }

        "ACTION_CLOSE_MAP_SOURCE" -> {
            ActivityStackManager.finishActivitiesByUri("drarotia://launcher/plugin/app/select")
            return true
        }

        "ACTION_OPEN_UPGRADE_VERSION" -> {
            App.getInstance().navigationV2("drarotia://launcher/upgrade1")
            return true
        }

        "ACTION_PRE_MUSIC" -> {
            // The four playback branches differ only in the operation code passed to doOperation.
            QQMusicCarController.getInstance().doOperation(2)
            return true
        }

        "ACTION_NEXT_MUSIC" -> {
            QQMusicCarController.getInstance().doOperation(3)
            return true
        }

        "ACTION_PLAY_MUSIC" -> {
            QQMusicCarController.getInstance().doOperation(0)
            return true
        }

        "ACTION_PAUSE_MUSIC" -> {
            QQMusicCarController.getInstance().doOperation(1)
            return true
        }

        "ACTION_SHOW_FLOAT_LYRIC" -> {
            performAction("key_ai_show_float_lyric", CommonScope::showFloatLyric, CommonScope::showFloatLyricFallback)
            return true
        }

        "ACTION_HIDE_FLOAT_LYRIC" -> {
            performAction("key_ai_hide_float_lyric", CommonScope::hideFloatLyric, CommonScope::hideFloatLyricFallback)
            return true
        }

        "ACTION_OPEN_VISUALIZE" -> {
            performAction("key_ai_open_visualize", CommonScope::openVisualize, CommonScope::openVisualizeFallback)
            return true
        }

        "ACTION_CLOSE_VISUALIZE" -> {
            performAction("key_ai_close_visualize", CommonScope::closeVisualize, CommonScope::closeVisualizeFallback)
            return true
        }

        "ACTION_SWITCH_VISUALIZE" -> {
            performAction("key_ai_switch_visualize", CommonScope::switchVisualize, CommonScope::switchVisualizeFallback)
            return true
        }

        "ACTION_OPEN_STATUS_BAR" -> {
            performAction("key_ai_show_status_bar", CommonScope::showStatusBar, CommonScope::showStatusBarFallback)
            return true
        }

        "ACTION_CLOSE_STATUS_BAR" -> {
            performAction("key_ai_hide_status_bar", CommonScope::hideStatusBar, CommonScope::hideStatusBarFallback)
            return true
        }

        "ACTION_OPEN_NAVI_BAR" -> {
            performAction("key_ai_show_navi_bar", CommonScope::showNaviBar, CommonScope::showNaviBarFallback)
            return true
        }

        "ACTION_CLOSE_NAVI_BAR" -> {
            performAction("key_ai_hide_navi_bar", CommonScope::hideNaviBar, CommonScope::hideNaviBarFallback)
            return true
        }

        "ACTION_WALLPAPER_DEFAULT_OPEN" -> {
            WallpaperService.getInstance().loadWallpaper(true)
            return true
        }

        "ACTION_WALLPAPER_DYNAMIC_OPEN_LOOP" -> {
            WallpaperCommand.setVideoLoopEnabled(true)
            return true
        }

        "ACTION_WALLPAPER_DYNAMIC_CLOSE_LOOP" -> {
            WallpaperCommand.setVideoLoopEnabled(false)
            return true
        }

        "ACTION_WALLPAPER_STATIC_OPEN_LOOP" -> {
            WallpaperCommand.setWallpaperLoopEnabled(true)
            return true
        }

        "ACTION_WALLPAPER_STATIC_CLOSE_LOOP" -> {
            WallpaperCommand.setWallpaperLoopEnabled(false)
            return true
        }

        "ACTION_WALLPAPER_SWITCH_STATIC" -> {
            WallpaperCommand.switchStaticWallpaper(true)
            return true
        }

        "ACTION_WALLPAPER_SWITCH_DYNAMIC" -> {
            WallpaperCommand.switchDynamicWallpaper(true)
            return true
        }

        "ACTION_WALLPAPER_SWITCH_NEXT" -> {
            // The URL of the current wallpaper decides between the dynamic and static lists. NEXT
            // passes true and LAST passes false, so the direction does not depend on the wallpaper
            // type.
            val url = WallpaperService.getInstance().currentWallpaperAlias.value?.item?.image?.url
            if (FileTypeUtil.isVideoFile(url)) {
                WallpaperCommand.switchDynamicWallpaper(true)
            } else {
                WallpaperCommand.switchStaticWallpaper(true)
            }
            return true
        }

        "ACTION_WALLPAPER_SWITCH_LAST" -> {
            val url = WallpaperService.getInstance().currentWallpaperAlias.value?.item?.image?.url
            if (FileTypeUtil.isVideoFile(url)) {
                WallpaperCommand.switchDynamicWallpaper(false)
            } else {
                WallpaperCommand.switchStaticWallpaper(false)
            }
            return true
        }

        "ACTION_VIEW_RECEIVE_FILES" -> {
            // The file manager opens on MessageDef.cacheDir, which the upload-path commands above
            // switch between the album and local cache directories.
            FileMangerEnterManager.startFileManager(
                App.getInstance(),
                FileCategoryHelper.FileCategory.All,
                App.getInstance().getString(R.string.utilities_http_file_title),
                MessageDef.cacheDir
            )
            return true
        }

        "ACTION_OPEN_SYSTEM_SETTING" -> {
            // The settings page is opened for the app's own package. FLAG_ACTIVITY_NEW_TASK is
            // needed because the activity is started from the application context rather than from
            // an activity.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", App.getInstance().packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.getInstance().startActivity(intent)
            return true
        }

        "ACTION_SWITCH_WALLPAPER" -> {
            CommonScope.scope().launch {
                getWallpapers()
                // getWallpapers fills cachedWallpapers, and the variable is read back here instead
                // of the return value; both hold the same list at this point.
                val favorites = cachedWallpapers
                if (favorites != null && favorites.listList.isNotEmpty()) {
                    val favoriteList = favorites.listList
                    val currentUrl = WallpaperService.getInstance().currentWallpaperAlias.value?.item?.image?.url
                    // indexOfFirst gives -1 when the current wallpaper is not among the favorites,
                    // and the next line turns that into index 0.
                    val currentIndex = favoriteList.indexOfFirst { it.image.url == currentUrl }
                    // With 5 favorites and the current one at index 4, (4 + 1) % 5 = 0 wraps to
                    // the first. With a current index of -1, (-1 + 1) % 5 = 0 also picks the
                    // first.
                    val nextIndex = (currentIndex + 1) % favoriteList.size
                    val next = favoriteList[nextIndex]
                    // setCurrentWallpaper runs on Main, and only id, image, dynamic and darkMode
                    // are carried over from the favorite into the detail.
                    launch(Dispatchers.Main) {
                        WallpaperService.getInstance().setCurrentWallpaper(wallpaperStoreDetail {
                            id = next.id
                            image = next.image
                            dynamic = next.dynamic
                            darkMode = next.darkMode
                        })
                    }
                }
            }
            return true
        }

        "ACTION_SWITCH_THEME" -> {
            // Downloaded themes are read off the main thread, and the switch (by theme name) runs
            // on Main.
            CommonScope.scope().launch {
                val currentTheme = HomeThemeService.getInstance().getCurTheme()
                val themes = PlusOneXThemeResourceManager.mainDao.getAllResources()
                if (themes.isNotEmpty()) {
                    // The wrap works as for wallpapers. An unknown current theme gives -1 and
                    // selects index 0, and with 3 themes the last one, index 2, moves to index 0.
                    val currentIndex = themes.indexOfFirst { it.themeName == currentTheme }
                    val nextIndex = (currentIndex + 1) % themes.size
                    launch(Dispatchers.Main) {
                        HomeThemeService.getInstance().setCurTheme(themes[nextIndex].themeName, true)
                    }
                }
            }
            return true
        }

        "ACTION_OPEN_WIFI" -> {
            // runCatching drops any exception, such as no activity resolving the Wi-Fi settings
            // action, and the command still reports true.
            runCatching {
                val intent = Intent("android.settings.WIFI_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.getInstance().startActivity(intent)
            }
            return true
        }

    }
    // Reached only when no branch matched the command name.
    return false
}

// 缓存变量
private var cachedWallpapers: WallpaperStoreOuterClass.WallpaperV3List? = null
/**
 * Holds the time of the last fetch in milliseconds. It starts at 0, but the null cache already
 * forces the first fetch.
 */
private var wallpapersFetchTime: Long = 0L

/**
 * Posts the Time event only when the saved show state is true, so the shared event acts as a close
 * here. It is used by ACTION_CLOSE_TIME_WEATHER and ACTION_CLOSE_ALL_WINDOW.
 */
fun sendTimeWeatherPlugin() {
    val pluginShow = SPUtils.getInstance().getBoolean(HomeSystemPluginContainer.lastShowStateKey)
    if (pluginShow) {
        EventBus.getDefault().post(EventPlugin(PluginNotify.Time))
    }
}

/**
 * Refetches the first page of 20 favorites of type "wallpaper" when the cache is missing, empty or
 * older than five minutes; otherwise it returns the cached list.
 */
internal suspend fun getWallpapers(): WallpaperStoreOuterClass.WallpaperV3List? {
    val now = System.currentTimeMillis()

    // 检查缓存是否有效（缓存5分钟有效）
    val cacheDuration = 5 * 60 * 1_000L
    // For example, a list fetched at time t is reused for a call at t + 4 min and refetched at t +
    // 6 min. An empty or null list is refetched on every call, whatever its age.
    if (cachedWallpapers == null || cachedWallpapers?.listList.isNullOrEmpty() || (now - wallpapersFetchTime > cacheDuration)) {
        val service = ApiClient.createService(WallpaperServiceV2::class.java)
        val result = service.getFavoriteWallpapers("wallpaper", 1, 20)
        // The timestamp is set from whatever result() yields. A null or empty result is still
        // retried on the next call because of the first two checks.
        cachedWallpapers = result()
        wallpapersFetchTime = now
    }

    return cachedWallpapers
}

// 对应开关开启时执行 action，否则执行 fallback
fun performAction(key: String, action: suspend () -> Unit, fallback: () -> Unit) {
    // Returns at once. The preference check and the chosen callback run inside the coroutine,
    // after the caller has already returned true.
    CommonScope.scope().launch {
        // A key that was never written reads as true, so action is the default, and fallback runs
        // only after the preference is explicitly set to false.
        if (SPUtils.getInstance().getBoolean(key, true)) {
            action()
        } else {
            fallback()
        }
    }
}
