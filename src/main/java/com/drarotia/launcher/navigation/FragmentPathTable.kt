package com.drarotia.launcher.navigation

import androidx.collection.ArrayMap

import com.drarotia.fragment.annotation.RouterConfig

/**
 * As a Kotlin object, FragmentPathTable has a single instance whose initializer runs once, during
 * JVM class initialization, so every put in the init block below finishes before any caller can
 * read routerConfigs or call getRouterConfig.
 */
object FragmentPathTable {
    @JvmField
    val routerConfigs = ArrayMap<String, RouterConfig>()

    /**
     * Each put uses the path as the key and repeats the same string as RouterConfig.name, so a
     * config found by its path reports that same path as its name; a new entry should keep the two
     * strings equal. ArrayMap.put replaces the value for a key that is already present, so a
     * second line with the same path would silently override the first instead of failing. Every
     * path listed in this block is distinct.
     */
    init {
        // clazzName is a plain string, so renaming or moving a target class still compiles and
        // only this string goes stale; the entry has to be edited along with the class. In every
        // entry of this table, orientation is either -1 or 0.
        routerConfigs.put("drarotia://launcher/alipay/authorization", RouterConfig(name = "drarotia://launcher/alipay/authorization",clazzName = "com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/byd/adb/authorization", RouterConfig(name = "drarotia://launcher/byd/adb/authorization",clazzName = "com.drarotia.launcher.byd.BydAdbAuthorizationFragment",orientation = -1))
        // The live2d store, order and theme entries carry orientation 0, while the authorization
        // dialogs above them and the live2d pay dialog carry -1, so orientation is chosen per path
        // and not per feature package.
        routerConfigs.put("drarotia://launcher/live2d/store", RouterConfig(name = "drarotia://launcher/live2d/store",clazzName = "com.drarotia.launcher.live2d.Live2dStoreFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/live2d/order", RouterConfig(name = "drarotia://launcher/live2d/order",clazzName = "com.drarotia.launcher.live2d.order.Live2dOrderFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/live2d/pay", RouterConfig(name = "drarotia://launcher/live2d/pay",clazzName = "com.drarotia.launcher.live2d.pay.Live2dPayDialogFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/live2d/theme_1", RouterConfig(name = "drarotia://launcher/live2d/theme_1",clazzName = "com.drarotia.launcher.live2d.theme.Live2dThemeFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/live2d/theme_2", RouterConfig(name = "drarotia://launcher/live2d/theme_2",clazzName = "com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/about", RouterConfig(name = "drarotia://launcher/about",clazzName = "com.drarotia.launcher.main.about.AboutFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/ai/room", RouterConfig(name = "drarotia://launcher/ai/room",clazzName = "com.drarotia.launcher.main.ai.AiRoomFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/local", RouterConfig(name = "drarotia://launcher/app/local",clazzName = "com.drarotia.launcher.main.app.AppLocalFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit", RouterConfig(name = "drarotia://launcher/app/custom/edit",clazzName = "com.drarotia.launcher.main.app.custom.AppCustomEditFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit/theme1", RouterConfig(name = "drarotia://launcher/app/custom/edit/theme1",clazzName = "com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/custom/edit/theme2", RouterConfig(name = "drarotia://launcher/app/custom/edit/theme2",clazzName = "com.drarotia.launcher.main.app.custom.theme2.Theme2AppCustomEditFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/local/folder", RouterConfig(name = "drarotia://launcher/app/local/folder",clazzName = "com.drarotia.launcher.main.app.system.LocalAppFolderFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app", RouterConfig(name = "drarotia://launcher/app",clazzName = "com.drarotia.launcher.main.appdetail.AppDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/detail/pic/preview", RouterConfig(name = "drarotia://launcher/app/detail/pic/preview",clazzName = "com.drarotia.launcher.main.appdetail.item.info.AppDetailPicPreviewDialog",orientation = -1))
        routerConfigs.put("drarotia://launcher/light/appstore/add", RouterConfig(name = "drarotia://launcher/light/appstore/add",clazzName = "com.drarotia.launcher.main.applight.appstore.LightAppStoreAddFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/light/appstore", RouterConfig(name = "drarotia://launcher/light/appstore",clazzName = "com.drarotia.launcher.main.applight.appstore.LightAppStoreContainerFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/light/appstore/event", RouterConfig(name = "drarotia://launcher/light/appstore/event",clazzName = "com.drarotia.launcher.main.applight.appstore.event.LightAppStoreEventFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/manager", RouterConfig(name = "drarotia://launcher/app/manager",clazzName = "com.drarotia.launcher.main.appmanager.AppManagerFragment",orientation = -1))
        // appstore and light/appstore are separate keys for different container classes in
        // different packages; sharing the word appstore gives them no link during lookup.
        routerConfigs.put("drarotia://launcher/appstore", RouterConfig(name = "drarotia://launcher/appstore",clazzName = "com.drarotia.launcher.main.appstore.AppStoreContainerFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/app/search", RouterConfig(name = "drarotia://launcher/app/search",clazzName = "com.drarotia.launcher.main.appstore.port.AppSearchFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/voice/search", RouterConfig(name = "drarotia://launcher/voice/search",clazzName = "com.drarotia.launcher.main.appstore.port.VoiceSearchFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/backup", RouterConfig(name = "drarotia://launcher/backup",clazzName = "com.drarotia.launcher.main.backup.backup.BackupFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/backup/restore", RouterConfig(name = "drarotia://launcher/backup/restore",clazzName = "com.drarotia.launcher.main.backup.restore.BackupRestoreFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/car_service", RouterConfig(name = "drarotia://launcher/car_service",clazzName = "com.drarotia.launcher.main.carservice.CarServiceFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/file/manager", RouterConfig(name = "drarotia://launcher/file/manager",clazzName = "com.drarotia.launcher.main.filemanager.FileManagerListAct",orientation = -1))
        routerConfigs.put("drarotia://launcher/image/watcher", RouterConfig(name = "drarotia://launcher/image/watcher",clazzName = "com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/carplay/plugin/center", RouterConfig(name = "drarotia://launcher/carplay/plugin/center",clazzName = "com.drarotia.launcher.main.home.carplay.CarPlayPluginCenterFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wetap/plugin/center", RouterConfig(name = "drarotia://launcher/wetap/plugin/center",clazzName = "com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/plugin/app/folder", RouterConfig(name = "drarotia://launcher/plugin/app/folder",clazzName = "com.drarotia.launcher.main.home.plugins1.folder.PluginAppFolderFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/inbox", RouterConfig(name = "drarotia://launcher/inbox",clazzName = "com.drarotia.launcher.main.inbox.InboxFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/inbox/content", RouterConfig(name = "drarotia://launcher/inbox/content",clazzName = "com.drarotia.launcher.main.inbox.content.InboxContentFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/lock/display", RouterConfig(name = "drarotia://launcher/lock/display",clazzName = "com.drarotia.launcher.main.lockscreen.LockScreenFakeFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/login", RouterConfig(name = "drarotia://launcher/login",clazzName = "com.drarotia.launcher.main.login.LoginFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/report/id", RouterConfig(name = "drarotia://launcher/report/id",clazzName = "com.drarotia.launcher.main.login.ReportIdFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/user/edit", RouterConfig(name = "drarotia://launcher/user/edit",clazzName = "com.drarotia.launcher.main.login.UserEditFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/privacy", RouterConfig(name = "drarotia://launcher/privacy",clazzName = "com.drarotia.launcher.main.privacy.PrivacyFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/radio/detail", RouterConfig(name = "drarotia://launcher/radio/detail",clazzName = "com.drarotia.launcher.main.radio.ui.RadioFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/rubbish", RouterConfig(name = "drarotia://launcher/rubbish",clazzName = "com.drarotia.launcher.main.rubbish.RubbishClearFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/laboratory", RouterConfig(name = "drarotia://launcher/laboratory",clazzName = "com.drarotia.launcher.main.settings.LaboratoryFragment",orientation = -1))
        // setting and the setting/desk, setting/launcher, setting/start and setting/theme entries
        // below are independent keys. Removing or renaming setting leaves the others resolvable,
        // and none of them is derived from it.
        routerConfigs.put("drarotia://launcher/setting", RouterConfig(name = "drarotia://launcher/setting",clazzName = "com.drarotia.launcher.main.settings.SettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/start/plan/app/select", RouterConfig(name = "drarotia://launcher/start/plan/app/select",clazzName = "com.drarotia.launcher.main.settings.StartPlanAppSelectFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/setting/desk", RouterConfig(name = "drarotia://launcher/setting/desk",clazzName = "com.drarotia.launcher.main.settings.launcher.DeskSettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/setting/launcher", RouterConfig(name = "drarotia://launcher/setting/launcher",clazzName = "com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/setting/start", RouterConfig(name = "drarotia://launcher/setting/start",clazzName = "com.drarotia.launcher.main.settings.launcher.SettingStartFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/setting/theme", RouterConfig(name = "drarotia://launcher/setting/theme",clazzName = "com.drarotia.launcher.main.settings.theme.ThemeSettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/lock/preview", RouterConfig(name = "drarotia://launcher/lock/preview",clazzName = "com.drarotia.launcher.main.themestore.LockScreenPreviewFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/topic/wallpaper", RouterConfig(name = "drarotia://launcher/topic/wallpaper",clazzName = "com.drarotia.launcher.main.themestore.TopicWallpaperFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/report", RouterConfig(name = "drarotia://launcher/report",clazzName = "com.drarotia.launcher.main.themestore.report.ReportFragment",orientation = -1))
        // Two different classes share the simple name ThemeDetailFragment. This path maps to the
        // one in main.themestore.theme, while theme/detail/v2 maps to the one in
        // main.themestore.v2.detail, so only the full package in clazzName tells them apart.
        routerConfigs.put("drarotia://launcher/theme/detail", RouterConfig(name = "drarotia://launcher/theme/detail",clazzName = "com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/order", RouterConfig(name = "drarotia://launcher/theme/order",clazzName = "com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/tag", RouterConfig(name = "drarotia://launcher/theme/tag",clazzName = "com.drarotia.launcher.main.themestore.theme.TopicThemeFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/user_profile", RouterConfig(name = "drarotia://launcher/user_profile",clazzName = "com.drarotia.launcher.main.themestore.user.DesignerProfileFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/store", RouterConfig(name = "drarotia://launcher/theme/store",clazzName = "com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/detail/v2", RouterConfig(name = "drarotia://launcher/theme/detail/v2",clazzName = "com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/detail/v2", RouterConfig(name = "drarotia://launcher/wallpaper/detail/v2",clazzName = "com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/install_essential", RouterConfig(name = "drarotia://launcher/install_essential",clazzName = "com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/mine/favorite", RouterConfig(name = "drarotia://launcher/mine/favorite",clazzName = "com.drarotia.launcher.main.themestore.v2.mine.MineFavoriteFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/pay/detail", RouterConfig(name = "drarotia://launcher/pay/detail",clazzName = "com.drarotia.launcher.main.themestore.v2.pay.PayDetailDialogFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/search", RouterConfig(name = "drarotia://launcher/search",clazzName = "com.drarotia.launcher.main.themestore.v2.search.SearchFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/search/result", RouterConfig(name = "drarotia://launcher/search/result",clazzName = "com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/store/setting", RouterConfig(name = "drarotia://launcher/theme/store/setting",clazzName = "com.drarotia.launcher.main.themestore.v2.setting.ThemeStoreSettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/apply", RouterConfig(name = "drarotia://launcher/wallpaper/apply",clazzName = "com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/edit", RouterConfig(name = "drarotia://launcher/wallpaper/edit",clazzName = "com.drarotia.launcher.main.themestore.v2.wallpaper.edit.WallpaperEditFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/preview/v2", RouterConfig(name = "drarotia://launcher/wallpaper/preview/v2",clazzName = "com.drarotia.launcher.main.themestore.v2.wallpaper.preview.WallpaperPreviewFragment",orientation = -1))
        // upgrade and upgrade1 are two unrelated exact keys that map to two different classes,
        // UpgradeFragment and UpgradeFragment1. No key is formed by adding a number to another
        // key.
        routerConfigs.put("drarotia://launcher/upgrade", RouterConfig(name = "drarotia://launcher/upgrade",clazzName = "com.drarotia.launcher.main.upgrade.UpgradeFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/upgrade1", RouterConfig(name = "drarotia://launcher/upgrade1",clazzName = "com.drarotia.launcher.main.upgrade.UpgradeFragment1",orientation = -1))
        // wallpaper/detail and wallpaper/preview map to classes under main.wallpaper, while their
        // /v2 paths map to classes of the same simple names under main.themestore.v2. Moving or
        // renaming a class under one package leaves the route to its namesake unchanged, and vice
        // versa.
        routerConfigs.put("drarotia://launcher/wallpaper/detail", RouterConfig(name = "drarotia://launcher/wallpaper/detail",clazzName = "com.drarotia.launcher.main.wallpaper.WallpaperDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/filter", RouterConfig(name = "drarotia://launcher/wallpaper/filter",clazzName = "com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/loop/set", RouterConfig(name = "drarotia://launcher/wallpaper/loop/set",clazzName = "com.drarotia.launcher.main.wallpaper.WallpaperLoopSetFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/upload", RouterConfig(name = "drarotia://launcher/wallpaper/upload",clazzName = "com.drarotia.launcher.main.wallpaper.WallpaperUploadFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/wallpaper/preview", RouterConfig(name = "drarotia://launcher/wallpaper/preview",clazzName = "com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/url", RouterConfig(name = "drarotia://launcher/url",clazzName = "com.drarotia.launcher.main.webview.WebViewFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/ai/command/guide", RouterConfig(name = "drarotia://launcher/ai/command/guide",clazzName = "com.drarotia.launcher.oneplusx.AICommandFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/plugin/app/select", RouterConfig(name = "drarotia://launcher/plugin/app/select",clazzName = "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/theme/u_tab_pro", RouterConfig(name = "drarotia://launcher/theme/u_tab_pro",clazzName = "com.drarotia.launcher.u_tab_pro.UTabProFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/u_tab_pro/plugin/center", RouterConfig(name = "drarotia://launcher/u_tab_pro/plugin/center",clazzName = "com.drarotia.launcher.u_tab_pro.UTabPlayPluginCenterFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/download/network/disk/file", RouterConfig(name = "drarotia://launcher/download/network/disk/file",clazzName = "com.drarotia.launcher.u_tab_pro.widget.disk.DownloadNetworkDiskFileFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/hot/music/collection", RouterConfig(name = "drarotia://launcher/hot/music/collection",clazzName = "com.drarotia.launcher.u_tab_pro.widget.disk.HotMusicCollectionFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/theme/music/wallpaper", RouterConfig(name = "drarotia://launcher/theme/music/wallpaper",clazzName = "com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment",orientation = 0))
        // This path differs from theme/u_tab_pro only by its trailing 2, yet it resolves to a
        // different class, and it uses orientation -1 where that entry uses 0.
        routerConfigs.put("drarotia://launcher/theme/u_tab_pro2", RouterConfig(name = "drarotia://launcher/theme/u_tab_pro2",clazzName = "com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment",orientation = -1))
        // The play_let and visualize entries name classes outside com.drarotia.launcher.main, in
        // packages such as home, detail, pay and config. The detail package holds both
        // PlayLetPlayFragment and VisualizeDetailFragment, so the short package does not tell the
        // feature.
        routerConfigs.put("drarotia://launcher/play_let/entry", RouterConfig(name = "drarotia://launcher/play_let/entry",clazzName = "com.drarotia.launcher.PlayLetEntryFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/play_let/preload", RouterConfig(name = "drarotia://launcher/play_let/preload",clazzName = "com.drarotia.launcher.home.PlayLetPreloadFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/play_let/home", RouterConfig(name = "drarotia://launcher/play_let/home",clazzName = "com.drarotia.launcher.home.PlayLetHomeFragment",orientation = 0))
        // play_let/search is the only play_let entry with orientation -1; every other play_let
        // path here, including the vip pay dialog, uses 0.
        routerConfigs.put("drarotia://launcher/play_let/search", RouterConfig(name = "drarotia://launcher/play_let/search",clazzName = "com.drarotia.launcher.search.PlayLetSearchFragment",orientation = -1))
        // The path segment is detail, but the class is PlayLetPlayFragment, so tracing this route
        // by class name will not find the word detail.
        routerConfigs.put("drarotia://launcher/play_let/detail", RouterConfig(name = "drarotia://launcher/play_let/detail",clazzName = "com.drarotia.launcher.detail.PlayLetPlayFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/play_let/recommend/more", RouterConfig(name = "drarotia://launcher/play_let/recommend/more",clazzName = "com.drarotia.launcher.theater.TheaterRecommendMoreFragment",orientation = 0))
        routerConfigs.put("drarotia://launcher/play_let/vip/pay", RouterConfig(name = "drarotia://launcher/play_let/vip/pay",clazzName = "com.drarotia.launcher.pay.PlayLetPayVipDialogFragment",orientation = 0))
        // Every visualize entry, from config down to order/record, uses orientation -1, unlike
        // most of the play_let entries above. VisualizeConfigDialogFragment and
        // VisualizeSettingFragment share the config package.
        routerConfigs.put("drarotia://launcher/visualize/config", RouterConfig(name = "drarotia://launcher/visualize/config",clazzName = "com.drarotia.launcher.config.VisualizeConfigDialogFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/visualize/store", RouterConfig(name = "drarotia://launcher/visualize/store",clazzName = "com.drarotia.launcher.store.VisualizeStoreFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/visualize/detail", RouterConfig(name = "drarotia://launcher/visualize/detail",clazzName = "com.drarotia.launcher.detail.VisualizeDetailFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/visualize/setting", RouterConfig(name = "drarotia://launcher/visualize/setting",clazzName = "com.drarotia.launcher.config.VisualizeSettingFragment",orientation = -1))
        routerConfigs.put("drarotia://launcher/visualize/pay", RouterConfig(name = "drarotia://launcher/visualize/pay",clazzName = "com.drarotia.launcher.pay.VisualizePayDialogFragment",orientation = -1))
        // This is the last built-in entry. Until other code writes to routerConfigs, the map holds
        // exactly the entries put in this block.
        routerConfigs.put("drarotia://launcher/visualize/order/record", RouterConfig(name = "drarotia://launcher/visualize/order/record",clazzName = "com.drarotia.launcher.pay.VisualizeOrderRecordFragment",orientation = -1))
    }

    @JvmStatic
    fun getRouterConfig(path: String):RouterConfig? {
        return routerConfigs.get(path)
    }
}
