/*
 * Runs the launcher's startup sequence from an activity. Until the privacy agreement is accepted,
 * it only opens the privacy page. After that, it handles notification-listener setup, the float
 * ball's permission check, the launch-settings gate and a one-time location request. Two
 * SharedPreferences flags mark first runs, and each flag is cleared before its prompt so the
 * prompt appears once. key_privacy_show is written by PrivacyFragment's accept button, which then
 * posts EventReCheck.
 */
package com.drarotia.launcher.main.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.log.PermissionStateLogger
import com.drarotia.launcher.main.privacy.PrivacyFragment
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.utils.NotificationUtil
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool
import org.greenrobot.eventbus.EventBus

object StartupManager {

    /**
     * Expects to be called on each startup; every branch reads its persisted flags again, so
     * calling it repeatedly is harmless.
     */
    fun runStartupChecks(context: AppCompatActivity) {
        // Defaults to false, so a fresh install always takes the privacy branch at the bottom.
        if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
            val isShow = FloatBallService.getInstance().isUiShow()
            val sp = SPUtils.getInstance()
            // First run only: the flag is cleared before any settings screen opens. The media
            // controller service is not started on this path.
            if (sp.getBoolean(MusicManager.FIRST_REQUEST_NOTIFICATION_KEY, true)) {
                SPUtils.getInstance().put(MusicManager.FIRST_REQUEST_NOTIFICATION_KEY, false)
                // Sends the user straight to the system screen for notification-listener access,
                // but only when access is missing.
                if (!Utils.isNotificationListenerEnabled(context)) {
                    Utils.openNotificationListenerSettings(context)
                }
                // isShow is read once before either branch. The boolean passed to
                // checkPermissionBeforeShow is true on the first run and false afterwards.
                if (isShow) {
                    FloatBallService.getInstance().checkPermissionBeforeShow(true)
                }
                if (!NotificationUtils.areNotificationsEnabled()) {
                    NotificationUtil.showNotificationGuide(context)
                }
            } else {
                // On later runs, this starts the service, which itself returns early without
                // listener access.
                startMediaControllerService(context)
                if (isShow) {
                    FloatBallService.getInstance().checkPermissionBeforeShow(false)
                }
            }

            // When checkShow returns true, startup stops here. PermissionEvent stays false, no
            // EventPermissionCanRequest is posted, and the location request waits for a later
            // call.
            if (LauncherSettingFragment.checkShow(context)) {
                return
            }
            
            // 发送事件通知可以请求权限了
            PermissionEvent.canRequestPermission = true
            // Subscribers that missed this post can read PermissionEvent.canRequestPermission
            // instead.
            EventBus.getDefault().post(EventPermissionCanRequest())
            // 记录权限状态变化
            PermissionStateLogger.logChanges(App.getInstance(), "startup_manager")

            // The flag is cleared before requesting, so a denial is never asked again by this
            // method.
            if (SPUtils.getInstance().getBoolean("KEY_IS_FIRST_REQUEST_PERMISSION", true)) {
                SPUtils.getInstance().put("KEY_IS_FIRST_REQUEST_PERMISSION", false)
                PermissionUtils.permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Weather is refreshed only after location is granted.
                        WeatherTool.checkWeather(true)
                    }

                    override fun onDenied() {
                    }
                }).request()
            }
        } else {
            // PrivacyFragment resets privacyShowing in onDestroy. Until then, repeated calls do
            // not open a second privacy page.
            if (!PrivacyFragment.privacyShowing) {
                PrivacyFragment.privacyShowing = true
                context.navigationV2("drarotia://launcher/privacy")
            }
        }
    }

    // 通知监听已开启时启动媒体控制服务
    fun startMediaControllerService(context: Context) {
        if (!Utils.isNotificationListenerEnabled(context)) {
            return
        }
        // From API 26 (O), background starts must go through startForegroundService; older
        // versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, Intent(context, MediaControllerService::class.java))
        } else {
            context.startService(Intent(context, MediaControllerService::class.java))
        }
    }
}
