/*
 * Builds a settings panel of permission rows, each a button that checks one grant and either shows
 * a toast that it is held or sends the user to the matching system screen. The layout is inflated
 * once in the init block, which wires every click handler, and each handler first drops the click
 * when isThrottled(500L) is true. On BYD devices an extra ADB group is shown whose authorization
 * button follows BydDeviceManager.connectionState. The override init() adds a resume observer that
 * may start a connection, based on a flag the open-ADB button sets.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils.SimpleCallback
import com.blankj.utilcode.util.PermissionUtils.isGranted
import com.blankj.utilcode.util.PermissionUtils.isGrantedDrawOverlays
import com.blankj.utilcode.util.PermissionUtils.requestDrawOverlays
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutSettingPermissionBinding
import com.drarotia.launcher.main.filemanager.util.PermissionUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.base.widget.BaseLifecycleView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.NotificationUtil

@SuppressLint("SetTextI18n")
class SettingPermissionLayout constructor(
    context: Context, attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    /**
     * Set by the open-ADB click to the connection state read at that moment, and read by the
     * resume observer in init(); nothing in this class clears it.
     */
    private var adbOpenPending = false

    // BaseLifecycleView resumes its lifecycle when the window turns visible (its
    // onWindowVisibilityChanged is final); init() runs on every attach, after a detach cleared the
    // observers.
    override fun init() {
        // The observer acts only on ON_RESUME and only when both conditions hold: adbOpenPending
        // true with isConnected() false calls startConnect(), and any other pair leaves the
        // connection alone.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // 检查是否有pending的ADB开启操作
                if (!BydDeviceManager.isConnected() && adbOpenPending) {
                    BydDeviceManager.startConnect()
                }
            }
        })
    }

    /**
     * Renders the ADB authorization button in one of three states; the text color is the same in
     * each, and only the authorized state uses the gray background.
     */
    private fun updateAuthorizationState(binding: LayoutSettingPermissionBinding, isEnabled: Boolean) {
        // 优先判断connecting状态，再处理已授权/未授权状态
        when {
            // isConnecting is read from the manager rather than passed in, so it wins over
            // isEnabled: connecting with isEnabled true still shows the in-progress text.
            BydDeviceManager.isConnecting -> {
                // 连接中：显示"授权中..."
                binding.adbPermissionSet.text = context.getString(R.string.authorization_in_progress)
                binding.adbPermissionSet.setTextColor(ResourcesCompat.getColor(resources, R.color.SF_Color12, null))
                binding.adbPermissionSet.setBackgroundResource(R.drawable.bg_setting_button)
            }

            isEnabled -> {
                binding.adbPermissionSet.text = context.getString(R.string.authorized)
                binding.adbPermissionSet.setBackgroundResource(R.drawable.bg_setting_gray_button)
                binding.adbPermissionSet.setTextColor(ResourcesCompat.getColor(resources, R.color.SF_Color12, null))
            }

            else -> {
                binding.adbPermissionSet.text = context.getString(R.string.authorize)
                binding.adbPermissionSet.setTextColor(ResourcesCompat.getColor(resources, R.color.SF_Color12, null))
                binding.adbPermissionSet.setBackgroundResource(R.drawable.bg_setting_button)
            }
        }
    }

    init {
        // The two-argument inflate adds the layout's views directly to this view; binding is kept
        // only as a local captured by the click lambdas and the connection observer.
        val binding = LayoutSettingPermissionBinding.inflate(LayoutInflater.from(context), this)
        binding.permissionListenSet.setOnClickListener {
            // Every handler below starts with this same guard, returning without action when
            // isThrottled(500L) is true.
            if (isThrottled(500L)) return@setOnClickListener
            Utils.openNotificationListenerSettings(context)
        }
        binding.permissionNotificationSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Enabled notifications only produce a toast; the notification settings screen opens
            // only when they are off.
            val isEnabled = NotificationUtils.areNotificationsEnabled()
            if (isEnabled) {
                ToastUtils.showLong(context.getString(R.string.notification_permission_granted))
            } else {
                NotificationUtil.openNotificationSettings(context)
            }
        }

        binding.permissionLocationSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val gpsService = SystemService.getInstance().gpsService
            try {
                // The location settings are started through gpsService.app, so nothing happens
                // when app is null; any exception from the start is printed and swallowed.
                gpsService.app?.let {
                    val listener = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(listener)
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }

        binding.permissionFloatSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // From Android M the overlay grant is checked at runtime: if it is held, a toast is
            // shown, otherwise requestDrawOverlays reports the outcome through the callback; below
            // M no check is made and a granted toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGrantedDrawOverlays()) {
                    ToastUtils.showLong(context.getString(R.string.assistive_touch_permission_granted))
                    return@setOnClickListener
                }
                requestDrawOverlays(object : SimpleCallback {
                    override fun onGranted() {
                        ToastUtils.showLong(context.getString(R.string.assistive_touch_permission_authorization_success))
                    }

                    override fun onDenied() {
                        ToastUtils.showLong(context.getString(R.string.assistive_touch_permission_authorization_denied))
                    }
                })
            } else {
                ToastUtils.showLong(context.getString(R.string.notification_permission_granted))
            }
        }
        binding.permissionStorageSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The lambda is passed as checkStorePermission's callback and shows a short
            // confirmation.
            PermissionUtils.checkStorePermission {
                ToastUtils.showShort(context.getString(R.string.read_write_permission_granted))
            }
        }
        binding.permissionAudioSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val isEnabled =
                isGranted(Manifest.permission.RECORD_AUDIO)
            if (isEnabled) {
                ToastUtils.showShort(context.getString(R.string.recording_permission_granted))
            } else {
                ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                // When recording is not granted, the app's own details page is opened through a
                // package URI so the grant can be made there; a failed start is ignored silently.
                try {
                    with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
                        data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(this)
                    }
                } catch (e: Throwable) {
                }
            }
        }
        binding.systemLauncherSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Shadows the view's context with the clicked view's context for the rest of this
            // handler.
            val context = it.context
            // 切换启动入口组件：禁用 SplashEntryActivity，启用 SplashActivity
            val packageManager = context.packageManager
            // Swaps which splash activity is the launcher entry: SplashEntryActivity is disabled
            // before SplashActivity is enabled, both without killing the process.
            packageManager.setComponentEnabledSetting(
                ComponentName(context, "com.drarotia.launcher.splash.SplashEntryActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // DONT_KILL_APP is used here too, so the app keeps running to show the home chooser.
            // Keep this call last.
            packageManager.setComponentEnabledSetting(
                ComponentName(context, "com.drarotia.launcher.splash.SplashActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            
            // With the BYD settings package present, the system ResolverActivity is opened with
            // the HOME_ONLY category so a home app can be picked; otherwise the standard home
            // settings screen is tried.
            if (Utils.hasBydSettingsPackage()){
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    component = ComponentName(
                        "android",
                        "com.android.internal.app.ResolverActivity"
                    )
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory("android.intent.category.HOME_ONLY")
                }
                context.startActivity(intent)
            } else {
                try {
                    with(Intent(Settings.ACTION_HOME_SETTINGS)) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ActivityUtils.startActivity(this)
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                    // Fallback when the home settings cannot be opened: the app's details
                    // settings, and if that also throws, the error is only printed.
                    try {
                        ActivityUtils.startActivity(
                            IntentUtils.getLaunchAppDetailsSettingsIntent(
                                context.packageName
                            )
                        )
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
            }
        }

        // The ADB group is shown and wired only on BYD devices; elsewhere its views keep their
        // layout visibility and get no handlers.
        if (BydDeviceManager.isBydDevice()) {
            binding.adbGroup.visible()
            //打开ADB
            binding.openAdb.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Records the connection state at the moment the BYD ADB tools screen is launched,
                // for the resume observer.
                adbOpenPending = BydDeviceManager.isConnected()
                try {
                    val intent = Intent().apply {
                        setClassName(
                            "com.byd.byddevelopmenttools",
                            "com.byd.byddevelopmenttools.ADBSettingsActivity"
                        )
                    }
                    // Launches the BYD development tools by explicit class name; a missing app or
                    // any other failure is swallowed.
                    context.startActivity(intent)
                } catch (e: Throwable) {
                }
            }

            // Paints the button once from the current state before any connectionState update
            // arrives.
            updateAuthorizationState(binding, BydDeviceManager.isConnected())

            binding.adbPermissionSet.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Navigates to the authorization route only when idle; while connecting or
                // connected, a tap does nothing.
                if (!BydDeviceManager.isConnecting && !BydDeviceManager.isConnected()) {
                    // 未连接且不在连接中才跳转授权页
                    navigationV2(it, "drarotia://launcher/byd/adb/authorization")
                }
            }

            // Observed with this view as lifecycle owner, so every new connection value re-renders
            // the button.
            BydDeviceManager.connectionState.observe(this) { isEnabled ->
                updateAuthorizationState(binding, isEnabled)
            }
        }
    }
}
