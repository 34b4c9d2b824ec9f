/*
 * Sets up process-wide state when the Android process starts, and branches on which process is
 * running. attachBaseContext first lifts hidden-API limits on Android P and later. onCreate then
 * records start timing, initializes logging and locale, and runs one of two setup paths: a short
 * analytics and plugin-runtime path for the ":bduitheme" process, or the full launcher setup for
 * the main process. The full path restores stored switches and directories, starts the singleton
 * services and registers receivers, and calls initAfterAgreement only when the stored privacy flag
 * is set. The companion object holds the App reference that every accessor returns, so those
 * accessors work only after onCreate has assigned it.
 */
package com.drarotia.launcher

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Base64
import android.webkit.WebView
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.extractor.ogg.SwitchableCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.BDLog
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.byd.BydAutoManager
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.LogLevel
import com.drarotia.launcher.log.Logger
import com.drarotia.launcher.log.NetworkEnvironmentLogger
import com.drarotia.launcher.log.PermissionStateLogger
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.backup.backup.BackupAutoManager
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.themestore.VideoCacheManager
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper
import com.drarotia.launcher.map.amapActions
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.service.local.LocalAppInstallReceiver
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth.BluetoothMediaControl
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.system.SystemBroadcastReceiver
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.network.NetworkState
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.update.AppStatusListener
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.AndroidLogLoggerFactory
import com.drarotia.launcher.themes.draggable.WidgetHostManager
import com.drarotia.launcher.utils.SFNative
import com.tencent.shadow.core.common.LoggerFactory
import com.tencent.shadow.dynamic.host.DynamicRuntime
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.utils.UpdateUtils
import dalvik.system.DexFile
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.ContextUtils
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.weishu.reflection.BootstrapClass
import org.greenrobot.eventbus.EventBus

/**
 * Each process gets its own App instance, so initialized and inForeground are per process and are
 * not shared between the main and theme processes.
 */
class App : Application() {
    /**
     * Makes sure only one of the two setup paths in onCreate runs, because whichever branch runs
     * first sets it to true.
     */
    private var initialized = false
    /**
     * Only the app status listener registered on the main path changes this value: true on
     * foreground and false on background. It starts as true and stays true in the theme process.
     */
    var inForeground = true

    companion object {
        /**
         * onCreate assigns this before any setup runs. Reading it earlier, for example from
         * attachBaseContext, throws UninitializedPropertyAccessException. The private setter means
         * only App can replace it.
         */
        lateinit var app: App
            private set

        /**
         * Holds the same object as app and is assigned in the same place, but its setter is
         * public.
         */
        lateinit var instance: App

        /**
         * Both context getters return the App itself, not a base or activity context, so the value
         * lives as long as the process.
         */
        val context: Context get() = app

        val appContext: Context get() = app

        fun get(): App = app

        /**
         * Java code sees this as instanceOf. It returns the same object as get(), and initSentry,
         * initUmeng and initAfterAgreement use it instead of this.
         */
        @JvmName("instanceOf")
        fun getInstance(): App {
            return app
        }

        /**
         * Looks for the running process whose pid equals this one and checks whether its name
         * contains the given text. Because matching uses contains, ":bduitheme" matches a name
         * such as "<package>:bduitheme", and the package name matches the main process and also
         * every sub-process named after it. If no entry has this pid, the name stays empty, so the
         * result is false for any non-empty name.
         */
        fun isCurrentProcess(app: App, name: String): Boolean {
            var processName = ""
            val activityManager =
                app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pi: List<ActivityManager.RunningAppProcessInfo> =
                activityManager.runningAppProcesses
            // The loop stops at the first matching pid and ignores the entries after it.
            for (info in pi) {
                if ((info.pid == Process.myPid())) {
                    processName = info.processName
                    break
                }
            }
            return processName.contains(name)
        }

        /**
         * 初始化 Sentry 异常上报
         */
        private fun initSentry() {
            // runCatching discards any exception from either call. If Sentry setup fails, startup
            // carries on without error reporting.
            runCatching {
                SentryAndroid.init(getInstance(), AndroidLogger(), SwitchableCallback(8))
                Sentry.getCurrentHub().configureScope(SwitchableCallback(9))
            }
        }

        /**
         * 初始化友盟 Analytics
         */
        private fun initUmeng() {
            // The full init uses the same channel as the preInit calls in onCreate. It runs
            // directly in the theme process and through initAfterAgreement in the main process.
            UMConfigure.enableUmcCfgSwitch(false)
            UMConfigure.init(
                getInstance(),
                "YOUR_UMENG_APP_KEY",
                DraroTiaDevice.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )

            // observeForever keeps the observer for the life of the process and, under LiveData
            // rules, must be called on the main thread. Each call to initUmeng adds one more
            // observer.
            val accountService = AccountService.getInstance()
            accountService.userInfoData.run {
                // On each emission, the profile is signed in with the user id only when the info
                // is non-null and the account service reports a login. A null value or a
                // logged-out state signs the profile off.
                observeForever { info ->
                    if (info != null && accountService.isLoggedIn()) {
                        MobclickAgent.onProfileSignIn(info.id)
                    } else {
                        MobclickAgent.onProfileSignOff()
                    }
                }
            }
        }
    }

