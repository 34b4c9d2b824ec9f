/*
 * Runs the launcher's home screen: it sets up wallpaper, the lock screen, the navigation bar,
 * network and home-key receivers and saved search history when its views are built, and on destroy
 * it tears these down and saves the history again. Most runtime behaviour arrives as EventBus
 * events, delivered once initViews registers the activity; the largest handler turns AI tags into
 * brightness, orientation, status and navigation bar, lock screen and floating-window actions.
 * Every key and touch event first passes through handleBackInterception, which closes a shown lock
 * screen or full-screen window, or else restarts a 60-second countdown held on mLockScreenHandler.
 * onPause and onResume stop and restart that countdown through disableLockScreen, and
 * lockScreenDisabled gates every restart.
 */
package com.drarotia.launcher.main

import android.app.Instrumentation
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.EventBackHome
import com.drarotia.launcher.base.EventClickClose
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.EventFragmentFinish
import com.drarotia.launcher.base.EventHandleLockScreen
import com.drarotia.launcher.base.EventKeyNavBarApply
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventOpenSetting
import com.drarotia.launcher.base.EventOpenThirdAppFloatWindow
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.EventReCheck
import com.drarotia.launcher.base.EventRestoreFloatAmapMoveShowState
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.EventSunRiseStateChange
import com.drarotia.launcher.base.EventSwitchLoop
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.EventSystemUiModeChange
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateFloatBallState
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.EventUpdateSkinTryUseState
import com.drarotia.launcher.base.EventUpdateThemePopupWindow
import com.drarotia.launcher.base.EventUpdateWallpaperPopupWindow
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutActMainBinding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.home.carplay.model.CarPlayPluginViewModel
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.login.vip.MaturityHelper
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.main.receiver.NetStateChangeReceiver
import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownPopWindow
import com.drarotia.launcher.main.themestore.theme.widget.WallpaperCountDownPopWindow
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.main.timer.LocationCheckTimer
import com.drarotia.launcher.main.timer.ThemeTimerManager
import com.drarotia.launcher.navigation.TransparentManager
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.consumeThen
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatNavigationBarService
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.wallpaper.WallpaperCommand
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoData
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

class MainActivity : BaseActivity() {

