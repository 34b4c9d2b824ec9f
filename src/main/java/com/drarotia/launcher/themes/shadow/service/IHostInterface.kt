/*
 * Receives binder calls from theme plugins and turns each numbered transaction into a host action:
 * navigation, account data, app downloads and installs, data requests, air conditioner,
 * wallpapers, radio, music, map, live2d and AI talk. Stub.onTransact checks the interface
 * descriptor and reads the arguments in the order the caller wrote them. It then runs the action
 * either directly on the binder thread or by launching a coroutine in a CommonScope scope, and
 * writes a reply that starts with writeNoException, followed by any result. Many handlers reach
 * the host through the service held by HostServiceBinder, so the Stub instance must be that
 * subclass. Optional parcelables use an int flag followed by the body, which _Parcel reads and
 * codes 10, 20 and 24 write.
 */
package com.drarotia.launcher.themes.shadow.service

import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.common.io.PlatformCompat
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventMediaControlPause
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.themestore.v2.SourceModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isAppInstalled
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded
import com.drarotia.launcher.main.widgets.download.ex.pause
import com.drarotia.launcher.music.bean.ILyricChangedCallback
import com.drarotia.launcher.music.bean.IMusicUpdateStateCallback
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.RenderUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.bean.IWallpapersCallback
import com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback
import com.drarotia.launcher.shadow.live2d.Live2dWidgetDto
import com.drarotia.launcher.shell.BDUIShell
import com.drarotia.launcher.themes.shadow.service.ai.AiRecognizer
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.bar.BarState
import com.drarotia.launcher.themes.shadow.service.http.RequestDispatcher
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * Binder contract between the host and plugin callers; the transaction codes in Stub.onTransact
 * are the only protocol, so a caller must use the same numbering and argument order.
 */
interface IHostInterface : IInterface {
    /**
     * Server side of the contract: constructing it registers the instance under DESCRIPTOR, so
     * queryLocalInterface on it returns the object itself for callers in the same process.
     */
    abstract class Stub : Binder(), IHostInterface {
        /**
         * attachInterface must run at construction so that same-process lookups by DESCRIPTOR find
         * this object instead of going through parcels.
         */
        init { attachInterface(this, DESCRIPTOR) }
        final override fun asBinder(): IBinder = this

        /**
         * Dispatches one incoming transaction. Handlers that cast this@Stub to HostServiceBinder
         * throw ClassCastException if the Stub is some other subclass. Every handled code writes
         * into reply, so reply must be non-null. Handlers that launch a coroutine reply at once,
         * before the work has run, so the caller gets no result or error from that work.
         */
        final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Codes 1 through 0xFFFFFF are the platform's user call range; for those, the caller's
            // parcel must start with the matching interface token, or enforceInterface throws.
            if (code in 1..0xFFFFFF) data.enforceInterface(DESCRIPTOR)
            // INTERFACE_TRANSACTION falls outside the user range, so it skips the token check and
            // just answers with the descriptor string.
            if (code == IBinder.INTERFACE_TRANSACTION) { reply!!.writeString(DESCRIPTOR); return true }