    /**
     * This runs before onCreate, so app and instance are not set yet and only the passed base
     * context is available. The exemption logic runs only on Android P and later; earlier versions
     * just attach.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 解除隐藏 API 限制：优先直接调用，失败时加载内置 dex 再调用
            val vmRuntime: Any? = BootstrapClass.a
            // Both reflective handles come from fields of BootstrapClass. If either one is null,
            // the direct call is skipped and the embedded dex path runs instead.
            val setHiddenApiExemptions = BootstrapClass.b
            if (vmRuntime != null && setHiddenApiExemptions != null) {
                try {
                    // The single-entry array holds the prefix "L". If the call succeeds, the
                    // method returns at once and skips the dex fallback; if it throws, the catch
                    // falls through to the fallback.
                    setHiddenApiExemptions.invoke(vmRuntime, arrayOf("L"))
                    return
                } catch (e: Throwable) {
                    // 回退到加载内置 dex
                }
            }
            // The decoded bytes are a dex image that is written to disk and loaded below. NO_WRAP
            // matches the single-line encoding of the literal.
            val bytes = Base64.decode(
                "ZGV4CjAzNQCl4EprGS2pXI/v3OwlBrlfRnX5rmkKVdN0CwAAcAAAAHhWNBIAAAAAAAAAAMgKAABEAAAAcAAAABMAAACAAQAACwAAAMwBAAAMAAAAUAIAAA8AAACwAgAAAwAAACgDAADsBwAAiAMAABYGAAAYBgAAHQYAACcGAAAvBgAAPwYAAEsGAABbBgAAcAYAAIIGAACJBgAAkQYAAJQGAACYBgAAnAYAAKIGAAClBgAAqgYAAMUGAADrBgAABwcAABsHAAAuBwAARAcAAFgHAABsBwAAgAcAAJcHAACzBwAA2wcAAAIIAAAlCAAAMQgAAEIIAABLCAAAUAgAAFMIAABhCAAAbwgAAHMIAAB2CAAAeggAAI4IAACjCAAAuAgAAMEIAADaCAAA3QgAAOUIAADwCAAA+QgAAAoJAAAeCQAAMQkAAD0JAABFCQAAUgkAAGwJAAB0CQAAfQkAAJgJAAChCQAArQkAAMUJAADXCQAA3QkAAOUJAADzCQAACwAAABEAAAASAAAAEwAAABQAAAAVAAAAFwAAABgAAAAZAAAAGgAAABsAAAAcAAAAHQAAAB4AAAAjAAAAJwAAACkAAAAqAAAAKwAAAAwAAAAAAAAA3AUAAA0AAAAAAAAA5AUAAA4AAAAAAAAA7AUAAA8AAAACAAAAAAAAABAAAAAGAAAA+AUAABAAAAAKAAAAAAYAACMAAAAOAAAAAAAAACYAAAAOAAAACAYAACcAAAAPAAAAAAAAACgAAAAPAAAACAYAACgAAAAPAAAAEAYAAAIAAAA/AAAAAwAAACEAAAALAAcABAAAAAsABwAFAAAACwAPAAkAAAALAAcACgAAAAsAAAAkAAAACwAHACUAAAAMAAcAIgAAAAwABgA9AAAADAAKAD4AAAANAAcAIgAAAAEAAwAzAAAABAACAC4AAAAFAAUANAAAAAYABgADAAAACAAHADcAAAAKAAQANgAAAAsABgADAAAADAAGAAIAAAAMAAYAAwAAAAwACQAvAAAADAAKAC8AAAAMAAgAMAAAAA0ABgADAAAADQABAEEAAAANAAAAQgAAAAsAAAARAAAABgAAAAAAAAAIAAAAAAAAAHgKAABmCgAADAAAABEAAAAGAAAAAAAAAAcAAAAAAAAAjgoAAHIKAAANAAAAAQAAAAYAAAAAAAAAIAAAAAAAAACxCgAAdQoAAAEAAQABAAAAAwoAAAQAAABwEAMAAAAOAAoAAAADAAEACAoAAHsAAABgBQEAEwYcADRlbQAcBQUAGgYxABIXI3cQABIIHAkHAE0JBwhuMAIAZQcMARwFBQAaBjQAEicjdxAAEggcCQcATQkHCBIYHAkQAE0JBwhuMAIAZQcMAhIFEhYjZhEAEgcaCC0ATQgGB24wBQBRBgwEHwQFABIlI1URABIGGgc1AE0HBQYSFhIHTQcFBm4wBQBCBQwDHwMKABIlI1URABIGGgc+AE0HBQYSFhIXI3cQABIIHAkSAE0JBwhNBwUGbjAFAEIFDAUfBQoAaQUKABIFEgYjZhEAbjAFAFMGDAVpBQkADgANABoFBgAaBjsAcTABAGUAKPcAAAYAAABrAAEAAQEJcgEAAQABAAAANwoAAAQAAABwEAMAAAAOAAMAAQABAAAAPAoAAAsAAAASECMAEgASAU0CAAFxEAoAAAAKAA8AAAAIAAEAAwABAEIKAAAdAAAAEhESAmIDCQA4AwYAYgMKADkDBAABIQ8BYgMKAGIECQASFSNVEQASBk0HBQZuMAUAQwUo8g0AASEo7wAADAAAAA0AAQABAQkaAwAAAAEAAABSCgAADQAAABIQIwASABIBGgIPAE0CAAFxEAoAAAAKAA8AAAABAAEAAQAAAFcKAAAEAAAAcBADAAAADgAEAAEAAQAAAFwKAAAeAAAAEgBgAQEAEwIcADUhAwAPAHEACwAAAAoBOQH7/xoAMgBxEAQAAABuEAAAAwAMAFIAAABxEA4AAAAKACjqAQAAAAAAAAABAAAAAQAAAAMAAAAHAAcACQAAAAIAAAAGABEAAgAAAAcAEAABAAAABwAAAAEAAAASAAAAAzEuMAAIPGNsaW5pdD4ABjxpbml0PgAOQVBQTElDQVRJT05fSUQACkJVSUxEX1RZUEUADkJvb3RzdHJhcENsYXNzABNCb290c3RyYXBDbGFzcy5qYXZhABBCdWlsZENvbmZpZy5qYXZhAAVERUJVRwAGRkxBVk9SAAFJAAJJSQACSUwABElMTEwAAUwAA0xMTAAZTGFuZHJvaWQvY29udGVudC9Db250ZXh0OwAkTGFuZHJvaWQvY29udGVudC9wbS9BcHBsaWNhdGlvbkluZm87ABpMYW5kcm9pZC9vcy9CdWlsZCRWRVJTSU9OOwASTGFuZHJvaWQvdXRpbC9Mb2c7ABFMamF2YS9sYW5nL0NsYXNzOwAUTGphdmEvbGFuZy9DbGFzczwqPjsAEkxqYXZhL2xhbmcvT2JqZWN0OwASTGphdmEvbGFuZy9TdHJpbmc7ABJMamF2YS9sYW5nL1N5c3RlbTsAFUxqYXZhL2xhbmcvVGhyb3dhYmxlOwAaTGphdmEvbGFuZy9yZWZsZWN0L01ldGhvZDsAJkxtZS93ZWlzaHUvZnJlZXJlZmxlY3Rpb24vQnVpbGRDb25maWc7ACVMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vQm9vdHN0cmFwQ2xhc3M7ACFMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vUmVmbGVjdGlvbjsAClJlZmxlY3Rpb24AD1JlZmxlY3Rpb24uamF2YQAHU0RLX0lOVAADVEFHAAFWAAxWRVJTSU9OX0NPREUADFZFUlNJT05fTkFNRQACVkwAAVoAAlpMABJbTGphdmEvbGFuZy9DbGFzczsAE1tMamF2YS9sYW5nL09iamVjdDsAE1tMamF2YS9sYW5nL1N0cmluZzsAB2NvbnRleHQAF2RhbHZpay5zeXN0ZW0uVk1SdW50aW1lAAFlAAZleGVtcHQACWV4ZW1wdEFsbAAHZm9yTmFtZQAPZnJlZS1yZWZsZWN0aW9uABJnZXRBcHBsaWNhdGlvbkluZm8AEWdldERlY2xhcmVkTWV0aG9kAApnZXRSdW50aW1lAAZpbnZva2UAC2xvYWRMaWJyYXJ5ABhtZS53ZWlzaHUuZnJlZXJlZmxlY3Rpb24ABm1ldGhvZAAHbWV0aG9kcwAZcmVmbGVjdCBib290c3RyYXAgZmFpbGVkOgAHcmVsZWFzZQAKc1ZtUnVudGltZQAWc2V0SGlkZGVuQXBpRXhlbXB0aW9ucwAQdGFyZ2V0U2RrVmVyc2lvbgAEdGhpcwAGdW5zZWFsAAx1bnNlYWxOYXRpdmUADnZtUnVudGltZUNsYXNzAAYABw4AFgAHDmr/AwEyCwEVEAMCNQvwBAREBhcBEg8DAzYLARsPqQUCBQMFBBkeAwAvCgAOAAcOACwBOgcOADYBOwcsnRriAQEDAC8KHgBIAAcOAA0ABw4AEwEtBx1yGWtaAAYXOBc8HxcABAEXAQEXBgEXHwYAAQACGQEZARkBGQEZARkGgYAEiAcDAAUACBoBCgEKB4iABKAHAYGABLQJAQnMCQGJAfQJAQnMCgEAAwALGgyBgAT4CgEJkAsBigIAAAAADgAAAAAAAAABAAAAAAAAAAEAAABEAAAAcAAAAAIAAAATAAAAgAEAAAMAAAALAAAAzAEAAAQAAAAMAAAAUAIAAAUAAAAPAAAAsAIAAAYAAAADAAAAKAMAAAEgAAAIAAAAiAMAAAEQAAAHAAAA3AUAAAIgAABEAAAAFgYAAAMgAAAIAAAAAwoAAAUgAAADAAAAZgoAAAAgAAADAAAAeAoAAAAQAAABAAAAyAoAAA==",
                Base64.NO_WRAP
            )
            // Uses the base context's code cache directory. When base is null, it falls back to
            // java.io.tmpdir, but only if that property is non-empty and the directory exists;
            // otherwise nothing is written and the fallback is skipped.
            val codeCacheDir: File? = if (base != null) {
                base.codeCacheDir
            } else {
                val tmpDir = System.getProperty("java.io.tmpdir")
                if (!tmpDir.isNullOrEmpty()) File(tmpDir).takeIf { it.exists() } else null
            }
            if (codeCacheDir != null) {
                // The current time in milliseconds names the file, so attempts made at different
                // milliseconds never reuse the same file.
                val file = File(codeCacheDir, "${System.currentTimeMillis()}.dex")
                try {
                    // use closes the stream before DexFile opens the file, so the loader reads the
                    // complete image. The Sentry factory wraps the plain FileOutputStream for file
                    // I/O instrumentation.
                    SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { it.write(bytes) }
                    // Loads BootstrapClass from the written file and calls its static exemptAll
                    // with no receiver. The Boolean it returns is cast but not used.
                    DexFile(file).loadClass("me.weishu.reflection.BootstrapClass", null)
                        .getDeclaredMethod("exemptAll")
                        .invoke(null) as Boolean
                } catch (e: Throwable) {
                    // Any failure while writing, loading or invoking is printed and ignored, so
                    // startup continues without the exemption.
                    e.printStackTrace()
                } finally {
                    // Deleting in finally removes the temporary dex from the cache directory
                    // whether loading succeeded or failed.
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // The start time is taken before super.onCreate so the recorded span covers the whole
        // method.
        val startUptime = SystemClock.uptimeMillis()
        val metrics = AppStartMetrics.getInstance()
        val inst = metrics.applicationOnCreateTimeSpan
        // The start is set only if the span has not started yet, so a start recorded earlier
        // elsewhere is kept.
        if (inst.hasNotStarted()) {
            inst.setStartedAt(startUptime)
            ContextUtils.isForegroundImportance()
        }
        super.onCreate()
        // Assigned right after super.onCreate so that every later step in this method, and
        // anything it calls, can reach App through the companion accessors.
        app = this
        instance = this

        // 日志初始化
        Logger.init(this)
        AppLocaleManager.initAndApply(this)

        LoggerFactory.setILoggerFactory(AndroidLogLoggerFactory())
        // Every process except the theme process gives WebView a data directory suffix taken from
        // its process name. Android P and later do not allow two processes of one app to share a
        // WebView data directory.
        if (!isCurrentProcess(this, ":bduitheme")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        }
        // Theme-process path. It runs once per process and sets initialized first, so the
        // main-process block below is skipped here, even though its contains check on the package
        // name would also match this process.
        if(!initialized && isCurrentProcess(this,":bduitheme")) {
            initialized = true
            // Track started Activity count to notify plugin activity visibility.
            var activityCount = 0
            registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
                override fun onActivityStarted(activity: android.app.Activity) {
                    // The post-increment compares the old value, so only the step from 0 to 1
                    // sends FOREGROUND. Example: A starts (0 to 1, broadcast), then B starts (1 to
                    // 2, no broadcast).
                    if (activityCount++ == 0) {
                        sendBroadcast(android.content.Intent("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.FOREGROUND").setPackage(packageName))
                    }
                }
                override fun onActivityResumed(activity: android.app.Activity) {}
                override fun onActivityPaused(activity: android.app.Activity) {}
                override fun onActivityStopped(activity: android.app.Activity) {
                    // The count is kept at zero or above, so a stop without a counted start cannot
                    // make it negative.
                    activityCount = (activityCount - 1).coerceAtLeast(0)
                    // BACKGROUND is sent when the count returns to 0, unless the last stopped
                    // activity is being recreated for a configuration change. Example: after A and
                    // B have started, B stops (2 to 1, nothing), then A stops (1 to 0, broadcast).
                    // setPackage limits both broadcasts to this app's own package.
                    if (activityCount == 0 && !activity.isChangingConfigurations) {
                        sendBroadcast(android.content.Intent("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.BACKGROUND").setPackage(packageName))
                    }
                }
                override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
                override fun onActivityDestroyed(activity: android.app.Activity) {}
            })// 初始化 Sentry
            // This process starts error reporting and analytics at once, without checking the
            // privacy flag that gates the same setup in the main process.
            initSentry()

            UMConfigure.setLogEnabled(false)
            // preInit runs before the full init inside initUmeng, with the same channel.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.getChannel())

            initUmeng()

            runCatching {
                TalkingDataSDK.initSDK(
                    this,
                    "YOUR_TALKINGDATA_APP_ID",
                    DraroTiaDevice.getChannel(),
                    "custom"
                )
                TalkingDataSDK.startA(this)
            }

            // Restoring the plugin runtime is the last step of the theme path.
            DynamicRuntime.recoveryRuntime(this)
        }
        // Main path. It runs only when the theme branch above did not, and only in a process whose
        // name contains the package name.
        if (!initialized) {
            if (isCurrentProcess(this, packageName)) {
                BDLog.d("==App initialized==")
                initialized = true
                // BDLog, LogUtil and LogUtils logging are all switched off before the services
                // below start.
                BDLog.enableLog = false
                SFNative.init(this)
                // Utils.init stores the application for the utilcode helpers, so it must come
                // before the SPUtils, AppUtils, FileUtils and other utilcode calls below.
                Utils.init(this)
                LogUtil.enabled = false
                LogUtils.getConfig().isLogSwitch = false
                // init 友盟分析 sdk
                UMConfigure.setLogEnabled(false)
                UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.getChannel())

                // The shared media cache is created only once per process. It holds up to
                // 104857600 bytes (100 MiB) under cacheDir/ExoplayerCache and evicts the least
                // recently used entries beyond that.
                if (VideoCacheManager.simpleCache == null) {
                    VideoCacheManager.simpleCache = SimpleCache(
                        File(cacheDir, "ExoplayerCache"),
                        LeastRecentlyUsedCacheEvictor(104857600L),
                        StandaloneDatabaseProvider(this)
                    )
                }

                // Each stored switch chooses between two directories. With the defaults (false),
                // the choices are lclCacheDir, wallpaperDir and themeDir.
                if (SPUtils.getInstance().getBoolean("key_wallpaper_album", false)) {
                    MessageDef.cacheDir = MessageDef.budingDir
                } else {
                    MessageDef.cacheDir = MessageDef.lclCacheDir
                }

                if (SPUtils.getInstance().getBoolean("key_wallpaper_album_cache", false)) {
                    FileConfig.setCurrentWallpaperDir(FileConfig.dcimBudingDir)
                } else {
                    FileConfig.setCurrentWallpaperDir(FileConfig.wallpaperDir)
                }

                if (SPUtils.getInstance().getBoolean("key_theme_spare_cache", false)) {
                    FileConfig.currentThemeDir = FileConfig.filesThemeDir
                } else {
                    FileConfig.currentThemeDir = FileConfig.themeDir
                }

                // Each UI switch is read with a default of true and written straight back, so the
                // key is stored after the first start even if it was never set.
                BudingUISwitch.fullScreenEnabled =
                    SPUtils.getInstance().getBoolean("switch_buding_status_bar", true)
                SPUtils.getInstance().put(
                    "switch_buding_status_bar",
                    BudingUISwitch.fullScreenEnabled
                )
                BudingUISwitch.navigationBarEnabled =
                    SPUtils.getInstance().getBoolean("switch_buding_nav_bar", true)
                SPUtils.getInstance().put(
                    "switch_buding_nav_bar",
                    BudingUISwitch.navigationBarEnabled
                )
                BudingUISwitch.statusBarEnabled =
                    SPUtils.getInstance().getBoolean("switch_buding_date_time_bar", true)
                SPUtils.getInstance().put(
                    "switch_buding_date_time_bar",
                    BudingUISwitch.statusBarEnabled
                )

                val accountService = AccountService.getInstance()
                accountService.init()

                // The current theme name falls back to theme_default when none is stored.
                HomeThemeService.getInstance().themeLiveData.value =
                    SPUtils.getInstance().getString("key_cur_theme_name", "theme_default")

                SkinService.getInstance().loadMineThemeList()

                DownloadInitHelper.init(this)

                // Consent-dependent setup runs here only when the stored privacy flag is true.
                // Otherwise none of it runs during onCreate.
                if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    initAfterAgreement()
                }

                // 注册本地应用安装/卸载广播
                val installFilter = IntentFilter().apply {
                    // Package add and remove broadcasts carry a package: URI, so without
                    // addDataScheme("package") no such intent would match the filter.
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    addDataScheme("package")
                }
                // Android 13 and later register through the PlatformCompat helper, while older
                // versions call registerReceiver directly. Every receiver in this file uses the
                // same split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    com.google.common.io.PlatformCompat.registerInstallReceiver(this, LocalAppInstallReceiver(), installFilter)
                } else {
                    registerReceiver(LocalAppInstallReceiver(), installFilter)
                }

                // 启动应用列表变化监听
                AppHistoryService.getInstance().init()

                AppCustomService.getInstance().init()

                WallpaperService.getInstance().init()

                ThemeService.getInstance().init(this)

                //升级service
                val upgradeService = UpgradeService.getInstance()
                upgradeService.init(this)
                AppUtils.registerAppStatusChangedListener(AppStatusListener(upgradeService, this))

                // 清空升级缓存目录
                runCatching {
                    // Empties the upgrade download cache on every main-process start, deleting
                    // only its contents and keeping the directory. runCatching stops an error here
                    // from ending startup.
                    val file = File(UpdateUtils.getDefaultDiskCacheDirPath())
                    if (file.exists() && file.isDirectory) {
                        FileUtils.deleteAllInDir(file)
                    }
                }

                BackupAutoManager.init(this)
                //后台记录最近使用应用
                LightAppHistoryService.getInstance().init()
                //悬浮球显示和位置
                val floatBallService = FloatBallService.getInstance()
                // The float ball defaults to shown (true) and not position-locked (false).
                floatBallService.uiShowLiveData.value = SPUtils.getInstance().getBoolean("key_float_ball_ui_show", true)
                floatBallService.stateLiveData.value = SPUtils.getInstance().getBoolean("key_float_ball_position_locked", false)
                //消息
                InfoNewsService.getInstance().init()
                //状态栏
                StatusBarUiService.getInstance().uiState.value =
                    SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true)
                //地图
                FloatAmapController.getInstance().modeLiveData.value =
                    SPUtils.getInstance().getInt("key_map_mode", 0)
                // Stored defaults: map mode 0, lyric size 1, and on the next lines corner state
                // false and corner color mode 0.
                LyricSizeService.getInstance().mutableLyricSize.value =
                    SPUtils.getInstance().getInt("key_lyric_size", 1)
                FloatAmapCornerService.getInstance().apply {
                    stateLiveData.value = SPUtils.getInstance().getBoolean("key_float_amap_corner_state", false)
                    colorModeLiveData.value = SPUtils.getInstance().getInt("key_float_amap_corner_color_mode", 0)
                }

                // 屏幕适配
                val autoSizeConfig = AutoSizeConfig.getInstance()
                // AutoSize measures with the full device size, ignores the system font scale and
                // keeps its logging off.
                autoSizeConfig.setUseDeviceSize(true)
                autoSizeConfig.setExcludeFontScale(true)
                autoSizeConfig.setLog(false)

                /* 只屏幕尺寸等比缩放的系数，1表示不进行等比缩放 */
                val sizeMultiplier = SPUtils.getInstance().getFloat("size_multiplier", 1F)
                // sizeMultiplier is read once above and captured by this listener, so a newly
                // stored value takes effect only after the process restarts. A value of 1 leaves
                // sizes unscaled.
                autoSizeConfig.setOnAdaptListener(object : onAdaptListener {
                    override fun onAdaptBefore(target: Any?, activity: Activity?) {
                        if (activity == null) return
                        val screenWidth: Int
                        val screenHeight: Int
                        autoSizeConfig.run {
                            screenWidth = this.screenWidth
                            screenHeight = this.screenHeight
                        }

                        // The orientation is decided from the config's current width and height,
                        // read before this call changes either one.
                        if (screenWidth > screenHeight) { //横屏
                            AutoSizeCompat.autoCheckScreenHeight(activity)
                            // Landscape: the screen height is refreshed, multiplied by
                            // sizeMultiplier and rounded up, then the layout adapts by height
                            // against a 960 by 540 dp design. Example: a height of 720 with
                            // multiplier 0.9 gives ceil(648.0) = 648.
                            autoSizeConfig.setScreenHeight(Math.ceil((autoSizeConfig.screenHeight * sizeMultiplier).toDouble()).toInt())
                            autoSizeConfig.setBaseOnWidth(false)
                            autoSizeConfig.setDesignWidthInDp(960)
                            autoSizeConfig.setDesignHeightInDp(540)
                        } else { //竖屏
                            // Portrait: the width comes from ScreenUtils rather than the config,
                            // is multiplied and rounded up, and the layout adapts by width against
                            // a 540 by 960 dp design. Example: 1080 with multiplier 0.5 gives 540.
                            autoSizeConfig.setScreenWidth(Math.ceil((ScreenUtils.getScreenWidth() * sizeMultiplier).toDouble()).toInt())
                            autoSizeConfig.setBaseOnWidth(true)
                            autoSizeConfig.setDesignWidthInDp(540)
                            autoSizeConfig.setDesignHeightInDp(960)
                        }
                    }

                    override fun onAdaptAfter(target: Any?, activity: Activity?) {
                    }
                })

