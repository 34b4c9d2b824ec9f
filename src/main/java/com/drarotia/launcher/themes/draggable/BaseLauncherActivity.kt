/*
 * Base launcher screen that subclasses fill in by supplying the wallpaper, background and
 * visualizer views through abstract getters. onCreate applies the window UI, ties brightness to
 * the background image's alpha and listens for app-local wallpaper broadcasts. It loads wallpapers
 * according to the saved "key_loop_type" and shows exactly one of four layers: the
 * single-wallpaper view, the video player, the looping pager or the static image. Each wallpaper
 * choice also posts whether it is dark to WallpaperManager.wallpaper. Login changes, EventBus
 * events and lifecycle callbacks re-run the startup checks, the floating lyric window, the float
 * ball and refreshWallpaperState.
 */
package com.drarotia.launcher.themes.draggable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.EventReCheck
import com.drarotia.launcher.base.EventSunRiseStateChange
import com.drarotia.launcher.base.EventSystemUiModeChange
import com.drarotia.launcher.base.EventUpdateFloatBallState
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.SystemUiController
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.getScreenWidth
import com.drarotia.launcher.base.extensions.getStatusBarHeight
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setViewGone
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.live2d.theme.widget.NotificationView
import com.drarotia.launcher.live2d.theme.widget.SinglePlayerView
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.navigation.TransparentManager
import com.drarotia.launcher.oneplusx.LauncherLifecycleDelegate
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.theme.component.drive.FloatMapManager
import com.drarotia.launcher.theme.component.widget.bar.WallpaperManager
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.WallpaperViewModel
import com.drarotia.launcher.u_tab_pro.widget.loop.PluginWallpaperAdapter
import com.drarotia.launcher.u_tab_pro.widget.loop.PluginWallpaperView
import com.drarotia.launcher.view.local.LocalVisualizeView
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseLauncherActivity : AppCompatActivity() {

    val uTabProViewModel by viewModels<UTabProViewModel>()
    /**
     * Kept as the Lazy itself rather than a delegate, so every read goes through
     * getWallpaperViewModel() and the value is created on first access.
     */
    private val wallpaperViewModel = viewModels<WallpaperViewModel>()
    /**
     * Registered in onCreate. It is used only by the one-shot path in startActivity and is
     * unregistered in onDestroy.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Created on first access: in onCreate, where it is added as a lifecycle observer, or in
     * onNewIntent.
     */
    val launcherLifecycleDelegate = lazy { LauncherLifecycleDelegate(this, lifecycleScope) }
    /**
     * Shared by the pager's page-selected listener and the wallpaper observer, so
     * getData(position) reads the same list that setDatas filled.
     */
    val pluginWallpaperAdapter = lazy { PluginWallpaperAdapter() }

    @CallSuper
    override fun attachBaseContext(newBase: Context) {
        // On API 23 and below the base context is swapped for the locale-specific one from
        // AppLocaleManager; newer versions pass it through unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            super.attachBaseContext(AppLocaleManager.createLocalizedContext(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Runs the AutoSize density adjustment on every resources lookup. runCatching swallows any
     * failure, so the framework resources are returned either way.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        runCatching {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and again in onWindowFocusChanged whenever focus returns.
        SystemUiController.applyWindowUi(
            window,
            UISwitch.fullScreenStatusSwitch,
            UISwitch.fullScreenNavBarSwitch
        )
        super.onCreate(savedInstanceState)
        // Only a recreated activity, one with saved state, asks the account service for the latest
        // notification.
        if (savedInstanceState != null) {
            AccountService.getInstance().getLatestNotification()
        }
        // The result callback is empty; the launcher only exists so startActivity can route
        // intents through it.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        lifecycle.addObserver(launcherLifecycleDelegate.value)
        // Each brightness value becomes the background image's alpha and makes the image visible.
        // The next line seeds it with the alpha UILight computes now.
        TransparentManager.brightnessDataRef.observe(this) {
            getBackgroundImage().apply {
                imageAlpha = it
                showView(this)
            }
        }
        TransparentManager.broadcastBrightness(UILight.getBrightnessAlpha(this.applicationContext))

        val filter = IntentFilter().apply {
            addAction("com.drarotia.launcher.APP_NEW_WALLPAPER")
            addAction("com.drarotia.launcher.START_WALLPAPER_LOOP")
            addAction("com.drarotia.launcher.STOP_WALLPAPER_LOOP")
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, wallpaperReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        getWallpaperPager().apply {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Tells WallpaperManager whether the newly selected loop page is dark, so that
                    // state follows the pager.
                    WallpaperManager.wallpaper.postValue(pluginWallpaperAdapter.value.getData(position).isDark)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        lifecycleScope.launch {
            // Saved loop type: 1 loads the video loop, 2 loads the image loop, and anything else,
            // including the default 0, loads the normal wallpapers.
            when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
                1 -> {
                    getWallpaperViewModel().loadLoopWallpapers(true)
                }
                2 -> {
                    getWallpaperViewModel().loadLoopWallpapers(false)
                }
                else -> {
                    getWallpaperViewModel().loadWallpapers()
                }
            }
        }
        getWallpaperPager().setAdapter(pluginWallpaperAdapter.value)
        getWallpaperViewModel().apply {
            // The observer picks a layer by list size: null is ignored, 1 shows that wallpaper
            // alone, more than 1 starts a loop, and 0 falls back to the home theme.
            wallpapers.observe(this@BaseLauncherActivity) {
                it ?: return@observe
                // The pager is stopped first so it cannot keep auto-scrolling while the visible
                // layer is being switched.
                getWallpaperPager().stop()
                if (it.size == 1) {
                    WallpaperManager.wallpaper.postValue(it.first().isDark)
                    hideView(getWallpaperPager())
                    getVideoPlayerView().reset()
                    getSingleWallpaperView().setWallpaper(it.first())
                    showView(getSingleWallpaperView())
                    setViewGone(getStaticWallpaperView())
                } else if (it.size > 1) {
                    // Only entries with a non-empty localPath take part, in reverse order. For
                    // example [A(path), B(null), C(path)] becomes [C, A], so last() on the next
                    // lines is A, the first usable entry in the original order.
                    val validWallpapers = it.filter {
                        it.localPath?.isNotEmpty() == true
                    }.toList().asReversed()
                    if (validWallpapers.isNotEmpty()) {
                        val wallpaperMode = SPUtils.getInstance().getInt("key_loop_type", 0)
                        WallpaperManager.wallpaper.postValue(validWallpapers.last().isDark)
                        getSingleWallpaperView().clear()
                        setViewGone(getStaticWallpaperView())
                        if (wallpaperMode == 1) {//视频循环
                            hideView(getWallpaperPager())
                            getVideoPlayerView().setVideoList(validWallpapers)
                            showView(getVideoPlayerView())
                        } else {
                            //图片循环
                            pluginWallpaperAdapter.value.setDatas(validWallpapers)
                            getVideoPlayerView().reset()
                            showView(getWallpaperPager())
                            getWallpaperPager().start()
                        }
                    } else {
                        // No usable cached file: the loop flag and the saved type are reset to 0,
                        // a toast is shown, and the plain list is reloaded, which sends the
                        // observer around again.
                        WallpaperService.getInstance().loopVideoActive = false
                        SPUtils.getInstance().put("key_loop_type", 0)
                        ToastUtils.showLong(getString(R.string.no_cached_wallpapers_locally))
                        getWallpaperViewModel().loadWallpapers()
                    }
                } else {
                    // An empty list resets the loop type and falls back to the current home
                    // theme's own wallpaper.
                    SPUtils.getInstance().put("key_loop_type", 0)
                    //默认壁纸
                    hideView(getWallpaperPager())
                    getVideoPlayerView().reset()
                    lifecycleScope.launch {
                        val homeTheme = getWallpaperViewModel().loadThemeResource(HomeThemeService.getHomeThemeName())
                        if (homeTheme != null) {
                            // Dark unless the skin JSON says "bgMode":"light". For example
                            // {"bgMode":"light"} gives false, while an empty skinJson or a missing
                            // bgMode gives true.
                            val isDark = when (if (homeTheme.skinJson.isEmpty()) null else (JsonParser.parseString(homeTheme.skinJson).asJsonObject.get("bgMode"))?.asString) {
                                "light" -> false
                                else -> true
                            }.also {
                                WallpaperManager.wallpaper.postValue(it)
                            }
                            // Landscape uses the landscape URI; portrait and any other orientation
                            // use the portrait one.
                            val wallpaperUrl = when (resources.configuration.orientation) {
                                Configuration.ORIENTATION_LANDSCAPE -> homeTheme.landscapeWallpaperUri
                                else -> homeTheme.portraitWallpaperUri
                            }
                            // The ".html" test is on the suffix but the ".mp4" test is a
                            // substring. For example "clip.mp4?v=2" still takes the video branch,
                            // and URLs matching neither go to the static image.
                            if (wallpaperUrl.endsWith(".html"))//html
                            {
                                getSingleWallpaperView().bindWeb(wallpaperUrl)
                                showView(getSingleWallpaperView())
                                setViewGone(getStaticWallpaperView())
                            } else if (wallpaperUrl.contains(".mp4"))//视频
                            {
                                getSingleWallpaperView().apply {
                                    setWebUrl(wallpaperUrl)
                                }
                                showView(getSingleWallpaperView())
                                setViewGone(getStaticWallpaperView())
                            } else {
                                //静态
                                getStaticWallpaperView().apply {
                                    // A static image that fails to load shows the default black
                                    // background instead.
                                    load(wallpaperUrl) { error(R.drawable.bg_theme_default_black) }
                                }
                                getSingleWallpaperView().clear()
                                showView(getStaticWallpaperView())
                            }
                        } else {
                            // No theme resource at all: the default black image is shown and
                            // reported as dark.
                            WallpaperManager.wallpaper.postValue(true)
                            getStaticWallpaperView().apply {
                                setImageResource(R.drawable.bg_theme_default_black)
                            }
                            getSingleWallpaperView().clear()
                            showView(getStaticWallpaperView())
                        }
                    }
                }
            }
        }
        // Captured once. Every later login emission is compared to this starting state, and only a
        // change into logged-in triggers the fetch.
        val oldLoginStatus = AccountService.getInstance().isLoggedIn
        AccountService.getInstance().loginInfoData.distinctUntilChanged().observe(this) {
            if (oldLoginStatus != (it != null)) {
                //状态变化
                if (it != null) {//执行登录操作
                    lifecycleScope.launch {
                        // When a theme URL comes back, its resources are collected to completion
                        // before the wallpaper is refreshed; otherwise the refresh runs at once.
                        val resFetchUrl = UTabProViewModel.fetchDefaultThemeInfoToLocal()
                        if (resFetchUrl != null) {
                            PlusOneXThemeResourceManager.prepareResource(false, resFetchUrl).collect()
                            refreshWallpaperState()
                        } else {
                            refreshWallpaperState()
                        }
                    }
                }
            }
        }
        NotificationView.forestGrantedLiveData.observe(this) {
            if (it) {
                // The flag is cleared before refreshing, so each true value causes one refresh.
                NotificationView.forestGrantedLiveData.value = false
                refreshWallpaperState()
            }
        }
        VisualizeManager.getInstance().bind(this, getLocalVisualizeView(), getVisualizeContainer(), getFloatContainer())
    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate before the views it updates are torn
        // down.
        unregisterReceiver(wallpaperReceiver)
        FloatMapManager.mapVisible = false
        getSingleWallpaperView().clear()
        getVideoPlayerView().reset()
        getWallpaperPager().destroy()
        // Nulling the list leaves an observer nothing to show, because the guard at the top of the
        // observer skips null.
        getWallpaperViewModel().wallpapers.value = null
        resultLauncher.unregister()
        super.onDestroy()
    }

    @Subscribe
    open fun onFloatBallClick(event: EventFloatBall) {
        // Opens the current light app only when the container is not already on top and
        // curLightApp holds a value.
        if (ActivityUtils.getTopActivity() !is LightAppContainerActivity) {
            LightAppContainerActivity.curLightApp.value?.also {
                LightAppContainerActivity.start(this, it, "home")
            }
        }
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launcherLifecycleDelegate.value.resolveRouterTarget(intent)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // Cancels the floating-lyric setup started in onResume if its 1.5 s delay has not finished
        // yet.
        FloatMapManager.mapVisible = false
        floatLyricJob?.cancel()
        FloatLyricWindow.refreshFloatLyric()
    }

    @Subscribe
    open fun onPermissionCheck(event: EventReCheck) {
        StartupManager.runStartupChecks(this)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Re-runs the startup checks through subscribers such as onPermissionCheck on every
        // resume.
        EventBus.getDefault().post(EventReCheck())
        //试用
        getTryCountDownView().showTryView()
        floatLyricJob?.cancel()
        // Any pending job is cancelled before a new one starts, so only one setup is waiting at a
        // time.
        floatLyricJob = lifecycleScope.launch {
            delay(1500L)
            runCatching {
                // Positions the lyric window 145dp left of the screen centre and 20dp below the
                // status bar. For example, a 1080px screen at density 3 gives x = 540 - 435 = 105.
                val defaultX = this@BaseLauncherActivity.getScreenWidth() / 2 - this@BaseLauncherActivity.dp2px(145)
                val defaultY = this@BaseLauncherActivity.getStatusBarHeight() + this@BaseLauncherActivity.dp2px(20)
                FloatLyricWindow.getInstance().initPosition(defaultX, defaultY, WRAP_CONTENT, WRAP_CONTENT)
                // Calls the subscriber directly so the window shows or hides according to the
                // saved plugin choice; runCatching swallows any failure here.
                updatePluginShowState(EventUpdatePluginShowState())

            }

        }
    }

    @Subscribe
    open fun onSunRiseStateChange(event: EventSunRiseStateChange) {
        // Recomputes the brightness alpha so the background image follows the sunrise state.
        TransparentManager.brightnessData.apply {
            TransparentManager.broadcastBrightness(UILight.getBrightnessAlpha(this@BaseLauncherActivity.applicationContext))
        }
    }

    @Subscribe
    open fun onSystemUiModeChange(event: EventSystemUiModeChange) {
        TransparentManager.brightnessData.apply {
            // Same recomputation as above, triggered by a system UI mode change.
            TransparentManager.broadcastBrightness(UILight.getBrightnessAlpha(this@BaseLauncherActivity.applicationContext))
        }
    }

    @CallSuper
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            SystemUiController.applyWindowUi(
                window,
                UISwitch.fullScreenStatusSwitch,
                UISwitch.fullScreenNavBarSwitch
            )
        }
        // Mirrors window focus into isLauncherBusy, then refreshes the float ball icon and
        // notifies float-ball listeners.
        isLauncherBusy = hasFocus
        FloatBallService.getInstance().updateIcon(true)
        EventBus.getDefault().post(EventUpdateFloatBallState())
    }

    @CallSuper
    override fun startActivity(intent: Intent, options: Bundle?) {
        // One-shot switch. If the flag is true, the next start goes through resultLauncher and
        // clears the flag; later starts go through the normal path until something sets it again.
        if (useLauncherActivity) {
            useLauncherActivity = false
            resultLauncher.launch(intent)
        } else {
            super.startActivity(intent, options)
        }
    }


    /**
     * Built lazily, when onCreate first registers it; onDestroy unregisters the same instance.
     */
    private val wallpaperReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action ?: return
                when (action) {
                    "com.drarotia.launcher.APP_NEW_WALLPAPER" -> {
                        // API 33 and above use the typed getParcelableExtra overload; older
                        // versions use the deprecated generic one.
                        val newWallpaper = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("com.drarotia.launcher.WALLPAPER_ENTITY", PluginWallpaper::class.java)
                        } else {
                            intent.getParcelableExtra<PluginWallpaper>("com.drarotia.launcher.WALLPAPER_ENTITY")
                        }
                        if (newWallpaper != null) {
                            // A single-item list drives the observer's size-1 branch. A missing
                            // extra reloads the normal list instead.
                            getWallpaperViewModel().wallpapers.postValue(arrayListOf(newWallpaper))
                        } else {
                            getWallpaperViewModel().loadWallpapers()
                        }
                    }

                    "com.drarotia.launcher.START_WALLPAPER_LOOP" -> {
                        // A missing type extra means false, so that loop is loaded with false.
                        val useVideo = intent.getBooleanExtra("com.drarotia.launcher.WALLPAPER_TYPE", false)
                        getWallpaperViewModel().loadLoopWallpapers(useVideo)
                    }

                    "com.drarotia.launcher.STOP_WALLPAPER_LOOP" -> {
                        getWallpaperViewModel().loadWallpapers()
                    }
                }
            }
        }
    }
    /**
     * Holds the delayed floating-lyric setup from onResume so onPause and the next onResume can
     * cancel it.
     */
    var floatLyricJob: Job? = null
    @Subscribe
    open fun updatePluginShowState(event: EventUpdatePluginShowState) {
        // The saved choice defaults to "plugin_dismiss". Any value other than the two handled ones
        // leaves the lyric window as it is.
        when (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
            "plugin_dismiss" -> FloatLyricWindow.refreshFloatLyric()
            "plugin_music" -> {
                FloatLyricWindow.refreshFloatLyric()
                runCatching {
                    // runCatching keeps a failed show from escaping the event handler.
                    FloatLyricWindow.getInstance().show(this@BaseLauncherActivity, "type_float_music1")
                }
            }
        }
    }

    companion object {
        /**
         * Process-wide flag read and cleared by startActivity on whichever launcher activity
         * starts the next intent.
         */
        var useLauncherActivity = false
    }
    /**
     * Forces the lazily created WallpaperViewModel.
     */
    fun getWallpaperViewModel(): WallpaperViewModel = wallpaperViewModel.value

    /**
     * onCreate and later callbacks call these getters, so subclasses must return usable views from
     * onCreate onward.
     */
    abstract fun getTryCountDownView(): ThemeTryCountDownView
    abstract fun getWallpaperPager(): PluginWallpaperView
    abstract fun getVideoPlayerView(): SinglePlayerView
    abstract fun getBackgroundImage(): AppCompatImageView
    abstract fun getSingleWallpaperView(): WallpaperSingleView
    abstract fun getStaticWallpaperView(): AppCompatImageView
    abstract fun getLocalVisualizeView(): LocalVisualizeView
    /**
     * Called after a login's theme fetch finishes and when the forest-granted flag turns true.
     */
    abstract fun refreshWallpaperState()
    abstract fun getVisualizeContainer(): FrameLayout
    abstract fun getFloatContainer(): FrameLayout
}
