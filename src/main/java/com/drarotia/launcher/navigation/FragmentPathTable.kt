package com.drarotia.launcher.navigation

import androidx.collection.ArrayMap

import com.drarotia.fragment.annotation.RouterConfig

/**
 * Maps route strings to the RouterConfig opened for them. Each key is repeated word for word as
 * the config's path, so both strings must stay identical when a route is added or renamed.
 * Otherwise a lookup by key returns a config whose path names a different route. Class names are
 * plain strings, so moving or renaming a listed class does not fail the build; its entry here has
 * to be edited by hand.
 */
object FragmentPathTable {
    /**
     * JvmField lets Java code read this as the static field FragmentPathTable.routerConfigs
     * without going through INSTANCE. The map stays mutable after init, and ArrayMap is not
     * synchronized, so any later writes must not overlap lookups made from other threads.
     */
    @JvmField
    val routerConfigs = ArrayMap<String, RouterConfig>()

    /**
     * Runs once, on first access to the object. JVM class initialization makes concurrent first
     * accesses wait until it finishes, so no reader sees a half-filled table. The map starts at
     * default capacity and grows while the 94 entries below are added. ArrayMap.put replaces an
     * existing key, so a path listed twice would silently keep only the later line.
     */
    init {
        // isAddStack takes only the values -1 and 0 in this table. Entries set to 0 are the live2d
        // store, order and both themes, radio detail, most u_tab_pro screens and every play_let
        // screen except search.
        routerConfigs.put("drarotia://launcher/alipay/authorization", RouterConfig(path = "drarotia://launcher/alipay/authorization",clazz = "com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/byd/adb/authorization", RouterConfig(path = "drarotia://launcher/byd/adb/authorization",clazz = "com.drarotia.launcher.byd.BydAdbAuthorizationFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/live2d/store", RouterConfig(path = "drarotia://launcher/live2d/store",clazz = "com.drarotia.launcher.live2d.Live2dStoreFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/live2d/order", RouterConfig(path = "drarotia://launcher/live2d/order",clazz = "com.drarotia.launcher.live2d.order.Live2dOrderFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/live2d/pay", RouterConfig(path = "drarotia://launcher/live2d/pay",clazz = "com.drarotia.launcher.live2d.pay.Live2dPayDialogFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/live2d/theme_1", RouterConfig(path = "drarotia://launcher/live2d/theme_1",clazz = "com.drarotia.launcher.live2d.theme.Live2dThemeFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/live2d/theme_2", RouterConfig(path = "drarotia://launcher/live2d/theme_2",clazz = "com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/about", RouterConfig(path = "drarotia://launcher/about",clazz = "com.drarotia.launcher.main.about.AboutFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/ai/room", RouterConfig(path = "drarotia://launcher/ai/room",clazz = "com.drarotia.launcher.main.ai.AiRoomFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/local", RouterConfig(path = "drarotia://launcher/app/local",clazz = "com.drarotia.launcher.main.app.AppLocalFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit", RouterConfig(path = "drarotia://launcher/app/custom/edit",clazz = "com.drarotia.launcher.main.app.custom.AppCustomEditFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit/theme1", RouterConfig(path = "drarotia://launcher/app/custom/edit/theme1",clazz = "com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit/theme2", RouterConfig(path = "drarotia://launcher/app/custom/edit/theme2",clazz = "com.drarotia.launcher.main.app.custom.theme2.Theme2AppCustomEditFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/local/folder", RouterConfig(path = "drarotia://launcher/app/local/folder",clazz = "com.drarotia.launcher.main.app.system.LocalAppFolderFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app", RouterConfig(path = "drarotia://launcher/app",clazz = "com.drarotia.launcher.main.appdetail.AppDetailFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/detail/pic/preview", RouterConfig(path = "drarotia://launcher/app/detail/pic/preview",clazz = "com.drarotia.launcher.main.appdetail.item.info.AppDetailPicPreviewDialog",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/light/appstore/add", RouterConfig(path = "drarotia://launcher/light/appstore/add",clazz = "com.drarotia.launcher.main.applight.appstore.LightAppStoreAddFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/light/appstore", RouterConfig(path = "drarotia://launcher/light/appstore",clazz = "com.drarotia.launcher.main.applight.appstore.LightAppStoreContainerFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/light/appstore/event", RouterConfig(path = "drarotia://launcher/light/appstore/event",clazz = "com.drarotia.launcher.main.applight.appstore.event.LightAppStoreEventFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/manager", RouterConfig(path = "drarotia://launcher/app/manager",clazz = "com.drarotia.launcher.main.appmanager.AppManagerFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/appstore", RouterConfig(path = "drarotia://launcher/appstore",clazz = "com.drarotia.launcher.main.appstore.AppStoreContainerFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/app/search", RouterConfig(path = "drarotia://launcher/app/search",clazz = "com.drarotia.launcher.main.appstore.port.AppSearchFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/voice/search", RouterConfig(path = "drarotia://launcher/voice/search",clazz = "com.drarotia.launcher.main.appstore.port.VoiceSearchFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/backup", RouterConfig(path = "drarotia://launcher/backup",clazz = "com.drarotia.launcher.main.backup.backup.BackupFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/backup/restore", RouterConfig(path = "drarotia://launcher/backup/restore",clazz = "com.drarotia.launcher.main.backup.restore.BackupRestoreFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/car_service", RouterConfig(path = "drarotia://launcher/car_service",clazz = "com.drarotia.launcher.main.carservice.CarServiceFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/file/manager", RouterConfig(path = "drarotia://launcher/file/manager",clazz = "com.drarotia.launcher.main.filemanager.FileManagerListAct",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/image/watcher", RouterConfig(path = "drarotia://launcher/image/watcher",clazz = "com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/carplay/plugin/center", RouterConfig(path = "drarotia://launcher/carplay/plugin/center",clazz = "com.drarotia.launcher.main.home.carplay.CarPlayPluginCenterFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wetap/plugin/center", RouterConfig(path = "drarotia://launcher/wetap/plugin/center",clazz = "com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/plugin/app/folder", RouterConfig(path = "drarotia://launcher/plugin/app/folder",clazz = "com.drarotia.launcher.main.home.plugins1.folder.PluginAppFolderFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/inbox", RouterConfig(path = "drarotia://launcher/inbox",clazz = "com.drarotia.launcher.main.inbox.InboxFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/inbox/content", RouterConfig(path = "drarotia://launcher/inbox/content",clazz = "com.drarotia.launcher.main.inbox.content.InboxContentFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/lock/display", RouterConfig(path = "drarotia://launcher/lock/display",clazz = "com.drarotia.launcher.main.lockscreen.LockScreenFakeFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/login", RouterConfig(path = "drarotia://launcher/login",clazz = "com.drarotia.launcher.main.login.LoginFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/report/id", RouterConfig(path = "drarotia://launcher/report/id",clazz = "com.drarotia.launcher.main.login.ReportIdFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/user/edit", RouterConfig(path = "drarotia://launcher/user/edit",clazz = "com.drarotia.launcher.main.login.UserEditFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/privacy", RouterConfig(path = "drarotia://launcher/privacy",clazz = "com.drarotia.launcher.main.privacy.PrivacyFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/radio/detail", RouterConfig(path = "drarotia://launcher/radio/detail",clazz = "com.drarotia.launcher.main.radio.ui.RadioFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/rubbish", RouterConfig(path = "drarotia://launcher/rubbish",clazz = "com.drarotia.launcher.main.rubbish.RubbishClearFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/laboratory", RouterConfig(path = "drarotia://launcher/laboratory",clazz = "com.drarotia.launcher.main.settings.LaboratoryFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/setting", RouterConfig(path = "drarotia://launcher/setting",clazz = "com.drarotia.launcher.main.settings.SettingFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/start/plan/app/select", RouterConfig(path = "drarotia://launcher/start/plan/app/select",clazz = "com.drarotia.launcher.main.settings.StartPlanAppSelectFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/setting/desk", RouterConfig(path = "drarotia://launcher/setting/desk",clazz = "com.drarotia.launcher.main.settings.launcher.DeskSettingFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/setting/launcher", RouterConfig(path = "drarotia://launcher/setting/launcher",clazz = "com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/setting/start", RouterConfig(path = "drarotia://launcher/setting/start",clazz = "com.drarotia.launcher.main.settings.launcher.SettingStartFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/lock/preview", RouterConfig(path = "drarotia://launcher/lock/preview",clazz = "com.drarotia.launcher.main.themestore.LockScreenPreviewFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/topic/wallpaper", RouterConfig(path = "drarotia://launcher/topic/wallpaper",clazz = "com.drarotia.launcher.main.themestore.TopicWallpaperFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/report", RouterConfig(path = "drarotia://launcher/report",clazz = "com.drarotia.launcher.main.themestore.report.ReportFragment",isAddStack = -1))
        // Two classes are named ThemeDetailFragment, this one and the one under
        // themestore.v2.detail. Only the fully qualified name tells them apart, so copying the
        // short name between entries would open the wrong screen. The keys theme/detail and
        // theme/detail/v2 keep both reachable.
        routerConfigs.put("drarotia://launcher/theme/detail", RouterConfig(path = "drarotia://launcher/theme/detail",clazz = "com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/order", RouterConfig(path = "drarotia://launcher/theme/order",clazz = "com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/tag", RouterConfig(path = "drarotia://launcher/theme/tag",clazz = "com.drarotia.launcher.main.themestore.theme.TopicThemeFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/user_profile", RouterConfig(path = "drarotia://launcher/user_profile",clazz = "com.drarotia.launcher.main.themestore.user.DesignerProfileFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/store", RouterConfig(path = "drarotia://launcher/theme/store",clazz = "com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/detail/v2", RouterConfig(path = "drarotia://launcher/theme/detail/v2",clazz = "com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailFragment",isAddStack = -1))
        // wallpaper/detail/v2 and wallpaper/detail further down point at two different
        // WallpaperDetailFragment classes, in the same way as the two theme detail routes.
        routerConfigs.put("drarotia://launcher/wallpaper/detail/v2", RouterConfig(path = "drarotia://launcher/wallpaper/detail/v2",clazz = "com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/install_essential", RouterConfig(path = "drarotia://launcher/install_essential",clazz = "com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/mine/favorite", RouterConfig(path = "drarotia://launcher/mine/favorite",clazz = "com.drarotia.launcher.main.themestore.v2.mine.MineFavoriteFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/pay/detail", RouterConfig(path = "drarotia://launcher/pay/detail",clazz = "com.drarotia.launcher.main.themestore.v2.pay.PayDetailDialogFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/search", RouterConfig(path = "drarotia://launcher/search",clazz = "com.drarotia.launcher.main.themestore.v2.search.SearchFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/search/result", RouterConfig(path = "drarotia://launcher/search/result",clazz = "com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/store/setting", RouterConfig(path = "drarotia://launcher/theme/store/setting",clazz = "com.drarotia.launcher.main.themestore.v2.setting.ThemeStoreSettingFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/apply", RouterConfig(path = "drarotia://launcher/wallpaper/apply",clazz = "com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/edit", RouterConfig(path = "drarotia://launcher/wallpaper/edit",clazz = "com.drarotia.launcher.main.themestore.v2.wallpaper.edit.WallpaperEditFragment",isAddStack = -1))
        // wallpaper/preview/v2 and wallpaper/preview likewise target two distinct
        // WallpaperPreviewFragment classes in different packages.
        routerConfigs.put("drarotia://launcher/wallpaper/preview/v2", RouterConfig(path = "drarotia://launcher/wallpaper/preview/v2",clazz = "com.drarotia.launcher.main.themestore.v2.wallpaper.preview.WallpaperPreviewFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/upgrade", RouterConfig(path = "drarotia://launcher/upgrade",clazz = "com.drarotia.launcher.main.upgrade.UpgradeFragment",isAddStack = -1))
        // upgrade1 is a separate key, not a variant of upgrade, and it maps to its own class,
        // UpgradeFragment1.
        routerConfigs.put("drarotia://launcher/upgrade1", RouterConfig(path = "drarotia://launcher/upgrade1",clazz = "com.drarotia.launcher.main.upgrade.UpgradeFragment1",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/detail", RouterConfig(path = "drarotia://launcher/wallpaper/detail",clazz = "com.drarotia.launcher.main.wallpaper.WallpaperDetailFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/filter", RouterConfig(path = "drarotia://launcher/wallpaper/filter",clazz = "com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/loop/set", RouterConfig(path = "drarotia://launcher/wallpaper/loop/set",clazz = "com.drarotia.launcher.main.wallpaper.WallpaperLoopSetFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/upload", RouterConfig(path = "drarotia://launcher/wallpaper/upload",clazz = "com.drarotia.launcher.main.wallpaper.WallpaperUploadFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/preview", RouterConfig(path = "drarotia://launcher/wallpaper/preview",clazz = "com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/url", RouterConfig(path = "drarotia://launcher/url",clazz = "com.drarotia.launcher.main.webview.WebViewFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/ai/command/guide", RouterConfig(path = "drarotia://launcher/ai/command/guide",clazz = "com.drarotia.launcher.oneplusx.AICommandFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/plugin/app/select", RouterConfig(path = "drarotia://launcher/plugin/app/select",clazz = "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/theme/u_tab_pro", RouterConfig(path = "drarotia://launcher/theme/u_tab_pro",clazz = "com.drarotia.launcher.u_tab_pro.UTabProFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/u_tab_pro/plugin/center", RouterConfig(path = "drarotia://launcher/u_tab_pro/plugin/center",clazz = "com.drarotia.launcher.u_tab_pro.UTabPlayPluginCenterFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/download/network/disk/file", RouterConfig(path = "drarotia://launcher/download/network/disk/file",clazz = "com.drarotia.launcher.u_tab_pro.widget.disk.DownloadNetworkDiskFileFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/hot/music/collection", RouterConfig(path = "drarotia://launcher/hot/music/collection",clazz = "com.drarotia.launcher.u_tab_pro.widget.disk.HotMusicCollectionFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/theme/music/wallpaper", RouterConfig(path = "drarotia://launcher/theme/music/wallpaper",clazz = "com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/theme/u_tab_pro2", RouterConfig(path = "drarotia://launcher/theme/u_tab_pro2",clazz = "com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment",isAddStack = -1))
        // The play_let and visualize entries name classes outside com.drarotia.launcher.main, in
        // packages such as home, detail, pay and config. The detail package holds both
        // PlayLetPlayFragment and VisualizeDetailFragment, so the short package does not tell the
        // feature.
        routerConfigs.put("drarotia://launcher/play_let/entry", RouterConfig(path = "drarotia://launcher/play_let/entry",clazz = "com.drarotia.launcher.PlayLetEntryFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/play_let/preload", RouterConfig(path = "drarotia://launcher/play_let/preload",clazz = "com.drarotia.launcher.home.PlayLetPreloadFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/play_let/home", RouterConfig(path = "drarotia://launcher/play_let/home",clazz = "com.drarotia.launcher.home.PlayLetHomeFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/play_let/search", RouterConfig(path = "drarotia://launcher/play_let/search",clazz = "com.drarotia.launcher.search.PlayLetSearchFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/play_let/detail", RouterConfig(path = "drarotia://launcher/play_let/detail",clazz = "com.drarotia.launcher.detail.PlayLetPlayFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/play_let/recommend/more", RouterConfig(path = "drarotia://launcher/play_let/recommend/more",clazz = "com.drarotia.launcher.theater.TheaterRecommendMoreFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/play_let/vip/pay", RouterConfig(path = "drarotia://launcher/play_let/vip/pay",clazz = "com.drarotia.launcher.pay.PlayLetPayVipDialogFragment",isAddStack = 0))
        routerConfigs.put("drarotia://launcher/visualize/config", RouterConfig(path = "drarotia://launcher/visualize/config",clazz = "com.drarotia.launcher.config.VisualizeConfigDialogFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/visualize/store", RouterConfig(path = "drarotia://launcher/visualize/store",clazz = "com.drarotia.launcher.store.VisualizeStoreFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/visualize/detail", RouterConfig(path = "drarotia://launcher/visualize/detail",clazz = "com.drarotia.launcher.detail.VisualizeDetailFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/visualize/setting", RouterConfig(path = "drarotia://launcher/visualize/setting",clazz = "com.drarotia.launcher.config.VisualizeSettingFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/visualize/pay", RouterConfig(path = "drarotia://launcher/visualize/pay",clazz = "com.drarotia.launcher.pay.VisualizePayDialogFragment",isAddStack = -1))
        routerConfigs.put("drarotia://launcher/visualize/order/record", RouterConfig(path = "drarotia://launcher/visualize/order/record",clazz = "com.drarotia.launcher.pay.VisualizeOrderRecordFragment",isAddStack = -1))
    }

    /**
     * Returns the config registered for exactly this path, or null when the path is not in the
     * table, so callers must handle null for unknown or malformed routes. JvmStatic lets Java call
     * it as a static method.
     */
    @JvmStatic
    fun getRouterConfig(path: String):RouterConfig? {
        return routerConfigs.get(path)
    }
}