                // On foreground, a null activity stops the handler before inForeground is set. The
                // background handler runs for any activity, including null.
                AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
                    override fun onForeground(activity: Activity?) {
                        if (activity == null) {
                            return
                        }
                        inForeground = true
                        // The global density conversion and the icon update run on CommonScope
                        // after a 500 ms delay, and the activity reference is held until they run.
                        CommonScope.getInstance().launch {
                            delay(500)
                            AutoSize.autoConvertDensityOfGlobal(activity)
                            FloatBallService.getInstance().updateIcon(true)
                        }
                    }

                    override fun onBackground(activity: Activity?) {
                        // On background, the icon is updated at once with no delay.
                        inForeground = false
                        // 更新悬浮球icon
                        FloatBallService.getInstance().updateIcon(false)
                    }
                })

                BydAutoManager.syncAndBackup()

                // All three calls share one runCatching, so an exception in an earlier call skips
                // the later ones, including connectCarService. The first two results are
                // discarded.
                runCatching {
                    PluginUtil.isInitialized
                    com.drarotia.launcher.main.utils.Utils.hasBydSettingsPackage()
                    CarManager.connectCarService()
                }

                registerActivityLifecycleCallbacks(ActivityStackManager)

                // 启动定时启动计划
                StartPlanService.instance.init()

                // 初始化桌面小部件宿主
                runCatching {
                    // Widget hosting counts as supported only when some activity handles the bind
                    // action and a widget manager is available. WidgetHostManager.initialized
                    // records this result even when it is false.
                    val bindInfo = packageManager.resolveActivity(Intent(AppWidgetManager.ACTION_APPWIDGET_BIND), 0)
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    WidgetHostManager.appWidgetManager = appWidgetManager
                    val supported = bindInfo != null && appWidgetManager != null
                    WidgetHostManager.initialized = supported
                    if (supported) {
                        // The host uses Int.MAX_VALUE as its id. startListening has its own
                        // runCatching, so if it fails the host stays assigned to
                        // WidgetHostManager.
                        val host = AppWidgetHost(this, Int.MAX_VALUE)
                        WidgetHostManager.host = host
                        runCatching {
                            host.startListening()
                        }
                    }
                }
            }
        }
        // The start span is stopped and labelled with this class's onCreate only if it is still
        // running. This happens after either setup path, and also when neither one ran.
        val endUptime = SystemClock.uptimeMillis()
        val endInst = AppStartMetrics.getInstance().applicationOnCreateTimeSpan
        if (endInst.hasNotStopped()) {
            endInst.description = "${App::class.java.name}.onCreate"
            endInst.setStoppedAt(endUptime)
        }
    }

    /**
     * 同意隐私协议后初始化依赖相关组件的方法
     */
    fun initAfterAgreement() {
        // Every step here uses getInstance, so this method must run after onCreate has assigned
        // app. Permission-state logging starts first.
        PermissionStateLogger.start(this)

        // Visualizer callbacks are routed to the plugin config logger's writeRhythm.
        VisualizeManager.getInstance().visualizeListener = PluginConfigLogger::writeRhythm

        // In the main process, this is where full analytics and Sentry setup happen, following the
        // preInit done in onCreate.
        initUmeng()

        initSentry()

        runCatching {
            val app = getInstance()
            TalkingDataSDK.initSDK(app, "YOUR_TALKINGDATA_APP_ID", DraroTiaDevice.getChannel(), "custom")
            TalkingDataSDK.startA(getInstance())
        }

        // 初始化Ai服务
        AiService.getInstance().init()

        // 扫描手机应用数据
        LocalAppService.getInstance().init(getInstance())

        // Each system sub-service is linked to the App and given its starting value before the
        // shared receiver below begins delivering updates.
        SystemService.getInstance().also { systemService ->
            (getInstance()).also { app ->
                //监听当前时间更新
                systemService.timeService.init(app)
                // 监听蓝牙变化
                systemService.bluetoothService.app = app
                // 初始化上次音量记录
                systemService.volumeService.updateVolume(AudioManager.STREAM_MUSIC)
                // The music stream volume is recorded first. Then either stream 14 is recorded on
                // devices where isBydDevice is true, or the system stream otherwise.
                systemService.volumeService.updateVolume(if (BydDeviceManager.isBydDevice()) 14 else AudioManager.STREAM_SYSTEM)
                // 监听GPS当前位置变化
                systemService.gpsService.app = app
                // 监听亮度
                systemService.brightnessService.also {
                    it.app = app
                    // The current brightness is stored first, then the brightness setting is
                    // observed with notifyForDescendants set to true.
                    it.brightnessLiveData.value = BrightnessUtils.getBrightness()
                    it.app?.contentResolver?.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, it.brightnessObserver)
                }
                // 监听日历
                systemService.calendarService.app = app
                // 监听当前网络变化
                systemService.networkService.also { networkService ->
                    val broadcastReceiver = networkService.wifiLevelReceiver
                    runCatching {
                        // The network state starts with the current type and the value 5 before
                        // the listeners are registered. Under the outer runCatching, a failure in
                        // any step skips the rest. The telephony listener has its own runCatching,
                        // so its failure does not stop the RSSI receiver.
                        networkService.mutableState.value = NetworkState(NetworkUtils.getNetworkType(), 5)
                        networkService.updateWifiLevel()
                        NetworkUtils.registerNetworkStatusChangedListener(
                            networkService.networkListener
                        )
                        runCatching {
                            (getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                                ?.listen(networkService.phoneStatListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            com.google.common.io.PlatformCompat.registerRssiReceiver(
                                getInstance(),
                                broadcastReceiver,
                                IntentFilter(WifiManager.RSSI_CHANGED_ACTION)
                            )
                        } else {
                            getInstance().registerReceiver(
                                broadcastReceiver,
                                IntentFilter(WifiManager.RSSI_CHANGED_ACTION)
                            )
                        }
                    }
                }
                //监听多个接收
                val filter = IntentFilter().apply {
                    // One SystemBroadcastReceiver handles time ticks, Bluetooth connect and
                    // disconnect, adapter state, volume and location provider changes.
                    // ACTION_TIME_TICK reaches only receivers registered in code, not ones
                    // declared in the manifest.
                    addAction(Intent.ACTION_TIME_TICK)
                    addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction("android.media.VOLUME_CHANGED_ACTION")
                    addAction("android.location.PROVIDERS_CHANGED")
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    com.google.common.io.PlatformCompat.registerSystemReceiver(app, SystemBroadcastReceiver(), filter)
                } else {
                    app.registerReceiver(SystemBroadcastReceiver(), filter)
                }
            }
        }

        // 网络环境检测与日志采集
        val registerNetworkCallback = synchronized(NetworkEnvironmentLogger) {
            // The check and the set both happen under the logger object's lock, so across threads
            // and repeated calls only the first caller gets true and registers the callback.
            if (NetworkEnvironmentLogger.initialized) {
                false
            } else {
                NetworkEnvironmentLogger.initialized = true
                true
            }
        }
        // Below Android N the flag has still been set, so registration is not attempted on a later
        // call either.
        if (registerNetworkCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager =
                getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager == null) {
                Logger.error("NETWORK_ENV", "ConnectivityManager is null")
            } else {
                // Transport types in one request are alternatives, so a Wi-Fi, cellular or
                // Ethernet network each satisfies it.
                val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .build()
                // If registration fails, only the exception's class name is logged, at warning
                // level.
                runCatching {
                    connectivityManager.registerNetworkCallback(request, NetworkEnvironmentLogger.networkCallback)
                }.exceptionOrNull()?.let { e ->
                    Logger.dispatch(
                        LogLevel.WARN,
                        "NETWORK_ENV",
                        "Network callback registration failed: " + e.javaClass.simpleName
                    )
                }
            }
        }

        //监听QQ音乐
        QQMusicCarController.getInstance().also {
            // The controller supplies two receivers with separate action lists, and each one is
            // registered with its own filter below.
            val listenBookReceiver = it.listenBookReceiver
            val qqReceiver = it.receiver
            val qqFilter = IntentFilter().apply {
                it.qqActions.forEach { action -> addAction(action) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.google.common.io.PlatformCompat.registerQQMusicReceiver(this, qqReceiver, qqFilter)
            } else {
                registerReceiver(qqReceiver, qqFilter)
            }
            val listenBookFilter = IntentFilter().apply {
                it.listenBookActions.forEach { action -> addAction(action) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.google.common.io.PlatformCompat.registerListenBookReceiver(this, listenBookReceiver, listenBookFilter)
            } else {
                registerReceiver(listenBookReceiver, listenBookFilter)
            }
            BluetoothMediaControl.getInstance().also { control ->
                control.context = this
                runCatching {
                    // 根据系统版本选择蓝牙媒体浏览服务
                    val n = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        "com.android.bluetooth.avrcpcontroller.BluetoothMediaBrowserService"
                    } else {
                        "com.android.bluetooth.a2dpsink.mbs.A2dpMediaBrowserService"
                    }
                    (try {
                        // The browser service is used only if the system Bluetooth package
                        // declares it. getServiceInfo throws when the component is missing; the
                        // catch turns that into null, and the connection is skipped.
                        ComponentName("com.android.bluetooth", n)
                            .takeIf {
                                packageManager?.getServiceInfo(
                                    it,
                                    PackageManager.GET_META_DATA
                                ) != null
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    })?.let {
                        // The class name is chosen again with the same SDK test, so it names the
                        // component that was just checked.
                        val serviceClassName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            "com.android.bluetooth.avrcpcontroller.BluetoothMediaBrowserService"
                        } else {
                            "com.android.bluetooth.a2dpsink.mbs.A2dpMediaBrowserService"
                        }
                        val name = ComponentName("com.android.bluetooth", serviceClassName)
                        // The browser uses the control's connection callbacks with no root hints.
                        // The control stores it in mMediaBrowser before connect is called.
                        val mediaBrowserCompat = MediaBrowserCompat(
                            this,
                            name,
                            control.mConnectionCallbacks,
                            null
                        )
                        control.mMediaBrowser = mediaBrowserCompat
                        mediaBrowserCompat.connect()
                    }
                    // EventBus registration sits inside the same runCatching, so it is skipped if
                    // anything above it throws.
                    EventBus.getDefault().registerIfAbsent(control)
                }
            }
            QQMusicCarController.query()
            // The controller's lifecycle listener is added to the app status listeners. Its
            // process state observer is then attached with observeForever, which keeps it for the
            // whole process.
            AppUtils.registerAppStatusChangedListener(it.lifecycleChange)
            // 注册进程状态查询任务
            it.process.also { process ->
                it.state.observeForever(process.stateObserver)
            }
        }

        //监听音乐
        LyricManager.getInstance().also { lyricManager ->
            QQMusicCarController.getInstance().state.observeForever((lyricManager.resultCallback))

            //监听QQ的歌词
            QQMusicCarController.getInstance().state.observeForever((lyricManager.stateCallback))

            //监听酷我的歌词
            KuwoMusicCarController.instance.value.also { kuwoCar ->
                MusicManager.getInstance().source.observeForever((kuwoCar.delegate))
            }
        }

        // 注册高德状态广播监听
        AMapCarController.getInstance().also {
            // The AMap receiver's filter takes every action in the shared amapActions list.
            val receiver = it.receiver
            val amapFilter = IntentFilter().apply {
                amapActions.forEach { action -> addAction(action) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.google.common.io.PlatformCompat.registerAmapReceiver(this, receiver, amapFilter)
            } else {
                registerReceiver(receiver, amapFilter)
            }
        }

        // Device initialization runs last, after all the listeners and receivers above are in
        // place.
        DraroTiaDevice.init()
    }

}