            // Branches that do not return fall through to the final return true, so every code
            // listed here is reported as handled.
            when (code) {
                // Navigates to a single route string; a null string throws at the non-null
                // assertion before any navigation happens.
                1 -> {
                    val arg0 = data.readString()
                    ((this@Stub as HostServiceBinder).service).let { svc -> svc.navigationV2(arg0!!) }
                    reply!!.writeNoException()
                    return true
                }
                // Route plus an optional Bundle read through _Parcel; both the route and the
                // bundle must be present, or the assertions throw.
                2 -> {
                    val arg0 = data.readString()
                    val arg1 = _Parcel.readNullableParcelable(data, Bundle.CREATOR)
                    ((this@Stub as HostServiceBinder).service).let { svc -> svc.navigationV2(arg0!!, arg1!!) }
                    reply!!.writeNoException()
                    return true
                }
                // The check runs later in the common scope; the reply does not wait for it.
                3 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> CommonScope.commonScope().launch { svc.checkBydAdb() } }
                    reply!!.writeNoException()
                    return true
                }
                // Returns the logged-in user's info as JSON. An empty string comes back when the
                // user is not logged in, when the value is null or when anything throws.
                4 -> {
                    var res = ""
                    try {
                        if (AccountService.getInstance().isLoggedIn()) {
                            AccountService.getInstance().userInfoData.value?.let { res = GsonUtils.toJson(it) }
                        }
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "userInfo: ", e)
                    }
                    reply!!.writeNoException()
                    reply.writeString(res)
                }
                // Same pattern as code 4, but serialises the login info; the error log tags it as
                // accessToken.
                5 -> {
                    var res = ""
                    try {
                        if (AccountService.getInstance().isLoggedIn()) {
                            AccountService.getInstance().loginInfoData.value?.let { res = GsonUtils.toJson(it) }
                        }
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "accessToken: ", e)
                    }
                    reply!!.writeNoException()
                    reply.writeString(res)
                }
                // Starts a download for each package name in the array in order; an exception
                // stops the loop at that package, and later names in the array are not started.
                6 -> {
                    val arg0 = data.createStringArray()!!
                    try {
                        for (pkg in arg0) pkg.download()
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "downloadApps: ", e)
                    }
                    reply!!.writeNoException()
                }
                // A task whose current state is Failed is restarted from scratch with restart =
                // true. Any other state, including no task, uses a plain download call.
                7 -> {
                    val arg0 = data.readString()!!
                    try {
                        if (((DownloadManager.getTask(arg0)?.state?.value) is DownloadState.Failed)) arg0.download(restart = true)
                        else arg0.download()
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "downloadApp: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Pauses each listed package's download in order; as in code 6, an exception skips
                // the rest of the array.
                8 -> {
                    val arg0 = data.createStringArray()!!
                    try {
                        for (pkg in arg0) pkg.pause()
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "pauseDownloadApps: ", e)
                    }
                    reply!!.writeNoException()
                }
                9 -> {
                    val arg0 = data.readString()!!
                    try { arg0.pause() } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "pauseDownloadApp: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Reports the download status of one package as a Bundle with keys package_name,
                // state, progress and total.
                10 -> {
                    val arg0 = data.readString()!!
                    // Created before the try so that a bundle is always written back, even if an
                    // exception stops it part-way with only some keys filled.
                    val res = Bundle()
                    try {
                        // Installed packages take precedence over any download task: they report
                        // state 6 with progress and total both 0.
                        if ((this@Stub as HostServiceBinder).isPackageInstalled(arg0)) {
                            res.putString("package_name", arg0)
                            res.putInt("state", 6)
                            res.putLong("progress", 0)
                            res.putLong("total", 0)
                        } else {
                            // With no task, state is null and maps to 0, and both byte counts fall
                            // back to 0L.
                            val task = DownloadManager.getTask(arg0)
                            val state = task?.state?.value
                            // Example: a task in DownloadState.Downloading reports state 1, and a
                            // Stopped task reports 5.
                            val stateInt = when (state) {
                                is DownloadState.Waiting -> 4
                                is DownloadState.Downloading -> 1
                                is DownloadState.Failed -> 2
                                is DownloadState.Stopped -> 5
                                is DownloadState.Succeed -> 3
                                null -> 0
                            }
                            val progress = task?.totalCurrentProgress() ?: 0L
                            val total = task?.totalFileSize() ?: 0L
                            res.putString("package_name", arg0)
                            res.putInt("state", stateInt)
                            res.putLong("progress", progress)
                            res.putLong("total", total)
                        }
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "downloadInfo: ", e)
                    }
                    reply!!.writeNoException()
                    // Flag 1 marks a non-null Bundle, matching the layout that
                    // _Parcel.readNullableParcelable expects on the other side.
                    reply.writeInt(1)
                    res.writeToParcel(reply, 1)
                }
                // Replies 1 if the package is installed and 0 otherwise; there is no try here, so
                // an exception from the check escapes onTransact.
                11 -> {
                    val arg0 = data.readString()!!
                    val res = (this@Stub as HostServiceBinder).isPackageInstalled(arg0)
                    reply!!.writeNoException()
                    reply.writeInt(if (res) 1 else 0)
                    return true
                }
                // Hands the package name to installDownloaded; failures are only logged, so the
                // caller always sees success.
                12 -> {
                    val arg0 = data.readString()!!
                    try { installDownloaded(arg0) } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "installApp: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Uses runCatching, so any Throwable from launchPackage is logged instead of
                // reaching the caller.
                13 -> {
                    val arg0 = data.readString()!!
                    runCatching { launchPackage(arg0) }.onFailure { e ->
                        SentryLogcatAdapter.e("PluginService", "launchApp: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Passes the integer request type and the caller's callback to RequestDispatcher;
                // results reach the caller only through that callback.
                14 -> {
                    val arg0 = data.readInt()
                    // asInterface turns the received binder into a callback object; the assertion
                    // requires the caller to send a non-null binder.
                    val arg1 = IRequestDataCallback.Stub.asInterface(data.readStrongBinder())!!
                    try { RequestDispatcher.dispatch(arg0, arg1) } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "requestData: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Starts AI recognition, which reports back through the caller's callback binder.
                15 -> {
                    // A binder from the same process yields the local IAIRecognizedCallback
                    // directly; otherwise a Proxy wraps the remote binder.
                    val arg0 = data.readStrongBinder()?.let {
                        it.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.IAIRecognizedCallback") as? IAIRecognizedCallback
                            ?: IAIRecognizedCallback.Stub.Proxy().apply { remote = it }
                    }
                    AiRecognizer.startRecognize(arg0!!)
                    reply!!.writeNoException()
                    return true
                }
                // Stop runs asynchronously in the common scope; the reply does not wait for
                // recognition to end.
                16 -> {
                    CommonScope.commonScope().launch { stopAiRecognize() }
                    reply!!.writeNoException()
                    return true
                }
                // Codes 17 to 20 pass the host service to PluginAirConditionerService, which does
                // the actual control or query.
                17 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> PluginAirConditionerService.toggleAirConditioner(svc) }
                    reply!!.writeNoException()
                    return true
                }
                // The int is passed unchanged as the target temperature value.
                18 -> {
                    val arg0 = data.readInt()
                    ((this@Stub as HostServiceBinder).service).let { svc -> PluginAirConditionerService.adjustTemperature(svc, arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // The int is passed unchanged as the wind level.
                19 -> {
                    val arg0 = data.readInt()
                    ((this@Stub as HostServiceBinder).service).let { svc -> PluginAirConditionerService.adjustWindLevel(svc, arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // Returns the air-conditioner state as an optional parcelable.
                20 -> {
                    val res = ((this@Stub as HostServiceBinder).service).let { svc -> PluginAirConditionerService.queryAirConditionerState(svc) }
                    reply!!.writeNoException()
                    // Flag 1 plus the state body, or a lone 0 when the query returned null; the
                    // reader uses that flag to tell them apart.
                    if (res != null) { reply.writeInt(1); res.writeToParcel(reply, 1); return true }
                    reply.writeInt(0)
                    return true
                }
                // The int arrives as 0 or non-zero and is turned into a Boolean; the wallpaper
                // list is delivered later through the callback from widgetScope.
                21 -> {
                    val arg0 = data.readInt()
                    val arg1 = IWallpapersCallback.Stub.asInterface(data.readStrongBinder())!!
                    CommonScope.widgetScope().launch { getPluginWallpapers(arg0 != 0, arg1) }
                    reply!!.writeNoException()
                    return true
                }
                // Reports the wallpaper currently applied, asynchronously, through the caller's
                // callback.
                22 -> {
                    val arg0 = IWallpapersCallback.Stub.asInterface(data.readStrongBinder())!!
                    CommonScope.widgetScope().launch { getApplyingWallpaper(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // Reads three strings, an int, another string and a callback, in that order; the
                // sender must write them in the same order or every later read shifts.
                23 -> {
                    val arg0 = data.readString(); val arg1 = data.readString(); val arg2 = data.readString()
                    val arg3 = data.readInt(); val arg4 = data.readString()
                    val arg5 = IRequestDataCallback.Stub.asInterface(data.readStrongBinder())
                    // Every string and the callback must be non-null, or the assertions throw
                    // before the lyric request starts.
                    SourceModel.requestLyric(arg0!!, arg1!!, arg2!!, arg3, arg4!!, arg5!!)
                    reply!!.writeNoException()
                    return true
                }
                // Builds a BarState snapshot from four UI switch values read now; later changes
                // are not pushed to the caller.
                24 -> {
                    // The constructor order is status switch, nav bar switch, fullScreenEnabled,
                    // navigationBarEnabled, and the reader must take them in that order.
                    val res = BarState(UISwitch.fullScreenStatusSwitch, UISwitch.fullScreenNavBarSwitch,
                        BudingUISwitch.fullScreenEnabled, BudingUISwitch.navigationBarEnabled)
                    reply!!.writeNoException(); reply.writeInt(1); res.writeToParcel(reply, 1)
                    return true
                }
                // Turns the screen light level into an overlay alpha.
                25 -> {
                    // Assumes the light progress is a 0-100 value.
                    val progress = UILight.getLightProgress(App.getInstance())
                    // Lower brightness gives a darker overlay, capped at 60% of full alpha
                    val res = (255 * (1 - progress / 100.0) * 0.6).toInt()
                    reply!!.writeNoException(); reply.writeInt(res)
                    return true
                }
                // Opens the plugin activity through Shadow, using the host service as the context.
                26 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> Shadow.enterPluginActivity(svc) }
                    reply!!.writeNoException()
                    return true
                }
                // Plays or pauses music through the car music controller and also posts an
                // EventMediaControlPause carrying the raw int.
                27 -> {
                    val arg0 = data.readInt()
                    // An int of 0 or below sends operation 0, and exactly 1 sends operation 1. Any
                    // larger value reaches only the EventBus event posted below.
                    if (arg0 <= 0) androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 0)
                    else if (arg0 == 1) androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 1)
                    EventBus.getDefault().post(EventMediaControlPause(arg0))
                    reply!!.writeNoException()
                    return true
                }
                // Always replies 0; no state is read.
                28 -> {
                    reply!!.writeNoException()
                    reply.writeInt(0)
                    return true
                }
                // Starts MediaControllerService, but only while notification-listener access is
                // granted; otherwise the call does nothing.
                29 -> {
                    if (Utils.isNotificationListenerEnabled(App.getInstance())) {
                        // From API 26 the start goes through
                        // PlatformCompat.startMediaControllerService; older versions use a plain
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            PlatformCompat.startMediaControllerService(App.getInstance(), Intent(App.getInstance(), MediaControllerService::class.java))
                        } else {
                            App.getInstance().startService(Intent(App.getInstance(), MediaControllerService::class.java))
                        }
                    }
                    reply!!.writeNoException()
                    return true
                }
                // Ends the theme trial asynchronously in the common scope.
                30 -> {
                    CommonScope.commonScope().launch { themeTryFinish() }
                    reply!!.writeNoException()
                    return true
                }
                // Reports an analytics event whose parameters arrive as an event name, an entry
                // count and that many key/value string pairs.
                31 -> {
                    val arg0 = data.readString(); val arg1 = data.readInt()
                    var arg2: HashMap<String, String>? = null
                    // A negative count leaves the map null, and that null map is passed to
                    // onSimpleEvent.
                    if (arg1 >= 0) arg2 = HashMap()
                    // Each index reads one key and one value, in order, so the sender must write
                    // pairs key first.
                    RenderUtils.rangeStream(arg1).forEach { index -> readStringMapEntry(data, arg2, index) }
                    val eventName = arg0!!
                    try { EventManager.onSimpleEvent(eventName, arg2) } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "onEvent: eventName:  $arg0", e)
                    }
                    reply!!.writeNoException()
                }
                // Same event reporting as code 31, but the parameters come in a nullable Bundle.
                32 -> {
                    val arg0 = data.readString()
                    val arg1 = _Parcel.readNullableParcelable(data, Bundle.CREATOR)
                    val eventName = arg0!!
                    val arg2 = HashMap<String, String>()
                    if (arg1 != null) {
                        // Bundle.getString gives null for a missing or non-string value, so those
                        // keys are stored as an empty string.
                        for (key in arg1.keySet()) { arg2[key] = arg1.getString(key) ?: "" }
                    }
                    try { EventManager.onSimpleEvent(eventName, arg2) } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "onEvent: eventName:  $arg0", e)
                    }
                    reply!!.writeNoException()
                }
                // Like code 14, but with an extra Bundle of request parameters; both the bundle
                // and the callback must be non-null.
                33 -> {
                    val arg0 = data.readInt()
                    val arg1 = _Parcel.readNullableParcelable(data, Bundle.CREATOR)
                    val arg2 = IRequestDataCallback.Stub.asInterface(data.readStrongBinder())
                    // The bundle is read before the callback binder, matching the order the caller
                    // writes them.
                    val bundle = arg1!!
                    val callback = arg2!!
                    try { RequestDispatcher.dispatch(arg0, callback, bundle) } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "requestData: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Opens the map app chosen by MapManager's resolveSource.
                34 -> {
                    val svc = (this@Stub as HostServiceBinder).service
                    try {
                        val pkg = MapManager.getInstance().resolveSource()
                        // A package that is not installed sends the user to the launcher's app
                        // page, with package_name as a query parameter; an installed one is
                        // launched directly.
                        if (!isAppInstalled(pkg)) {
                            svc.navigationV2(Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", pkg).toString())
                        } else {
                            AppUtils.launchApp(pkg)
                        }
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "openSimpleMap: ", e)
                    }
                    reply!!.writeNoException()
                }
                // Returns the resolved map package name, or an empty string when resolving throws.
                35 -> {
                    var res = ""
                    try { res = MapManager.getInstance().resolveSource() } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "getSimpleMapPkgName: ", e)
                    }
                    reply!!.writeNoException(); reply.writeString(res)
                }
                // Opens the plugin app-select page, with key_type set to navigation in the bundle
                // passed along.
                36 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc ->
                        try {
                            val b = Bundle(); b.putString("key_type", "navigation")
                            svc.navigationV2("drarotia://launcher/plugin/app/select", b)
                        } catch (e: Exception) {
                            SentryLogcatAdapter.e("PluginService", "openSimpleMapSelect: ", e)
                        }
                    }
                    reply!!.writeNoException()
                    return true
                }
                // The try covers only launching the coroutine; errors inside tryConnectAdb surface
                // in the common scope.
                37 -> {
                    try { CommonScope.commonScope().launch { tryConnectAdb() } } catch (e: Exception) {
                        SentryLogcatAdapter.e("PluginService", "tryConnectAdb: ", e)
                    }
                    reply!!.writeNoException()
                    return true
                }
                // Forwards a plugin message to Sentry.
                38 -> {
                    val arg0 = data.readString()
                    // Null or empty messages are dropped without contacting Sentry.
                    if (!arg0.isNullOrEmpty()) {
                        try { Sentry.captureMessage(arg0) } catch (e: Exception) {
                            SentryLogcatAdapter.e("PluginService", "captureMessage: ", e)
                        }
                    }
                    reply!!.writeNoException()
                    return true
                }
                // Relaunches the host asynchronously; the int flag is read as 0 for false and
                // anything else for true.
                39 -> {
                    val arg0 = data.readInt() != 0
                    val svc = (this@Stub as HostServiceBinder).service
                    CommonScope.commonScope().launch { svc.relaunchApp(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // Replies 1 only when an update entity exists and reports isHasUpdate; a missing
                // entity counts as no update.
                40 -> {
                    val entity = UpgradeService.getInstance().updateEntity.value
                    reply!!.writeNoException(); reply.writeInt(if (entity != null && entity.isHasUpdate) 1 else 0)
                    return true
                }
                // Replies 1 or 0 from BDUIShell.isBYD.
                41 -> {
                    val isByd = if (BDUIShell.isBYD()) 1 else 0
                    reply!!.writeNoException(); reply.writeInt(isByd)
                    return true
                }
                // Codes 42 to 46 and 55 call RadioManager from the binder thread and return after
                // it finishes.
                42 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).playNext() }
                    reply!!.writeNoException()
                    return true
                }
                43 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).playPrevious() }
                    reply!!.writeNoException()
                    return true
                }
                44 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).playOrPause() }
                    reply!!.writeNoException()
                    return true
                }
                45 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).toggleFavoriteRadio() }
                    reply!!.writeNoException()
                    return true
                }
                46 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).stopRadio() }
                    reply!!.writeNoException()
                    return true
                }
                // Generic data request carrying a request id, type, path, optional Bundle and
                // optional V2 callback; the work runs in widgetScope.
                47 -> {
                    val arg0 = data.readString(); val arg1 = data.readInt(); val arg2 = data.readString()
                    val arg3 = _Parcel.readNullableParcelable(data, Bundle.CREATOR)
                    // Same local-or-proxy lookup as code 15, but for IRequestDataCallbackV2. A
                    // null binder leaves the callback null, and that null is passed to
                    // requestData.
                    val arg4 = data.readStrongBinder()?.let {
                        it.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2") as? IRequestDataCallbackV2
                            ?: IRequestDataCallbackV2.Stub.Proxy().apply { remote = it }
                    }
                    // Only the request id and the path are asserted non-null; the bundle and
                    // callback may be null.
                    val requestId = arg0!!
                    val path = arg2!!
                    CommonScope.widgetScope().launch { requestData(arg1, path, arg3, arg4, requestId) }
                    reply!!.writeNoException()
                    return true
                }
                // Returns the floating map's current mode as a raw int.
                48 -> {
                    val res = FloatAmapController.getInstance().getMapMode()
                    reply!!.writeNoException(); reply.writeInt(res)
                    return true
                }
                // Shows or hides the floating map in a plugin-specified area.
                49 -> {
                    val arg0 = data.readInt() != 0; val arg1 = data.readInt(); val arg2 = data.readInt()
                    val arg3 = data.readInt(); val arg4 = data.readInt()
                    // The Boolean is read first but passed last; the four ints keep their read
                    // order.
                    FloatAmapController.getInstance().supportPluginThemeShowMap(arg1, arg2, arg3, arg4, arg0)
                    reply!!.writeNoException()
                    return true
                }
                // Codes 50 to 53 run the host service's map and navigation actions asynchronously
                // in the common scope.
                50 -> {
                    CommonScope.commonScope().launch { (this@Stub as HostServiceBinder).service.hideFloatMap() }
                    reply!!.writeNoException()
                    return true
                }
                51 -> {
                    CommonScope.commonScope().launch { (this@Stub as HostServiceBinder).service.jumpToHome() }
                    reply!!.writeNoException()
                    return true
                }
                52 -> {
                    CommonScope.commonScope().launch { (this@Stub as HostServiceBinder).service.jumpToBiz() }
                    reply!!.writeNoException()
                    return true
                }
                // The search text is read and checked on the binder thread before the coroutine
                // starts, so a null string fails the transaction instead of the coroutine.
                53 -> {
                    val arg0 = data.readString()!!
                    CommonScope.commonScope().launch { (this@Stub as HostServiceBinder).service.mapSearch(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                54 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> CommonScope.commonScope().launch { svc.handleMapApp() } }
                    reply!!.writeNoException()
                    return true
                }
                55 -> {
                    ((this@Stub as HostServiceBinder).service).let { svc -> RadioManager.getInstance(svc).pauseRadio() }
                    reply!!.writeNoException()
                    return true
                }
                // Refreshes the playbill of the radio that is currently selected.
                56 -> {
                    val svc = (this@Stub as HostServiceBinder).service
                    val rm = RadioManager.getInstance(svc)
                    val rid = rm.currentRadioId
                    // A currentRadioId of -1 means no radio is selected, so no detail is
                    // requested.
                    if (rid != -1) rm.getRadioPlaybillDetail(rid, false)
                    reply!!.writeNoException()
                    return true
                }
                // Adds a default live2d widget described by the parcelable.
                57 -> {
                    val arg0 = _Parcel.readNullableParcelable(data, Live2dWidgetDto.CREATOR)!!
                    // runBlocking holds the binder thread until addDefaultLive2d finishes, so the
                    // reply comes only after the widget has been added.
                    runBlocking { addDefaultLive2d(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // Sends the live2d data in use back through the callback, from talkScope.
                58 -> {
                    val arg0 = ILive2WidgetDtoCallback.Stub.asInterface(data.readStrongBinder())!!
                    CommonScope.talkScope().launch { usingLive2dData(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                59 -> {
                    CommonScope.widgetScope().launch { (this@Stub as HostServiceBinder).service.removeLive2d() }
                    reply!!.writeNoException()
                    return true
                }
                // The long remaining time is passed unchanged to updateLive2dRemainTime in
                // widgetScope.
                60 -> {
                    val arg0 = data.readLong()
                    CommonScope.widgetScope().launch { updateLive2dRemainTime(arg0) }
                    reply!!.writeNoException()
                    return true
                }
                // Sets a static flag on ThemeTryCountDownView directly from the binder thread.
                61 -> {
                    ThemeTryCountDownView.live2dActive = data.readInt() != 0
                    reply!!.writeNoException()
                    return true
                }
                // Reads whether the AI command guide flag is stored, from SharedPreferences file
                // ai_command_guide, defaulting to false.
                62 -> {
                    val res = SPUtils.getInstance("ai_command_guide").getBoolean("key_ai_command_guide", false)
                    // When the flag is false, the host also opens the guide route before replying.
                    // The stored flag is not changed here.
                    if (!res) (this@Stub as HostServiceBinder).service.navigationV2("drarotia://launcher/ai/command/guide")
                    reply!!.writeNoException(); reply.writeInt(if (res) 1 else 0)
                    return true
                }
                // Codes 63 to 66 pass fixed operation codes 0, 1, 3 and 2 to the music controller
                // and wait for doOperation to return.
                63 -> {
                    QQMusicCarController.getInstance().doOperation(0)
                    reply!!.writeNoException()
                    return true
                }
                64 -> {
                    QQMusicCarController.getInstance().doOperation(1)
                    reply!!.writeNoException()
                    return true
                }
                65 -> {
                    QQMusicCarController.getInstance().doOperation(3)
                    reply!!.writeNoException()
                    return true
                }
                66 -> {
                    QQMusicCarController.getInstance().doOperation(2)
                    reply!!.writeNoException()
                    return true
                }
                // Registers a callback for music state updates, and code 68 does the same for
                // lyric changes; a null binder leaves the call as a no-op.
                67 -> {
                    val arg0 = IMusicUpdateStateCallback.Stub.asInterface(data.readStrongBinder())
                    if (arg0 != null) {
                        val svc = (this@Stub as HostServiceBinder).service
                        // The empty CoroutineExceptionHandler swallows any failure during
                        // registration, so nothing is logged and the caller is not told.
                        CommonScope.commonScope().launch(CoroutineExceptionHandler { _, _ -> }) {
                            svc.registerMusicState(arg0)
                        }
                    }
                    reply!!.writeNoException()
                    return true
                }
                68 -> {
                    val arg0 = ILyricChangedCallback.Stub.asInterface(data.readStrongBinder())
                    if (arg0 != null) {
                        CommonScope.commonScope().launch(CoroutineExceptionHandler { _, _ -> }) {
                            (this@Stub as HostServiceBinder).service.registerLyricChangedCallback(arg0)
                        }
                    }
                    reply!!.writeNoException()
                    return true
                }
                // Starts an AI talk session in talkScope, with a URI, a Boolean flag, an SSE
                // listener and a speech listener.
                69 -> {
                    // The flag is read as a non-zero int; the two listener binders follow in
                    // SSE-then-speech order, but they are passed to talkToAi as speech first.
                    val arg0 = data.readString(); val arg1 = data.readInt() != 0
                    val arg2 = PluginSSEConnectListener.Stub.asInterface(data.readStrongBinder())
                    val arg3 = PluginSpeechRecognitionListener.Stub.asInterface(data.readStrongBinder())
                    val uri = arg0!!
                    CommonScope.talkScope().launch { talkToAi(arg3, uri, arg1, arg2) }
                    reply!!.writeNoException()
                    return true
                }
                // Stops the AI talk session; failures are swallowed by the empty exception
                // handler.
                70 -> {
                    CommonScope.talkScope().launch(CoroutineExceptionHandler { _, _ -> }) { stopTalkToAi() }
                    reply!!.writeNoException()
                    return true
                }
                // Shows the maturity toast asynchronously in the common scope.
                71 -> {
                    CommonScope.commonScope().launch { showMaturityToast() }
                    reply!!.writeNoException()
                    return true
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            // Reached by the branches above that do not return themselves.
            return true
        }

        /**
         * Holds only a private helper that writes two strings in sequence; asBinder returns null.
         */
        class Proxy : IHostInterface {
            override fun asBinder(): IBinder? = null
            private fun writeEventStrings(data: Parcel, arg0: String, arg1: String) {
                data.writeString(arg0); data.writeString(arg1)
            }
        }

        /**
         * DESCRIPTOR is the interface token written by clients and checked by enforceInterface;
         * both sides must use exactly this string.
         */
        companion object {
            private const val DESCRIPTOR = "com.drarotia.launcher.themes.shadow.service.IHostInterface"

            // Reads one key/value pair of a string map from the parcel into the map
            @Suppress("UNCHECKED_CAST")
            private fun readStringMapEntry(data: Parcel, map: MutableMap<String, String>?, arg0: Int) {
                // The key is read before the value, and the cast lets null strings from the parcel
                // be stored as they are.
                val key = data.readString(); val value = data.readString()
                (map as MutableMap<String?, String?>?)!![key] = value
            }
        }
    }

    /**
     * Implementation with no behaviour whose asBinder returns null.
     */
    class Default : IHostInterface {
        override fun asBinder(): IBinder? = null
    }

    /**
     * Helper for the parcel layout used here for optional parcelables: an int flag, then the
     * object's body only when the flag is non-zero.
     */
    object _Parcel {
        /**
         * Consumes the flag int first; a flag of 0 returns null and reads nothing more, which
         * keeps later reads aligned.
         */
        fun <T : Any> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }
}
