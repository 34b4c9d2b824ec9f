/*
 * Supplies Fragment instances to an AndroidX FragmentManager by class name. FragmentManager calls
 * instantiate when it rebuilds fragments from saved state or creates one from a class name. The
 * method compares the requested fully qualified name against a fixed table of string literals and
 * calls the matching no-argument constructor directly. Any name not in the table goes to the base
 * FragmentFactory, which loads the class through the given ClassLoader and constructs it by
 * reflection. The factory holds no state, so every call returns a fresh instance and one factory
 * can serve several managers.
 */
package com.drarotia.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment
import com.drarotia.launcher.byd.BydAdbAuthorizationFragment
import com.drarotia.launcher.config.VisualizeConfigDialogFragment
import com.drarotia.launcher.config.VisualizeSettingFragment
import com.drarotia.launcher.detail.PlayLetPlayFragment
import com.drarotia.launcher.detail.VisualizeDetailFragment
import com.drarotia.launcher.home.PlayLetHomeFragment
import com.drarotia.launcher.home.PlayLetPreloadFragment
import com.drarotia.launcher.live2d.Live2dStoreFragment
import com.drarotia.launcher.live2d.order.Live2dOrderFragment
import com.drarotia.launcher.live2d.pay.Live2dPayDialogFragment
import com.drarotia.launcher.live2d.theme.Live2dThemeFragment
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment
import com.drarotia.launcher.main.about.AboutFragment
import com.drarotia.launcher.main.ai.AiRoomFragment
import com.drarotia.launcher.main.app.AppLocalFragment
import com.drarotia.launcher.main.app.custom.AppCustomEditFragment
import com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment
import com.drarotia.launcher.main.app.custom.theme2.Theme2AppCustomEditFragment
import com.drarotia.launcher.main.app.system.LocalAppFolderFragment
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.main.appdetail.item.info.AppDetailPicPreviewDialog
import com.drarotia.launcher.main.applight.appstore.LightAppStoreAddFragment
import com.drarotia.launcher.main.applight.appstore.LightAppStoreContainerFragment
import com.drarotia.launcher.main.applight.appstore.event.LightAppStoreEventFragment
import com.drarotia.launcher.main.appmanager.AppManagerFragment
import com.drarotia.launcher.main.appstore.AppStoreContainerFragment
import com.drarotia.launcher.main.appstore.port.AppSearchFragment
import com.drarotia.launcher.main.appstore.port.VoiceSearchFragment
import com.drarotia.launcher.main.backup.backup.BackupFragment
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment
import com.drarotia.launcher.main.carservice.CarServiceFragment
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment
import com.drarotia.launcher.main.home.carplay.CarPlayPluginCenterFragment
import com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment
import com.drarotia.launcher.main.home.plugins1.folder.PluginAppFolderFragment
import com.drarotia.launcher.main.inbox.InboxFragment
import com.drarotia.launcher.main.inbox.content.InboxContentFragment
import com.drarotia.launcher.main.lockscreen.LockScreenFakeFragment
import com.drarotia.launcher.main.login.LoginFragment
import com.drarotia.launcher.main.login.ReportIdFragment
import com.drarotia.launcher.main.login.UserEditFragment
import com.drarotia.launcher.main.privacy.PrivacyFragment
import com.drarotia.launcher.main.radio.ui.RadioFragment
import com.drarotia.launcher.main.rubbish.RubbishClearFragment
import com.drarotia.launcher.main.settings.LaboratoryFragment
import com.drarotia.launcher.main.settings.SettingFragment
import com.drarotia.launcher.main.settings.StartPlanAppSelectFragment
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.settings.launcher.SettingStartFragment
import com.drarotia.launcher.main.themestore.LockScreenPreviewFragment
import com.drarotia.launcher.main.themestore.TopicWallpaperFragment
import com.drarotia.launcher.main.themestore.report.ReportFragment
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment
import com.drarotia.launcher.main.themestore.theme.TopicThemeFragment
import com.drarotia.launcher.main.themestore.user.DesignerProfileFragment
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialFragment
import com.drarotia.launcher.main.themestore.v2.mine.MineFavoriteFragment
import com.drarotia.launcher.main.themestore.v2.pay.PayDetailDialogFragment
import com.drarotia.launcher.main.themestore.v2.search.SearchFragment
import com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment
import com.drarotia.launcher.main.themestore.v2.setting.ThemeStoreSettingFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.edit.WallpaperEditFragment
import com.drarotia.launcher.main.upgrade.UpgradeFragment
import com.drarotia.launcher.main.upgrade.UpgradeFragment1
import com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment
import com.drarotia.launcher.main.wallpaper.WallpaperLoopSetFragment
import com.drarotia.launcher.main.wallpaper.WallpaperUploadFragment
import com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment
import com.drarotia.launcher.main.webview.WebViewFragment
import com.drarotia.launcher.oneplusx.AICommandFragment
import com.drarotia.launcher.pay.PlayLetPayVipDialogFragment
import com.drarotia.launcher.pay.VisualizeOrderRecordFragment
import com.drarotia.launcher.pay.VisualizePayDialogFragment
import com.drarotia.launcher.search.PlayLetSearchFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment
import com.drarotia.launcher.store.VisualizeStoreFragment
import com.drarotia.launcher.theater.TheaterRecommendMoreFragment
import com.drarotia.launcher.u_tab_pro.UTabPlayPluginCenterFragment
import com.drarotia.launcher.u_tab_pro.UTabProFragment
import com.drarotia.launcher.u_tab_pro.widget.disk.DownloadNetworkDiskFileFragment
import com.drarotia.launcher.u_tab_pro.widget.disk.HotMusicCollectionFragment
import com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment
import com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment

/**
 * The factory affects only FragmentManagers whose fragmentFactory is set to an instance of it. For
 * fragments restored from saved state, that assignment must happen before the host restores its
 * state; otherwise the default factory builds them instead.
 */
class HostFragmentFactory : FragmentFactory() {

    /**
     * Receives the fully qualified class name recorded for the fragment. Every matched branch
     * ignores classLoader and calls a no-argument constructor. No arguments are passed here
     * because FragmentManager attaches the saved or supplied argument Bundle to the returned
     * instance afterwards. Each literal must therefore equal the exact name of the class its
     * branch constructs; returning a different type would make FragmentManager restore state into
     * the wrong fragment class.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching is exact String equality on the whole name. For example,
        // "com.drarotia.launcher.main.upgrade.UpgradeFragment1" selects UpgradeFragment1 and never
        // UpgradeFragment, and the same simple name in another package falls to else. Where two
        // classes share a simple name, such as ThemeDetailFragment in themestore.theme and
        // themestore.v2.detail, the import covers one and the other branch spells out its
        // constructor in full. If a class moves without its literal changing, the branch stops
        // matching and super.instantiate takes over. That path needs a public no-argument
        // constructor and throws Fragment.InstantiationException when the class cannot be loaded
        // or built.
        return when(className) {
            "com.drarotia.launcher.PlayLetEntryFragment" -> PlayLetEntryFragment()
            "com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment" -> AlipayAuthorizationDialogFragment()
            "com.drarotia.launcher.byd.BydAdbAuthorizationFragment" -> BydAdbAuthorizationFragment()
            "com.drarotia.launcher.config.VisualizeConfigDialogFragment" -> VisualizeConfigDialogFragment()
            "com.drarotia.launcher.config.VisualizeSettingFragment" -> VisualizeSettingFragment()
            "com.drarotia.launcher.detail.PlayLetPlayFragment" -> PlayLetPlayFragment()
            "com.drarotia.launcher.detail.VisualizeDetailFragment" -> VisualizeDetailFragment()
            "com.drarotia.launcher.home.PlayLetHomeFragment" -> PlayLetHomeFragment()
            "com.drarotia.launcher.home.PlayLetPreloadFragment" -> PlayLetPreloadFragment()
            "com.drarotia.launcher.live2d.Live2dStoreFragment" -> Live2dStoreFragment()
            "com.drarotia.launcher.live2d.order.Live2dOrderFragment" -> Live2dOrderFragment()
            "com.drarotia.launcher.live2d.pay.Live2dPayDialogFragment" -> Live2dPayDialogFragment()
            "com.drarotia.launcher.live2d.theme.Live2dThemeFragment" -> Live2dThemeFragment()
            "com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment" -> Live2dTheme2Fragment()
            "com.drarotia.launcher.main.about.AboutFragment" -> AboutFragment()
            "com.drarotia.launcher.main.ai.AiRoomFragment" -> AiRoomFragment()
            "com.drarotia.launcher.main.app.AppLocalFragment" -> AppLocalFragment()
            "com.drarotia.launcher.main.app.custom.AppCustomEditFragment" -> AppCustomEditFragment()
            "com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment" -> Theme1AppCustomEditFragment()
            "com.drarotia.launcher.main.app.custom.theme2.Theme2AppCustomEditFragment" -> Theme2AppCustomEditFragment()
            "com.drarotia.launcher.main.app.system.LocalAppFolderFragment" -> LocalAppFolderFragment()
            "com.drarotia.launcher.main.appdetail.AppDetailFragment" -> AppDetailFragment()
            "com.drarotia.launcher.main.appdetail.item.info.AppDetailPicPreviewDialog" -> AppDetailPicPreviewDialog()
            "com.drarotia.launcher.main.applight.appstore.LightAppStoreAddFragment" -> LightAppStoreAddFragment()
            "com.drarotia.launcher.main.applight.appstore.LightAppStoreContainerFragment" -> LightAppStoreContainerFragment()
            "com.drarotia.launcher.main.applight.appstore.event.LightAppStoreEventFragment" -> LightAppStoreEventFragment()
            "com.drarotia.launcher.main.appmanager.AppManagerFragment" -> AppManagerFragment()
            "com.drarotia.launcher.main.appstore.AppStoreContainerFragment" -> AppStoreContainerFragment()
            "com.drarotia.launcher.main.appstore.port.AppSearchFragment" -> AppSearchFragment()
            "com.drarotia.launcher.main.appstore.port.VoiceSearchFragment" -> VoiceSearchFragment()
            "com.drarotia.launcher.main.backup.backup.BackupFragment" -> BackupFragment()
            "com.drarotia.launcher.main.backup.restore.BackupRestoreFragment" -> BackupRestoreFragment()
            "com.drarotia.launcher.main.carservice.CarServiceFragment" -> CarServiceFragment()
            "com.drarotia.launcher.main.filemanager.FileManagerListAct" -> FileManagerListAct()
            "com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment" -> ImageWatcherFragment()
            "com.drarotia.launcher.main.home.carplay.CarPlayPluginCenterFragment" -> CarPlayPluginCenterFragment()
            "com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment" -> WeTapPluginCenterFragment()
            "com.drarotia.launcher.main.home.plugins1.folder.PluginAppFolderFragment" -> PluginAppFolderFragment()
            "com.drarotia.launcher.main.inbox.InboxFragment" -> InboxFragment()
            "com.drarotia.launcher.main.inbox.content.InboxContentFragment" -> InboxContentFragment()
            "com.drarotia.launcher.main.lockscreen.LockScreenFakeFragment" -> LockScreenFakeFragment()
            "com.drarotia.launcher.main.login.LoginFragment" -> LoginFragment()
            "com.drarotia.launcher.main.login.ReportIdFragment" -> ReportIdFragment()
            "com.drarotia.launcher.main.login.UserEditFragment" -> UserEditFragment()
            "com.drarotia.launcher.main.privacy.PrivacyFragment" -> PrivacyFragment()
            "com.drarotia.launcher.main.radio.ui.RadioFragment" -> RadioFragment()
            "com.drarotia.launcher.main.rubbish.RubbishClearFragment" -> RubbishClearFragment()
            "com.drarotia.launcher.main.settings.LaboratoryFragment" -> LaboratoryFragment()
            "com.drarotia.launcher.main.settings.SettingFragment" -> SettingFragment()
            "com.drarotia.launcher.main.settings.StartPlanAppSelectFragment" -> StartPlanAppSelectFragment()
            "com.drarotia.launcher.main.settings.launcher.DeskSettingFragment" -> DeskSettingFragment()
            "com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment" -> LauncherSettingFragment()
            "com.drarotia.launcher.main.settings.launcher.SettingStartFragment" -> SettingStartFragment()
            "com.drarotia.launcher.main.settings.theme.ThemeSettingFragment" -> com.drarotia.launcher.main.settings.theme.ThemeSettingFragment()
            "com.drarotia.launcher.main.themestore.LockScreenPreviewFragment" -> LockScreenPreviewFragment()
            "com.drarotia.launcher.main.themestore.TopicWallpaperFragment" -> TopicWallpaperFragment()
            "com.drarotia.launcher.main.themestore.report.ReportFragment" -> ReportFragment()
            "com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment" -> ThemeDetailFragment()
            "com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment" -> ThemeOrderFragment()
            "com.drarotia.launcher.main.themestore.theme.TopicThemeFragment" -> TopicThemeFragment()
            "com.drarotia.launcher.main.themestore.user.DesignerProfileFragment" -> DesignerProfileFragment()
            "com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2" -> ThemeStoreFragmentV2()
            "com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailFragment" -> com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailFragment()
            "com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment" -> WallpaperDetailFragment()
            "com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialFragment" -> InstallEssentialFragment()
            "com.drarotia.launcher.main.themestore.v2.mine.MineFavoriteFragment" -> MineFavoriteFragment()
            "com.drarotia.launcher.main.themestore.v2.pay.PayDetailDialogFragment" -> PayDetailDialogFragment()
            "com.drarotia.launcher.main.themestore.v2.search.SearchFragment" -> SearchFragment()
            "com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment" -> SearchResultFragment()
            "com.drarotia.launcher.main.themestore.v2.setting.ThemeStoreSettingFragment" -> ThemeStoreSettingFragment()
            "com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment" -> WallpaperApplyFragment()
            "com.drarotia.launcher.main.themestore.v2.wallpaper.edit.WallpaperEditFragment" -> WallpaperEditFragment()
            "com.drarotia.launcher.main.themestore.v2.wallpaper.preview.WallpaperPreviewFragment" -> com.drarotia.launcher.main.themestore.v2.wallpaper.preview.WallpaperPreviewFragment()
            "com.drarotia.launcher.main.upgrade.UpgradeFragment" -> UpgradeFragment()
            "com.drarotia.launcher.main.upgrade.UpgradeFragment1" -> UpgradeFragment1()
            "com.drarotia.launcher.main.wallpaper.WallpaperDetailFragment" -> com.drarotia.launcher.main.wallpaper.WallpaperDetailFragment()
            "com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment" -> WallpaperFilterFragment()
            "com.drarotia.launcher.main.wallpaper.WallpaperLoopSetFragment" -> WallpaperLoopSetFragment()
            "com.drarotia.launcher.main.wallpaper.WallpaperUploadFragment" -> WallpaperUploadFragment()
            "com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment" -> WallpaperPreviewFragment()
            "com.drarotia.launcher.main.webview.WebViewFragment" -> WebViewFragment()
            "com.drarotia.launcher.oneplusx.AICommandFragment" -> AICommandFragment()
            "com.drarotia.launcher.pay.PlayLetPayVipDialogFragment" -> PlayLetPayVipDialogFragment()
            "com.drarotia.launcher.pay.VisualizeOrderRecordFragment" -> VisualizeOrderRecordFragment()
            "com.drarotia.launcher.pay.VisualizePayDialogFragment" -> VisualizePayDialogFragment()
            "com.drarotia.launcher.search.PlayLetSearchFragment" -> PlayLetSearchFragment()
            "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment" -> PluginAppSelectFragment()
            "com.drarotia.launcher.store.VisualizeStoreFragment" -> VisualizeStoreFragment()
            "com.drarotia.launcher.theater.TheaterRecommendMoreFragment" -> TheaterRecommendMoreFragment()
            "com.drarotia.launcher.u_tab_pro.UTabPlayPluginCenterFragment" -> UTabPlayPluginCenterFragment()
            "com.drarotia.launcher.u_tab_pro.UTabProFragment" -> UTabProFragment()
            "com.drarotia.launcher.u_tab_pro.widget.disk.DownloadNetworkDiskFileFragment" -> DownloadNetworkDiskFileFragment()
            "com.drarotia.launcher.u_tab_pro.widget.disk.HotMusicCollectionFragment" -> HotMusicCollectionFragment()
            "com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment" -> ThemeMusicReplaceWallpaperFragment()
            "com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment" -> UTabPro2Fragment()
            else -> super.instantiate(classLoader, className)
        }
    }

}