    /**
     * Built from BaseActivity's rootView on first read and then cached by lazy, including a null
     * result, so it must not be read before rootView is set.
     */
    private val _binding by lazy { rootView?.let { LayoutActMainBinding.bind(it) } }
    private val handler = Handler(Looper.getMainLooper())
    private val themeStoreViewModel by viewModels<ThemeStoreViewModel>()
    var themeCountDownPopWindow: ThemeCountDownPopWindow? = null
    var wallpaperCountDownPopWindow: WallpaperCountDownPopWindow? = null
    /**
     * When true, sendLockScreenMessage does nothing; disableLockScreen sets it and
     * handleAutoLockScreen clears it.
     */
    private var lockScreenDisabled = false
    /**
     * Reacts only to ACTION_CLOSE_SYSTEM_DIALOGS whose "reason" extra equals "homekey"; any other
     * action or reason, including a missing extra, is ignored.
     */
    private val broadcast = object : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action && SYSTEM_DIALOG_REASON_HOME_KEY == reason) {
                Log.d("zero", "onReceive: ------>点击了home")
                closeFloatWindow()
            }
        }
    }

    companion object {

        /**
         * Callable without an instance, so both the home-key receiver and onWindowFocusChanged use
         * it.
         */
        fun closeFloatWindow() {
            // Cancels both global floats at once and again 2 seconds later, so a float that is
            // showing again at that point is also removed.
            FloatNavigationMusicService.getInstance().cancelGlobalFloatBall()
            FloatNavigationBarService.getInstance().cancelGlobalFloatBall()

            // CommonScope is used rather than lifecycleScope, so the delayed second pass still
            // runs if this activity is destroyed within the 2 seconds.
            CommonScope.get().launch {
                delay(2000L)
                FloatNavigationMusicService.getInstance().cancelGlobalFloatBall()
                FloatNavigationBarService.getInstance().cancelGlobalFloatBall()
            }
        }
    }

    /**
     * Receives every motion event from dispatchTouchEvent in insertion order; duplicates are
     * allowed, so a listener added twice is called twice per event.
     */
    private val touchListeners = ArrayList<MainOnTouchListener>(10)

    fun getBinding(): LayoutActMainBinding? = _binding

    override fun getLayoutId(): Int = R.layout.layout_act_main

    /**
     * 用于处理返回按键和非MOTION事件逻辑拦截
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Runs for every key, not only BACK; when it returns true the key is consumed and never
        // reaches the views.
        if (handleBackInterception()) return true
        return super.dispatchKeyEvent(event)
    }

    /**
     * 用于处理所有的MOTION事件逻辑拦截
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch that closes the lock screen or a full-screen window is consumed here, so neither
        // the touch listeners nor the views see it.
        if (handleBackInterception()) {
            return true
        }
        // While the "light_lock" preference is true, the touch listeners are skipped but the event
        // still reaches the views.
        if (!SPUtils.getInstance().getBoolean("light_lock", false)) {
            touchListeners.forEach { it.onTouch(ev) }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Checks three cases in a fixed order: a shown lock screen is dismissed and the countdown
     * restarted; otherwise an open full-screen window is closed through a delayed task; only when
     * neither applies does it reset the auto-lock state and let the event go on. A true result
     * means the caller must consume the event.
     */
    fun handleBackInterception(): Boolean {
        // 优先消耗用户关于锁屏后的返回操作
        val lockDialog = LockScreenWindow.instance
        // The static instance is cleared after dismissing, so the next check finds no window and
        // later input is passed on.
        if (lockDialog?.isShowing == true) {
            LockScreenWindow.instance?.dismiss()
            LockScreenWindow.instance = null
            sendLockScreenMessage()
            return true
        }

        // 然后再尝试消耗其他退回桌面请求
        var backCanceled = false
        if (WindowUtil.fullScreenWindow) {
            backCanceled = true
            // MainActivityTask code 0 runs 20 ms later on the wallpaper view; the event is
            // consumed now, before that task runs.
            getBinding()?.wallpaperWrap?.postDelayed(MainActivityTask(this, 0), 20L)
        }
        if (backCanceled) return true

        // 都不满足上面情况则可以触发该逻辑并保留返回事件
        handleAutoLockScreen(EventHandleLockScreen())
        // Returning false lets the event continue; because of the call above, each such ordinary
        // key or touch also restarts the 60-second countdown.
        return false
    }

    /**
     * Message 1 is the auto-lock timeout; the methods below only post, replace or remove it.
     */
    private val mLockScreenHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // 目前不做处理
                }
            }
        }
    }

    /**
     * Clears lockScreenDisabled even when auto lock is off, but restarts the countdown only when
     * it is on.
     */
    @Subscribe
    fun handleAutoLockScreen(event: EventHandleLockScreen) {
        lockScreenDisabled = false
        if (!UISwitch.autoLockScreenEnabled) {
            return
        }
        sendLockScreenMessage()
    }

    /**
     * Does nothing at all, not even updating the flag, while auto lock is off.
     */
    @Subscribe
    fun disableLockScreen(event: EventDisableLockScreen) {
        if (!UISwitch.autoLockScreenEnabled) {
            return
        }
        lockScreenDisabled = event.disabled
        // Disabling drops any pending timeout so it cannot fire; enabling starts a fresh full
        // 60-second count.
        if (lockScreenDisabled) {
            if (mLockScreenHandler.hasMessages(1)) {
                mLockScreenHandler.removeMessages(1)
            }
        } else {
            sendLockScreenMessage()
        }
    }

    /**
     * Each call replaces the pending timeout, so calls at 0 s and 30 s leave a single message due
     * at 90 s.
     */
    fun sendLockScreenMessage() {
        LogUtils.d("sendMessageLockScreen___$lockScreenDisabled")
        if (lockScreenDisabled) {
            return
        }
        val handler = mLockScreenHandler
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
        // 60000 ms gives the 60-second idle period.
        handler.sendEmptyMessageDelayed(1, 60000L)
    }

    /**
     * Stops the auto-lock countdown while the activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        disableLockScreen(EventDisableLockScreen(true))
    }

    /**
     * EventReCheck is also received by this activity's onPermissionCheck once it is registered, so
     * each resume runs the startup checks again.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(EventFragmentFinish())
        EventBus.getDefault().post(EventReCheck())
        // Restarts the countdown from a full 60 seconds on each resume.
        disableLockScreen(EventDisableLockScreen(false))
    }

    /**
     * Its order matters: the popups exist before updateNavBarSwitch and later events use them,
     * landscape is set before the wallpaper service attaches, and the EventBus registration comes
     * first so the sticky events handled below are delivered during setup.
     */
    override fun initViews() {
        // Both window flags start false, so handleBackInterception does not act on a full-screen
        // state left over from an earlier instance.
        WindowUtil.fullScreenWindow = false
        WindowUtil.navigationHiddenWindow = false

        // registerIfAbsent avoids a duplicate registration, which EventBus would reject.
        EventBus.getDefault().registerIfAbsent(this)

        backgroundView = getBinding()?.topView

        themeCountDownPopWindow = ThemeCountDownPopWindow(this)
        wallpaperCountDownPopWindow = WallpaperCountDownPopWindow(this)
        //初始化导航栏开关
        updateNavBarSwitch(EventKeyNavBarApply())

        // The wallpaper service's orientation is set before attach, so it is set before the first
        // load.
        WallpaperService.getInstance().landscape = ScreenUtils.isLandscape()

        getBinding()?.let {
            //初始化壁纸组件
            WallpaperService.getInstance().loadSavedImageList()
            WallpaperService.getInstance().attach(this, it.root)
            WallpaperService.getInstance().attachLoopObserver(this, it.root)
        }
        //初始化锁屏组件
        LockScreenWindow.create(this)
        // 注册网络监听广播
        val filter = IntentFilter()
        // These three actions cover Wi-Fi state, Wi-Fi connection and connectivity changes for
        // NetStateChangeReceiver; onDestroy unregisters it.
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // From API 33 registration goes through a separate helper; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 33) {
            org.apache.commons.io.file.spi.NewApiCalls.registerExportedReceiver(this, NetStateChangeReceiver, filter)
        } else {
            registerReceiver(NetStateChangeReceiver, filter)
        }
        LogUtils.d("main initView__")

        if (ThemeUtils.isAutoTheme()) {
            val lat = SPUtils.getInstance().getString("lat")
            val lng = SPUtils.getInstance().getString("lng")
            if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                runCatching {
                }
            }
        }
        // Each new theme value, including the one seen when observing starts, reinitializes the
        // wallpaper service.
        HomeThemeService.getInstance().themeData.observe(this) {
            WallpaperService.getInstance().init()
        }
        PluginService.initAirConditionConfig()
        //初始化搜索历史
        AppHistoryService.getInstance().recentApps.let { list ->
            if (list.isNotEmpty()) {
                // Cleared first so loading from preferences does not append to entries already
                // held by the service; onDestroy writes the list back under the same
                // "searchHistory" key.
                list.clear()
            }
            val searchJson = SPUtils.getInstance().getString("searchHistory")
            if (!searchJson.isNullOrEmpty()) {
                val jsonArray = JSONArray(searchJson)
                for (i in 0 until jsonArray.length()) {
                    list.add(jsonArray.getString(i))
                }
            }
        }
        getBinding()?.let {
            // MainActivityTask code 2 is posted to the root view and runs later on the main
            // thread, after initViews returns.
            it.root.post(MainActivityTask(this, 2))
        }
        EventManager.trackComplexEvent(if (ScreenUtils.isLandscape()) "LAppLandEnter" else "LAppPortEnter", hashMapOf("type" to "orientation"))
        // Reset here and then set only inside the observer below, so the wallpaper command init
        // runs at most once per activity instance.
        WallpaperCommand.isLooping = false
        AccountService.getInstance().userInfoData.observe(this) {
            // Acts only for a non-null user while no loop is running.
            if (it != null && !WallpaperCommand.isLooping) lifecycleScope.launch {
                // The AI command list is kept in AiService's store.
                if (AiService.getInstance().getCommandList().isNotEmpty() && !WallpaperCommand.isLooping) {
                    // The flag is checked again inside the coroutine and set before init, so later
                    // user emissions do not start the wallpaper init a second time.
                    WallpaperCommand.isLooping = true
                    WallpaperCommand.initStaticWallpaper()
                    WallpaperCommand.initDynamicWallpaper()
                }
            }
        }
        // ContextCompat needs an export flag on newer Android; RECEIVER_EXPORTED lets this system
        // broadcast reach the home-key receiver.
        applicationContext.let { ctx ->
            ContextCompat.registerReceiver(ctx, broadcast,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
            )
        }
        //启动位置检查定时器
        LocationCheckTimer.startTimer()
        FloatAmapCornerService.getInstance().startAlarm()
        // Records the current orientation in the supported-orientation preference once per
        // initViews.
        changeSupportOrientation()
        //统计当前使用的主题
        EventManager.trackComplexEvent(
            "using_theme",
            mapOf("themeName" to HomeThemeService.getInstance().getCurTheme(), "themeId" to CarPlayPluginViewModel.getCarPlayThemeId().toString())
        )

        // On a BYD device without a connection, the first launch opens the authorization page
        // once; later launches reconnect after 4.5 seconds, but only if the last session was
        // connected.
        if (BydDeviceManager.isBydDevice() && !BydDeviceManager.isConnected()) {
            // 如果没有弹出过授权弹窗就弹出
            if (!SPUtils.getInstance().getBoolean("key_authorization_popup_displayed", false)) {
                navigationV2(this@MainActivity, "drarotia://launcher/byd/adb/authorization")
                // 保存已经弹出过了
                SPUtils.getInstance().put("key_authorization_popup_displayed", true)
            } else if (SPUtils.getInstance().getBoolean("key_last_connected", false)) {
                lifecycleScope.launch {
                    delay(4500L)
                    BydDeviceManager.startConnect()
                }
            }
        }
    }

    /**
     * finish() only schedules closing, so for a plugin or PlusOneX theme the observers and binding
     * below are still set up in this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being re-created, and only then is the latest
        // notification fetched.
        savedInstanceState?.let {
            AccountService.getInstance().getLatestNotification()
        }

        MaturityHelper.showToast(this@MainActivity)

        if (HomeThemeService.getInstance().getCurTheme().isPluginTheme() || PlusOneXThemeHelper.hasCurrentTheme()) {
            finish()
        }

        // Each brightness value is written as the top view's image alpha and makes that view
        // visible.
        TransparentManager.brightnessDataRef.observe(this) {
            getBinding()?.topView?.let { view ->
                view.imageAlpha = it
                view.show()
            }
        }

        themeStoreViewModel.requestNewCount()
        getBinding()?.let {
            VisualizeManager.getInstance().bind(
                this,
                it.localVisualize,
                it.webVisualizeContainer,
                it.builtinVisualizeContainer
            )
        }
    }

    /**
     * Cancels and clears the shared theme and wallpaper timers so a new instance finds them null,
     * then unregisters events and receivers and saves history.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解绑Timer
        ThemeTimerManager.themeTimer?.let {
            it.cancel()
            ThemeTimerManager.themeTimer = null
        }
        ThemeTimerManager.wallpaperTimer?.let {
            it.cancel()
            ThemeTimerManager.wallpaperTimer = null
        }
        //解绑事件总线
        EventBus.getDefault().unregisterIfPresent(this)
        //去除网络监听
        unregisterReceiver(NetStateChangeReceiver)
        getBinding()?.wallpaperWrap?.wallpaperManager?.release()
        LockScreenWindow.dismissCurrent()
        //保存搜索历史
        AppHistoryService.getInstance().recentApps.let {
            // Saves the recent list as a JSON array of strings in order; initViews reads it back
            // in the same order.
            val jsonArray = JSONArray()
            for (i in 0 until it.size) {
                jsonArray.put(it[i])
            }
            SPUtils.getInstance().put("searchHistory", jsonArray.toString())
        }
        //取消位置检查定时器
        LocationCheckTimer.timer?.cancel()
        // Cleared after cancel so a later startTimer does not find a stale timer.
        LocationCheckTimer.timer = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The visualizer state is refreshed from the preference on every new intent, even one
        // without data.
        VisualizeManager.getInstance().setVisualizeShow(SPUtils.getInstance().getBoolean("sp_visualize_show", false))
        intent?.data?.let { data ->
            runCatching {
                if (data.scheme.equals("drarotia") && data.host.equals("launcher")) {
                    val uriStr = data.toString()
                    LogUtils.d("delink___uriStr___$uriStr")
                    if (uriStr == "drarotia://launcher") {
                        val newIntent = Intent(this, MainActivity::class.java)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(newIntent)
                        // This return leaves onNewIntent itself, because runCatching is inline.
                        return
                    }
                    navigationV2(this, uriStr)
                }
            }
        }
    }

    /**
     * 切换新的无损动态壁纸
     */
    @Subscribe(sticky = true)
    fun switchLoopVideoWallpaper(event: EventSwitchVideoLoop) {
        // Removing the sticky copy stops it from being delivered again when this or another
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event)
        getBinding()?.let {
            // Acts only when the loop type preference is 1 and at least one video path exists;
            // otherwise the event is dropped.
            if (SPUtils.getInstance().getInt("key_loop_type", 0) != 1) return@let
            if (WallpaperVideoData.pathList.isEmpty()) return@let
            it.root.post(MainActivityTask(this, 1))
        }
    }

    /**
     * 切换轮播
     */
    @Subscribe
    fun switchLoopWallpaper(event: EventSwitchLoop) {
        getBinding()?.let {
            // The event is handled on a later main-thread pass through the root view rather than
            // inside the EventBus callback.
            it.root.post(androidx.constraintlayout.motion.widget.DispatchRunnable(this, event, 17))
        }
    }

    /**
     * Home键变化的回调
     */
    @Subscribe
    fun onHomeChange(event: EventBackHome) {
        // NEW_TASK with CLEAR_TOP brings MainActivity forward and closes activities stacked above
        // it in its task.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * 权限检查
     */
    @Subscribe
    fun onPermissionCheck(event: EventReCheck) {
        StartupManager.runStartupChecks(this)
    }

    /**
     * 网络连接成功
     */
    @Subscribe(sticky = true)
    fun onNetStateEnable(event: EventNetStateEnable) {
        // Sticky and not removed, so each later registration receives the last network-enabled
        // event again.
        SkinService.getInstance().handleExpiredTheme()
    }

    /**
     * 更新导航栏显示状态
     */
    @Subscribe
    fun updateNavBarSwitch(event: EventKeyNavBarApply) {
        // Only theme_0 in portrait, theme_1 and theme_we_tap follow the user's navigation bar
        // switch; any other theme, including theme_0 in landscape, always shows the bar.
        val themeName = HomeThemeService.getInstance().getCurTheme()
        if ((themeName == "theme_0" && ScreenUtils.isPortrait()) || themeName == "theme_1" || themeName == "theme_we_tap") {
            if (BudingUISwitch.navigationBarEnabled) {
                getBinding()?.navigatorBar?.show()
            } else {
                getBinding()?.navigatorBar?.hide()
            }
        } else {
            getBinding()?.navigatorBar?.show()
        }
    }

    @Subscribe
    fun updateSkinTryUseState(event: EventUpdateSkinTryUseState) {
        // Re-evaluates both countdown popups whenever a trial state changes.
        themeCountDownPopWindow?.checkShow()
        wallpaperCountDownPopWindow?.checkAndShow()
    }

    /**
     * 第三方应用启动悬浮窗
     */
    @Subscribe
    fun openMusicFloatWindow(event: EventOpenThirdAppFloatWindow) {
        // Shows the bar and music floats tied to this activity, then refreshes the float ball.
        FloatNavigationBarService.getInstance().showGlobalFloatBall(this@MainActivity)
        FloatNavigationMusicService.getInstance().showGlobalFloatBall(this@MainActivity)
        FloatBallService.getInstance().refreshGlobalFloatBall()
    }

    /**
     * 在桌面点击打开设置
     */
    @Subscribe
    fun openSettingFragment(event: EventOpenSetting) {
        navigationV2(this, "drarotia://launcher/setting")
    }

    /**
     * AI 指令处理
     */
    @Subscribe
    fun onTaggedEvent(event: TaggedEvent) {
        // Each known tag runs its action inside event.consumeThen; an unknown tag is ignored.
        when (event.tag) {
            "key_ai_open_wallpaper_hard_decoder" -> {//打开壁纸硬解
                event.consumeThen {
                    // Skipped when the preference already matches, because setWallpaperHardDecoder
                    // always exits the plugin and schedules a relaunch.
                    if (SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) return@consumeThen
                    setWallpaperHardDecoder(true)
                }
            }

            "key_ai_close_wallpaper_hard_decoder" -> {//关闭壁纸硬解
                event.consumeThen {
                    if (!SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) return@consumeThen
                    setWallpaperHardDecoder(false)
                }
            }

            "key_ai_show_status_bar" -> {//显示状态栏
                event.consumeThen {
                    UISwitch.fullScreenStatusSwitch = true
                    // Only the show path restores the float ball's last position before the window
                    // flags change.
                    FloatBallService.getInstance().restoreLastPosition()
                    UISwitch.setFullScreenFlag(this@MainActivity.window)
                }
            }

            "key_ai_hide_status_bar" -> {//隐藏状态栏
                event.consumeThen {
                    UISwitch.fullScreenStatusSwitch = false
                    UISwitch.setFullScreenFlag(this@MainActivity.window)
                }
            }

            "key_ai_show_navi_bar" -> {//显示导航栏
                event.consumeThen {
                    // The legacy switch is removed before the new nav-bar switch is set and
                    // applied.
                    UISwitch.removeLegacyFullScreenSwitch()
                    UISwitch.fullScreenNavBarSwitch = true
                    UISwitch.applyWindowFullScreen(this@MainActivity.window)
                }
            }

            "key_ai_hide_navi_bar" -> {//隐藏导航栏
                event.consumeThen {
                    UISwitch.removeLegacyFullScreenSwitch()
                    UISwitch.fullScreenNavBarSwitch = false
                    UISwitch.applyWindowFullScreen(this@MainActivity.window)
                }
            }

            "key_ai_show_float_lyric" -> {//显示浮动歌词
                event.consumeThen {
                    // Each theme shows music its own way: a plugin event for theme_0, the
                    // plugin-select preference for theme_1 and theme_3, the float music flag for
                    // theme_2 and theme_4; other themes get nothing. The hide branch below mirrors
                    // it.
                    val curTheme = HomeThemeService.getInstance().getCurTheme()
                    LogUtils.i("" + curTheme)
                    when (curTheme) {
                        "theme_0" -> EventBus.getDefault().post(EventPlugin(PluginNotify.Music))
                        "theme_1", "theme_3" -> {
                            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_music"))
                        }

                        "theme_2", "theme_4" -> {
                            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", true)
                            EventBus.getDefault().post(EventUpdateFloatMusicShowState())
                        }
                    }
                }
            }

            "key_ai_hide_float_lyric" -> {//隐藏浮动歌词
                event.consumeThen {
                    val curTheme = HomeThemeService.getInstance().getCurTheme()
                    LogUtils.i("" + curTheme)
                    when (curTheme) {
                        "theme_0" -> EventBus.getDefault().post(EventPlugin(PluginNotify.Dismiss))
                        "theme_1", "theme_3" -> {
                            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))
                        }

                        "theme_2", "theme_4" -> {
                            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", false)
                            EventBus.getDefault().post(EventUpdateFloatMusicShowState())
                        }
                    }
                }
            }

            "key_ai_open_lock_screen" -> {//打开锁屏界面
                event.consumeThen {
                    // "themeLockScreen3" is opened through MainActivityTask code 3 after 20 ms;
                    // every other lock screen hides the float map and refreshes the float lyric
                    // before showing.
                    if (SPUtils.getInstance().getString("keyCurrentLockScreen") == "themeLockScreen3") {
                        getBinding()?.let {
                            it.wallpaperWrap.postDelayed(MainActivityTask(this, 3), 20L)
                        }
                    } else {
                        FloatAmapController.getInstance().hideMap()
                        FloatLyricWindow.refreshFloatLyric()
                        LockScreenWindow.show(this)
                    }
                }
            }

            "key_ai_open_airCondition" -> {//打开空调
                event.consumeThen {
                    PluginAirConditionerService.toggleAirConditioner(this)
                }
            }

            "key_ai_open_map_pip" -> {//打开地图画中画
                event.consumeThen {
                    // With no PiP map source, the app picker opens with key_type "navigation_pip"
                    // and the map is not toggled.
                    if (PipMapManager.getInstance().getSource().isBlank()) {
                        navigationV2(
                            this, "drarotia://launcher/plugin/app/select", ServiceShortcuts.stringBundle("key_type", "navigation_pip")
                        )
                        return@consumeThen
                    }
                    FloatAmapController.getInstance().setMapMode(2)//设置地图模式为2
                    EventBus.getDefault().post(EventToggleFloatMapShow())
                }
            }

            "key_ai_show_launch_auto" -> {//打开自启动页面
                event.consumeThen { navigationV2(this, "drarotia://launcher/setting/start") }
            }

            "key_ai_minus_light" -> {//减少亮度
                event.consumeThen {
                    // Steps down by 10 and clamps at 0, e.g. 5 becomes -5 and then 0; the
                    // background alpha is then reapplied.
                    val modifier = -10
                    var newProgress = UILight.getLightProgress(App.getInstance()) + modifier
                    if (newProgress <= 0) {
                        newProgress = 0
                    }
                    UILight.setLightProgress(App.getInstance(), newProgress)
                    this@MainActivity.applyBackgroundAlpha()
                }
            }

            "key_ai_plus_light" -> {//增加亮度
                event.consumeThen {
                    val modifier = +10
                    var newProgress = UILight.getLightProgress(App.getInstance()) + modifier
                    // Clamps at 100, e.g. 95 plus 10 gives 105, stored as 100.
                    if (newProgress >= 100) {
                        newProgress = 100
                    }
                    UILight.setLightProgress(App.getInstance(), newProgress)
                    this@MainActivity.applyBackgroundAlpha()
                }
            }

            "key_ai_screen_auto" -> {//自适应屏幕
                event.consumeThen { setScreenOrientation(0) }
            }

            "key_ai_screen_port" -> {//竖屏
                event.consumeThen { setScreenOrientation(1) }
            }

            "key_ai_screen_land" -> {//横屏
                event.consumeThen { setScreenOrientation(2) }
            }

            "key_ai_open_change_map_pip_position" -> {//切换地图画中画位置
                event.consumeThen {
                    // Only in map mode 2 is the show state restored now and the move-show state 3
                    // seconds later.
                    if (ServiceShortcuts.floatMapMode(FloatAmapController.Companion) == 2) {
                        EventBus.getDefault().post(EventRestoreFloatAmapShowState())
                        CommonScope.get().launch {
                            delay(3000)
                            EventBus.getDefault().post(EventRestoreFloatAmapMoveShowState())
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun updateWallpaperPopupWindow(event: EventUpdateWallpaperPopupWindow) {
        // Re-checks the wallpaper trial popup on request.
        wallpaperCountDownPopWindow?.checkAndShow()
    }

    @Subscribe
    fun updateThemePopupWindow(event: EventUpdateThemePopupWindow) {
        themeCountDownPopWindow?.let {
            // The theme-specific display state is set only when checkShow returns true.
            if (it.checkShow()) {
                val curTheme = HomeThemeService.getInstance().getCurTheme()
                LogUtils.i("" + curTheme)
                // theme_2 and theme_4 turn on the float music; theme_1 and theme_3 select the
                // music plugin and mark the map as shown; other themes change nothing.
                when (curTheme) {
                    "theme_2", "theme_4" -> {//显示浮动歌词
                        SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", true)
                        EventBus.getDefault().post(EventUpdateFloatMusicShowState())
                    }

                    "theme_1", "theme_3" -> {
                        ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_music").post(
                            EventUpdatePluginShowState()
                        )
                        SPUtils.getInstance().put("key_last_map_show_state", true)
                        EventBus.getDefault().post(EventUpdateMapShowState())
                    }
                }
            }
        }
    }

    @Subscribe
    fun onFloatBallClick(event: EventFloatBall) {
        // Ignored entirely while navigatorBarEnabled is true.
        if (navigatorBarEnabled) return
        if (ActivityUtils.getTopActivity() is LightAppContainerActivity) {
            LogUtils.i("在轻应用详情页，执行关闭操作")
            EventBus.getDefault().post(EventClickClose())
            return
        }

        // If a light app is remembered it is reopened with source "home"; otherwise a BACK key is
        // injected.
        val curLightApp = LightAppContainerActivity.curLightApp.value
        if (curLightApp != null) {
            LightAppContainerActivity.start(this, curLightApp, "home")
        } else {
            CommonScope.get().launch {
                runCatching {
                    // sendKeyDownUpSync cannot run on the main thread, so it runs in CommonScope;
                    // runCatching drops any failure of the injection.
                    Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // At API 23 (M) and below the base context is wrapped by AppLocaleManager; newer versions
        // use it unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            super.attachBaseContext(AppLocaleManager.createLocalizedContext(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    @Subscribe
    fun onSunRiseStateChange(event: EventSunRiseStateChange) {
        LogUtils.i("onSunRiseStateChange-->日出日落状态改变，切换亮度")
        // Sunrise or sunset changes reapply the background alpha.
        this@MainActivity.applyBackgroundAlpha()
    }

    @Subscribe
    fun onSystemUiModeChange(event: EventSystemUiModeChange) {
        LogUtils.i("")
        // A system UI mode change reapplies the background alpha.
        this@MainActivity.applyBackgroundAlpha()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Stores the focus state in the top-level isLauncherBusy on every change.
        isLauncherBusy = hasFocus
        FloatBallService.getInstance().updateIcon(true)
        EventBus.getDefault().post(EventWindowFocusChange())

        // Gaining focus removes the global floats; losing it leaves them.
        if (hasFocus) {
            closeFloatWindow()
        }
        // Posted on every focus change, after floats are cancelled when focus is gained.
        EventBus.getDefault().post(EventUpdateFloatBallState())
    }

    /**
     * 设置屏幕类型
     */
    fun setScreenOrientation(value: Int) {
        // Values follow the AI tags above: 0 auto, 1 portrait, 2 landscape. Writing the same value
        // does nothing, so no relaunch happens.
        val curOrientation = SPUtils.getInstance().getInt("key_screen_orientation", 0)
        if (curOrientation != value) {
            SPUtils.getInstance().put("key_screen_orientation", value)
            Shadow.exitPlugin(this@MainActivity)
            getBinding()?.let {
                // AppRelaunchTask(0) runs 400 ms after the plugin exit, on the root view's queue.
                it.root.postDelayed(AppRelaunchTask(0), 400L)
            }
        }
    }

    /**
     * 设置壁纸硬解
     */
    fun setWallpaperHardDecoder(open: Boolean) {
        // Writes and relaunches without comparing, so callers check the current value first, as
        // onTaggedEvent does.
        SPUtils.getInstance().put("key_wallpaper_hard_decoder", open)
        Shadow.exitPlugin(this@MainActivity)
        getBinding()?.let {
            // AppRelaunchTask(1) runs 1000 ms later; with no binding nothing is scheduled.
            it.root.postDelayed(AppRelaunchTask(1), 1000L)
        }
    }

    /**
     * 记录当前设备支持的屏幕方向
     */
    private fun changeSupportOrientation() {
        // Values work as two flags: 1 portrait seen, 2 landscape seen, 3 both. E.g. a stored 1
        // read in landscape becomes 3; a value outside 0 to 3 is left as it is.
        val supportedOrientation = SPUtils.getInstance().getInt("KEY_SUPPORT_ORIENTATION", 0)
        if (ScreenUtils.isPortrait()) {
            when (supportedOrientation) {
                0 -> SPUtils.getInstance().put("KEY_SUPPORT_ORIENTATION", 1) //支持竖屏
                1 -> return  //支持竖屏
                2 -> SPUtils.getInstance().put("KEY_SUPPORT_ORIENTATION", 3) //支持全部屏
                3 -> return  //支持全部屏
            }
        } else {
            when (supportedOrientation) {
                0 -> SPUtils.getInstance().put("KEY_SUPPORT_ORIENTATION", 2) //支持横屏
                1 -> SPUtils.getInstance().put("KEY_SUPPORT_ORIENTATION", 3) //支持全部屏
                2 -> return  //支持横屏
                3 -> return  //支持全部屏
            }
        }
    }

    fun addTouchListener(listener: MainOnTouchListener?) {
        // A null listener is ignored; the same listener may be added more than once.
        if (null != listener) touchListeners.add(listener)
    }

    fun removeTouchListener(listener: MainOnTouchListener?) {
        // ArrayList.remove drops only the first match, so a listener added twice needs two
        // removes.
        if (null != listener) touchListeners.remove(listener)
    }
}

/**
 * Set by MainActivity.onWindowFocusChanged to whether the window has focus.
 */
var isLauncherBusy = false

/**
 * JvmField exposes it to Java as a plain static field without getter and setter.
 */
@JvmField
var shouldApplyTheme = true

var hasTrySkin = false
