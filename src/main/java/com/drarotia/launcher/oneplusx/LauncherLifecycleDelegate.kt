/*
 * Runs launcher setup and teardown for a host FragmentActivity by observing its lifecycle.
 * onCreate registers the activity with EventBus, builds the lock screen window and may start
 * device authorization or reconnection; onDestroy undoes the registration and the window.
 * onPostCreateInit trims the activity stack after a short delay and then calls initAliPayLogic,
 * which, for two fragment names only, turns server commands into weather popups, schedules a
 * once-a-day weather request and polls authorization state. The jobs it starts are kept in fields
 * so that onPause can cancel them, and resolveRouterTarget reads routing data from an Intent for
 * its caller.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.media3.extractor.ogg.SwitchableCallback
import com.blankj.utilcode.util.SPUtils
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.sf.base.Ai
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.alipay.AliPayAuthorizationViewModel
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.login.vip.MaturityHelper
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.u_tab_pro.tools.UTabTools
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudManager
import compat.IntentExtras
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Must be added as an observer of the same activity's lifecycle to receive its callbacks;
 * fragmentNameProvider decides which branches of initAliPayLogic and onPostCreateInit run, and a
 * null provider or null name skips them.
 */
class LauncherLifecycleDelegate(
    private val activity: FragmentActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fragmentNameProvider: (() -> String?)? = null,
) : DefaultLifecycleObserver {

    /**
     * Scoped to the activity, so every call of initAliPayLogic on this activity shares one
     * instance and its popupInfo state.
     */
    private val alipayViewModel: AliPayAuthorizationViewModel by activity.viewModels()
    /**
     * Never reset, so once the polling loop has used up its tries, later polling runs only fetch
     * the popup info.
     */
    private var alipayRetryCount = 0
    /**
     * Read inside its own coroutine as the loop condition, and cancelled by the popupInfo observer
     * and by onPause.
     */
    private var authorizationJob: Job? = null
    private var weatherReportJob: Job? = null

    internal fun initAliPayLogic() {
        // Any name other than the two listed, including null, leaves this method with no effect.
        val fragmentName = fragmentNameProvider?.invoke()
        if (fragmentName == "com.drarotia.launcher.u_tab_pro.UTabProFragment" ||
            fragmentName == "com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment"
        ) {
            lifecycleScope.launch {
                // flowWithLifecycle stops collecting when the activity drops below STARTED and
                // restarts when it returns, so commands arriving while stopped are not shown.
                AiService.getInstance().commandSharedFlow
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                    .collect { command ->
                        if (command.source == CommandSource.LOCAL) return@collect

                        if (command.serverCommand?.type == Ai.AIBotCmdType.AlipayWeatherinfo) {
                            command.serverCommand?.alipayWeatherinfo?.let { weatherinfo ->
                                SPUtils.getInstance().put(
                                    "key_Current_weather_report_time",
                                    System.currentTimeMillis()
                                )
                                val rootView = activity.findViewById<View>(R.id.fragment_container)
                                UTabTools.showWeatherPopup(
                                    lifecycleScope,
                                    rootView,
                                    weatherinfo.content,
                                    weatherinfo.url
                                ) {
                                }
                            }
                        }
                    }
            }

            val weatherReportType =
                SPUtils.getInstance().getInt("key_Auto_weather_report_type", 0)
            if (weatherReportType == 1) {
                // Requests the daily weather report once per calendar day
                weatherReportJob = lifecycleScope.launch {
                    // Waits 30 seconds; onPause cancels this delay, so a pause before it ends
                    // means no request this time.
                    delay(30 * 1000)
                    val sp = SPUtils.getInstance()
                    val lastReportTime = sp.getLong("key_Current_weather_report_time", 0L)
                    val now = Calendar.getInstance()
                    val currentDayOfYear = now.get(Calendar.DAY_OF_YEAR)
                    val currentYear = now.get(Calendar.YEAR)
                    val calendar = Calendar.getInstance().apply {
                        // With no stored time the default 0 is used, whose year differs from the
                        // current one, so the first run always requests.
                        timeInMillis = lastReportTime
                    }
                    val lastDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                    val lastYear = calendar.get(Calendar.YEAR)
                    // Both year and day of year are compared because day of year repeats each
                    // year; for example a stored day 120 and a current day 120 in a later year
                    // still differ by year and trigger a request.
                    if (currentYear != lastYear || currentDayOfYear != lastDayOfYear) {
                        SPUtils.getInstance()
                            .put("key_Current_weather_report_time", System.currentTimeMillis())
                        AiService.getInstance()
                            .requestServiceCommand("\u5e03\u4e01\u5e03\u4e01\u4eca\u5929\u5929\u6c14")
                    }
                }
            }

            alipayViewModel.popupInfo.observe(activity) { info ->
                authorizationJob?.cancel()
                if (info.isPop) {
                    val bundle = Bundle().apply {
                        putString("key_Authorization_type", info.authCode)
                        putString("key_Authorization_source", info.authCode)
                    }
                    activity.navigationV2(
                        "drarotia://launcher/alipay/authorization",
                        bundle
                    )
                }
                if (info.weatherGranted) {
                    // Only the default value 0 is upgraded to 1; any other stored type is left
                    // unchanged.
                    if (SPUtils.getInstance().getInt("key_Auto_weather_report_type", 0) == 0) {
                        SPUtils.getInstance().put("key_Auto_weather_report_type", 1)
                    }
                }
                if (info.weatherGranted && info.forestGranted) {
                    // Once both grants exist, the next call of this method skips the polling
                    // below.
                    SPUtils.getInstance().put("key_Authorization_show_type", false)
                }
            }
            val authorizationShowType =
                SPUtils.getInstance().getBoolean("key_Authorization_show_type", true)
            if (authorizationShowType) {
                // Polls the bind status a few times while the job is still active
                authorizationJob = lifecycleScope.launch {
                    delay(1000)
                    alipayViewModel.getAlipayCardPopupInfo()
                    // With the counter starting at 0 and the test at 3 or less, there are four
                    // status calls, each after 3 seconds, about 13 seconds after launch in total.
                    while (authorizationJob?.isActive == true && alipayRetryCount <= 3) {
                        delay(3000)
                        alipayRetryCount++
                        alipayViewModel.getAlipayCardBindStatus()
                    }
                }
            }
        }
    }

    fun resolveRouterTarget(intent: Intent): Pair<String?, Boolean> {
        // The old lock screen window is dismissed before a new one is created, so one current
        // window exists per routing.
        LockScreenWindow.dismissCurrent()
        LockScreenWindow.create(activity)

        // From API 33 the extra is read through IntentExtras; older versions use the deprecated
        // getSerializableExtra with a safe cast that gives null for a missing or different type.
        val launcherRouterConfig: RouterConfig? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getRouterConfig(intent) as RouterConfig?
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("routerConfig") as? RouterConfig
        }
        // On API 26 exactly, any orientation in the config is ignored and the orientation stays
        // unspecified.
        activity.requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            launcherRouterConfig?.orientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // First is the fragment class name, or null without a config; second is the refresh flag,
        // true when the extra is absent.
        return launcherRouterConfig?.clazzName to intent.getBooleanExtra("fragmentIsRefresh", true)
    }

    fun onPostCreateInit() {
        lifecycleScope.launch {
            // The 300 ms delay runs before the stack is read.
            delay(300)
            // Finishes every stacked activity that does not host the current fragment
            fragmentNameProvider?.invoke()?.let { name ->
                val activityStack = ActivityStackManager.getActivityStack()
                val tobeRemoved = activityStack.filter { it.first != name }
                // Entries hold weak references, so an activity already collected is skipped but
                // its entry is still removed.
                tobeRemoved.forEach { it.second.get()?.finish() }
                activityStack.removeAll(tobeRemoved.toSet())
            }
            // Runs after trimming inside the same coroutine, so it also sees the fragment name
            // only after the delay.
            initAliPayLogic()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MaturityHelper.showToast(activity)
        // Paired with unregisterIfPresent in onDestroy.
        EventBus.getDefault().registerIfAbsent(activity)

        LockScreenWindow.create(activity)
        PluginService.initAirConditionConfig()

        if (BydDeviceManager.isBydDevice()) {
            if (!BydDeviceManager.isConnected()) {
                // The authorization screen is shown at most once per install; this flag is set
                // right after navigating.
                val alreadyShow = SPUtils.getInstance().getBoolean("key_authorization_popup_displayed", false)
                if (!alreadyShow) {
                    activity.navigationV2("drarotia://launcher/byd/adb/authorization")
                    SPUtils.getInstance().put("key_authorization_popup_displayed", true)
                } else {
                    // Reconnection is tried only if a connection was recorded before, after a 4.5
                    // second wait.
                    if (SPUtils.getInstance().getBoolean("key_last_connected", false)) {
                        lifecycleScope.launch {
                            delay(4500)
                            BydDeviceManager.startConnect()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregisterIfPresent(activity)
        LockScreenWindow.dismissCurrent()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (FloatBallService.getInstance().isUiShow()) {
            FloatBallService.getInstance().checkPermissionBeforeShow(false)
        }

        if (Utils.isNotificationListenerEnabled(activity)) {
            // A null playing state counts as not playing, so the SDK is initialised then too; init
            // runs on every such resume.
            if (NetEaseCloudManager.playingState.value != true) {
                try {
                    MediaSdk.init(App.getInstance(), SwitchableCallback(11))
                } catch (e: Exception) {
                    // Exceptions from the SDK init are logged and do not stop onResume.
                    BridgeUtils.logException(" MediaSdk.initForDebug:  ", e, "PlusOneXTheme")
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The jobs are not relaunched on resume; only another call of initAliPayLogic starts them
        // again.
        AiService.getInstance().stopRecognize()
        authorizationJob?.cancel()
        weatherReportJob?.cancel()
    }
}
