/*
 * Shows the launcher settings screen, and its companion object shows a one-time prompt that
 * switches the app's splash components and sends the user to the system home settings. checkShow
 * shows the prompt only when a stored preference and a process-wide flag allow it. Both dialog
 * buttons store that preference, post EventReCheck and clear awaitingLauncherSetting. The fragment
 * binds its views in initViews, then reflects LiveData from the news, floating map and map-source
 * services onto paired on/off buttons. Click handlers write back to those services or to
 * preferences.
 */
package com.drarotia.launcher.main.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventReCheck
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLauncherSettingBinding
import com.drarotia.launcher.main.utils.isAppInstalled
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import org.greenrobot.eventbus.EventBus

/**
 * 桌面设置页面
 */
class LauncherSettingFragment : BaseFragment() {

    /**
     * Companion members are static, so their flags are shared by every fragment instance and by
     * every caller of checkShow.
     */
    companion object {
        /**
         * 设置桌面弹窗是否已展示且尚未处理
         */
        var awaitingLauncherSetting = false

        /**
         * Set to true when checkShow first passes its check, and nothing in this file resets it,
         * so the dialog shows at most once per process.
         */
        private var dialogShowing = false

        /**
         * 若尚未提示过设置桌面，则展示设置弹窗
         *
         * @return true: 本次展示了弹窗；false: 已提示过或本次运行已检查过
         */
        fun checkShow(context: AppCompatActivity): Boolean {
            // Returns false if an earlier confirm or cancel stored the preference, or if this
            // process has already shown the dialog.
            if (SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show", false) || dialogShowing) {
                return false
            }
            // Both flags are set before the dialog appears, so a second call while it is open
            // returns false.
            dialogShowing = true
            awaitingLauncherSetting = true
            CommonDialog.show(CommonDialog(context)) {
                title = context.getString(R.string.sf_setting_launcher_dialog_title)
                content = context.getString(R.string.sf_setting_launcher_dialog_content)
                confirmText = context.getString(R.string.confirm)
                cancelText = context.getString(R.string.cancel)
                // The third argument true makes SPUtils write with commit instead of apply, so the
                // flag is saved before the component changes below.
                confirmCallback = {
                    SPUtils.getInstance().put("key_launcher_setting_dialog_show", true, true)
                    //禁用 SplashEntryActivity，启用 SplashActivity
                    with(context.packageManager) {
                        // Component names are given as strings, so a renamed or missing class is
                        // only detected at run time when this call runs.
                        setComponentEnabledSetting(
                            ComponentName(
                                context,
                                "com.drarotia.launcher.splash.SplashEntryActivity"
                            ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                        )
                        // DONT_KILL_APP keeps the process running while the splash activity is
                        // turned on.
                        setComponentEnabledSetting(
                            ComponentName(
                                context,
                                "com.drarotia.launcher.splash.SplashActivity"
                            ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                        )
                    }
                    jumpHomeSettingOrDetails(context)
                    EventBus.getDefault().post(EventReCheck())
                    awaitingLauncherSetting = false
                }
                // Cancel stores the same flag, so the prompt is not shown in later runs either,
                // but it leaves both splash components unchanged.
                cancelCallback = {
                    SPUtils.getInstance().put("key_launcher_setting_dialog_show", true)
                    EventBus.getDefault().post(EventReCheck())
                    awaitingLauncherSetting = false
                }
            }
            // True means only that the dialog was shown: the user's choice arrives later through
            // the callbacks above.
            return true
        }

        /**
         * Called by the set-launcher button. It picks between the framework home chooser and the
         * settings fallback.
         */
        private fun checkJump(context: Context) {
            // If neither package is installed, this uses the same settings path as the dialog's
            // confirm button.
            if (!"com.byd.providers.carsettings".isAppInstalled() && !"com.byd.airconditioning".isAppInstalled()) {
                jumpHomeSettingOrDetails(context)
                return
            }
            //存在这些车机应用时，调起系统的主屏幕选择器
            val intent = Intent(Intent.ACTION_MAIN)
            // Targets the framework's resolver activity directly, and the HOME_ONLY category
            // limits the chooser to home apps.
            intent.component = ComponentName("android", "com.android.internal.app.ResolverActivity")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addCategory("android.intent.category.HOME_ONLY")
            context.startActivity(intent)
        }

        /**
         * Tries the system Home settings screen first. If that throws, it opens this app's details
         * page. A second failure is only logged, so no exception leaves this method.
         */
        fun jumpHomeSettingOrDetails(context: Context) {
            runCatching {
                ActivityUtils.startActivity(Intent(Settings.ACTION_HOME_SETTINGS).apply {
                    // NEW_TASK lets the start succeed even when the context used is not an
                    // activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }.onFailure { e ->
                e.printStackTrace()
                runCatching {
                    ActivityUtils.startActivity(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName)
                    )
                }.onFailure { detailsError ->
                    detailsError.printStackTrace()
                }
            }
        }
    }

    /**
     * Assigned in initViews, which must run before any observer or click listener reads it.
     */
    private lateinit var binding: LayoutFragmentLauncherSettingBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_launcher_setting

    override fun initViews() {
        binding = LayoutFragmentLauncherSettingBinding.bind(rootView)
        // Observers are registered before the listeners. LiveData delivers its current value to a
        // new observer, so the buttons show the service state right away.
        observeEvent()
        clickEvent()
        updateWallpaperAlbumState()
    }

    private fun observeEvent() {
        InfoNewsService.getInstance().autoPlayStateData.observe(viewLifecycleOwner) { autoPlay ->
            with(binding) {
                // Both buttons are cleared before one is selected, so exactly one of the pair is
                // ever selected.
                infoNewsOn.isSelected = false
                infoNewsOff.isSelected = false
                if (autoPlay) {
                    infoNewsOn.isSelected = true
                } else {
                    infoNewsOff.isSelected = true
                }
            }
        }
        FloatAmapController.getInstance().modeLiveDataView.observe(viewLifecycleOwner) { mode ->
            with(binding) {
                mapPipOn.isSelected = false
                mapPipOff.isSelected = false
                // Mode 2 selects the on button and any other value selects off. The click handlers
                // below set only 2 or 1.
                if (mode == 2) {
                    mapPipOn.isSelected = true
                } else {
                    mapPipOff.isSelected = true
                }
            }
        }

        PipMapManager.getInstance().source.observe(viewLifecycleOwner) { pkg ->
            with(binding) {
                // A null or blank package hides the icon, name and package views. For example,
                // "x.y" shows x.y's icon, its app name and "(x.y)".
                if (!pkg.isNullOrBlank()) {
                    mapPipIcon.setImageDrawable(AppUtils.getAppIcon(pkg))
                    mapPipTitle.text = AppUtils.getAppName(pkg)
                    mapPipPkg.text = "($pkg)"
                    mapPipIcon.visible()
                    mapPipTitle.visible()
                    mapPipPkg.visible()
                } else {
                    mapPipIcon.gone()
                    mapPipTitle.gone()
                    mapPipPkg.gone()
                }
            }
        }
    }

    private fun clickEvent() {
        binding.apply {
            tvSetLauncher.setOnClickListener {
                // Uses the companion's checkJump with the clicked view's context.
                checkJump(it.context)
            }
            infoNewsOn.setOnClickListener {
                InfoNewsService.getInstance().setAutoPlay(true)
                // Turning the feature on also calls attach, while turning it off only stores the
                // setting.
                InfoNewsService.getInstance().attach()
            }
            infoNewsOff.setOnClickListener {
                InfoNewsService.getInstance().setAutoPlay(false)
            }
            copyCmd.setOnClickListener {
                // Copies the string resource to the clipboard under the label "adb cmd", then
                // confirms this with a long toast.
                ClipboardUtils.copyText(
                    "adb cmd",
                    getString(R.string.sf_settings_info_stealth_tip_value)
                )
                ToastUtils.showLong("命令已复制到剪切板")
            }
            toSetting.setOnClickListener {
                try {
                    // If the developer settings screen cannot be opened, the exception is only
                    // logged.
                    requireActivity().startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            toNotificationSetting.setOnClickListener {
                try {
                    ActivityUtils.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mapPipToSetting.setOnClickListener {
                // Opens the overlay-permission request with no callback, so no view on this screen
                // is refreshed afterward.
                PermissionUtils.requestDrawOverlays(null)
            }
            mapPipOn.setOnClickListener {
                // The UI is not changed here. The buttons update when the controller's mode
                // LiveData reports the new value.
                FloatAmapController.getInstance().setupMode(2, sendEvent = true)
            }
            mapPipOff.setOnClickListener {
                FloatAmapController.getInstance().setupMode(1, sendEvent = true)
            }

            wallpaperAlbumOn.setOnClickListener {
                // This key has no LiveData, so each click writes the value and then redraws the
                // buttons by reading it back.
                SPUtils.getInstance().put("key_wallpaper_album", true)
                updateWallpaperAlbumState()
            }
            wallpaperAlbumOff.setOnClickListener {
                SPUtils.getInstance().put("key_wallpaper_album", false)
                updateWallpaperAlbumState()
            }
        }
    }

    /**
     * 未安装则打开应用详情页，否则直接启动应用
     */
    private fun handleApp(context: Context, packageName: String) {
        if (!packageName.isAppInstalled()) {
            val url = Uri.parse("drarotia://launcher/app").buildUpon()
                .appendQueryParameter("package_name", packageName)
                .toString()
            context.navigationV2(url)
            return
        }
        runCatching {
            context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    private fun updateWallpaperAlbumState() {
        // A missing key reads as false, so the off button is selected until the user changes it.
        val showWallpaperAlbum = SPUtils.getInstance().getBoolean("key_wallpaper_album")

        with(binding) {
            wallpaperAlbumOn.isSelected = false
            wallpaperAlbumOff.isSelected = false
            if (showWallpaperAlbum) {
                wallpaperAlbumOn.isSelected = true
            } else {
                wallpaperAlbumOff.isSelected = true
            }
        }
    }

}
