/*
 * Keeps the launcher's app list. A singleton scans launcher activities through PackageManager on
 * an IO coroutine, puts built-in pinned entries in front, and publishes the result on the main
 * thread into apps; userApps is derived from it by dropping isSystem entries. init must run first,
 * on the main thread. It stores the context the built-in entries need, fetches remote flags for
 * two of them, starts the first scan, and reports newly seen launcher apps against a JSON cache in
 * SPUtils. onAppInstall and onAppRemove patch the published list directly when no scan is running,
 * and call refresh otherwise.
 */
package com.drarotia.launcher.service.local

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.extensions.getVersionCode
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.local.bean.UploadAppInfo
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LocalAppService {
    /**
     * Starts as an empty list, not null, so observers see an empty list before the first scan
     * publishes. Every write uses setValue, which LiveData allows only on the main thread.
     */
    private val appsMutable: MutableLiveData<List<LocalAppInfo>?> = MutableLiveData(mutableListOf())
    /**
     * Holds apps minus isSystem entries, recomputed by the observer that init registers. It stays
     * empty until init runs and becomes null whenever apps is null.
     */
    private val userAppsMutable: MutableLiveData<List<LocalAppInfo>?> = MutableLiveData(mutableListOf())
    /**
     * The getter is renamed because its default JVM name, getApps, would clash with the explicit
     * getApps() below, which returns the same object.
     */
    @get:JvmName("appsData")
    val apps: LiveData<List<LocalAppInfo>?> = appsMutable

    fun getApps(): LiveData<List<LocalAppInfo>?> = apps
    val userApps: LiveData<List<LocalAppInfo>?> = userAppsMutable

    /**
     * SPUtils key for the JSON list of UploadAppInfo that was last reported with an HTTP 200. init
     * compares it with the current launcher apps so that only new entries are uploaded.
     */
    private val lastCacheKey = "key_last_cache_app"

    /**
     * Each of these keys has a branch in getBuiltinAppInfo and in the companion's getAppTitle, so
     * a new key needs a branch in both.
     */
    val defaultPackages: MutableList<String> = mutableListOf(
        "local_app_visualize_rhythm",
        "local_app_play_let",
        "local_app_appstore",
        "local_app_sf_wallpaper",
        "local_app_light_appstore",
        "local_app_car_service",
        "local_app_sf_setting",
        "local_app_sf_back_home_launcher",
        "local_app_app_local",
        "com.buding.listener",
        "local_app_back_buding_ui"
    )

    /**
     * Searches only the last published list, so built-in keys are found too. It returns null while
     * apps is null or when no entry matches, and the first match when a package appears twice.
     */
    fun findAppInfo(pkg: String): LocalAppInfo? {
        return apps.value?.find { it.pkg == pkg }
    }

    /**
     * 获取内置的虚拟App
     */
    fun getBuiltinAppInfo(pkg: String): LocalAppInfo? {
        // Builds a new entry on each call. context must have been set by init: the name falls back
        // to "" when it is null, but the icon line then throws on context!!. All entries are
        // isSystem, so userApps leaves them out, and pinned, so onAppInstall inserts new apps
        // after them.
        if ("local_app_app_local" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.app_local_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_local_app),
                isSystem = true,
                uri = "drarotia://launcher/app/local",
                pin = true
            )
        } else if ("local_app_visualize_rhythm" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.setting_music_rhythm) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_app_visualize_rhythm),
                isSystem = true,
                uri = "drarotia://launcher/visualize/store",
                pin = true,
                bgIconResId = R.drawable.icon_app_visualize_rhythm_bg
            )
        } else if ("local_app_play_let" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.play_let_app_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_play_let),
                isSystem = true,
                uri = "drarotia://launcher/play_let/entry",
                pin = true,
                bgIconResId = R.drawable.icon_play_let_bg
            )
        } else if ("local_app_appstore" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.appstore_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_appstore),
                isSystem = true,
                uri = "drarotia://launcher/appstore",
                pin = true,
                bgIconResId = R.drawable.icon_app_store_bg
            )
        } else if ("local_app_car_service" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.car_service_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_car_service),
                isSystem = true,
                uri = "drarotia://launcher/car_service",
                pin = true,
                bgIconResId = R.drawable.icon_car_service_bg
            )
        } else if ("local_app_light_appstore" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.light_app_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_light_app),
                isSystem = true,
                uri = "drarotia://launcher/light/appstore",
                pin = true,
                bgIconResId = R.drawable.icon_light_app_bg
            )
        } else if ("local_app_sf_wallpaper" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.theme_center_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_sf_wallpaper),
                isSystem = true,
                uri = "drarotia://launcher/theme/store",
                pin = true,
                bgIconResId = R.drawable.icon_theme_store_bg
            )
        } else if ("local_app_sf_back_home_launcher" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.sf_back_system_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_sf_back_system),
                isSystem = true,
                pin = true,
                bgIconResId = R.drawable.icon_home_bg
            )
        } else if ("local_app_sf_setting" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.sf_setting_title) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_sf_setting),
                isSystem = true,
                uri = "drarotia://launcher/setting",
                pin = true,
                bgIconResId = R.drawable.icon_setting_bg
            )
        } else if ("com.buding.listener" == pkg) {
            // Uses the real package name of the audiobook app rather than a local_app_ key.
            // getLocalApp adds it only while that package is not installed.
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.pudding_audiobook) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.icon_listener_app),
                isSystem = true,
                uri = "",
                pin = true,
            )
        } else if ("local_app_back_buding_ui" == pkg) {
            return LocalAppInfo(
                pkg = pkg,
                name = context?.getString(R.string.app_name) ?: "",
                icon = ContextCompat.getDrawable(context!!, R.drawable.ic_launcher),
                isSystem = true,
                uri = "",
                pin = true,
            )
        } else {
            // Unknown keys, such as LOCAL_APP_TIME, give null. getLocalApp's !! calls rely on a
            // branch existing for each key it passes.
            return null
        }
    }

    /**
     * query local apk info
     */
    private fun getLocalApp(): MutableList<LocalAppInfo> {
        val appContext = App.getInstance()
        val appInfoList: MutableList<LocalAppInfo> = mutableListOf()
        // Probes the package manager with this app's own package. If that throws, the failure goes
        // to Sentry, the scan is skipped, and the result holds only the built-in entries.
        val isSystemAlive: Boolean = try {
            App.getInstance().packageManager.getPackageInfo(App.getInstance().packageName, 0)
            true
        } catch (e: Exception) {
            SentryLogcatAdapter.e("LocalAppService", "isSystemAlive: ", e)
            false
        }
        if (isSystemAlive) {
            val pm = appContext.packageManager
            // There is one ResolveInfo per launcher activity and no deduplication here, so an app
            // with two launcher activities appears twice. A failed query yields an empty list.
            val resolveInfoList = queryLauncherActivities(appContext)
            for (resolveInfo in resolveInfoList) {
                val activityInfo = resolveInfo.activityInfo ?: continue
                val appInfo = activityInfo.applicationInfo ?: continue
                // don't show App extra-self
                if (App.getInstance().packageName == appInfo.packageName) {
                    continue
                }

                // filter failed info
                val packageInfo = try {
                    // The package can be uninstalled between the query and this lookup; such
                    // entries are dropped.
                    pm.getPackageInfo(appInfo.packageName, 0)
                } catch (e: Exception) {
                    continue
                }

                // Kotlin's infix and binds tighter than !=, so this reads (FLAG_SYSTEM and flags)
                // != 0.
                val isSystemApp = ApplicationInfo.FLAG_SYSTEM and appInfo.flags != 0

                val appInfoModel = LocalAppInfo(

                    pkg = appInfo.packageName,
                    name = appInfo.loadLabel(pm).toString(),
                    icon = try {
                        val resourcesForApplication = pm.getResourcesForApplication(appInfo)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Loads the activity's own icon at the device's stable density. When
                            // that icon id is 0 or the resource is missing, the catch falls back
                            // to the application icon from loadIcon.
                            resourcesForApplication.getDrawableForDensity(
                                resolveInfo.activityInfo.icon,
                                DisplayMetrics.DENSITY_DEVICE_STABLE,
                                null
                            )
                        } else {
                            appInfo.loadIcon(pm)
                        }
                    } catch (e: Exception) {
                        appInfo.loadIcon(pm)
                    },
                    versionName = packageInfo.versionName,
                    versionCode = packageInfo.getVersionCode(),
                    isSystem = isSystemApp,
                    lastUpdateTime = packageInfo.lastUpdateTime,
                    firstInstallTime = packageInfo.firstInstallTime,

                    )
                appInfoList.add(appInfoModel)
            }
        }

        // 将应用列表按照最近更新时间进行降序排序
        val sortedAppInfoList = appInfoList.sortedByDescending { it.lastUpdateTime }.toMutableList()
        // Each add(0, …) goes to the front, so the final order is the reverse of these calls. With
        // both flags on and the audiobook app missing, the list is rhythm, play_let, appstore,
        // wallpaper, light appstore, car service, setting, back home, app local, audiobook, then
        // the scanned apps, newest update first.
        if (!isPackageInstalled("com.buding.listener")) {
            sortedAppInfoList.add(0, getBuiltinAppInfo("com.buding.listener")!!)
        }
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_app_local")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_sf_back_home_launcher")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_sf_setting")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_car_service")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_light_appstore")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_sf_wallpaper")!!)
        sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_appstore")!!)
        // The flags are read as they stand when this scan runs; a later change shows only after
        // the next refresh.
        if (showShortVideoEntry) sortedAppInfoList.add(0, getBuiltinAppInfo("local_app_play_let")!!)
        if (showMusicRhythmEntry) sortedAppInfoList.add(
            0,
            getBuiltinAppInfo("local_app_visualize_rhythm")!!
        )
        return sortedAppInfoList
    }


    /**
     * Must run on the main thread, since observeForever requires it. It must also run before
     * refresh or getBuiltinAppInfo is used, because both need context.
     */
    fun init(context: App) {
        showShortVideoEntry = SPUtils.getInstance().getBoolean("show_short_video_entry", false)
        showMusicRhythmEntry = SPUtils.getInstance().getBoolean("show_music_rhythm_entry", false)
        dynamicAppJob = CommonScope.io().launch {
            // Failed fetches are tried at most 3 times, 3 s apart. On success the job cancels
            // itself, and the delay then ends the loop. The flags are read from SPUtils first, so
            // until a fetch succeeds, entries follow the last stored values. New values only show
            // after the next refresh().
            // The loop asks this coroutine, which may run before dynamicAppJob is assigned.
            while (isActive && retryCount < 3) {
                val initConfig = ApiClient.createService(ToolsService::class.java).getInitConfig().invoke()
                if (initConfig != null) {
                    // Only the exact string "1" turns an entry on. For example, "true" or a
                    // missing key gives false.
                    showShortVideoEntry =
                        initConfig.configMap["show_short_video_entry"] == "1"
                    showMusicRhythmEntry =
                        initConfig.configMap["show_music_rhythm_entry"] == "1"
                    // Stored so that the next init starts from these values before its own fetch
                    // completes.
                    SPUtils.getInstance().put("show_short_video_entry", showShortVideoEntry)
                    SPUtils.getInstance().put("show_music_rhythm_entry", showMusicRhythmEntry)
                    retryCount = 0
                    cancel()
                }
                retryCount++
                delay(3000)
            }
            // Reached after three failed fetches. A successful fetch leaves the loop through the
            // cancelled delay and does not run these lines.
            retryCount = 0
            dynamicAppJob?.cancel()
        }
        // Must be set before refresh(), whose scan builds the built-in entries from it.
        this.context = context.applicationContext
        refresh()
        // observeForever delivers the current value at once and then every later one. It is never
        // removed, so userApps follows apps for the life of the singleton.
        appsMutable.observeForever {
            userAppsMutable.value = it?.filter { !it.isSystem }
        }

        // Reports launcher apps not yet in the cache. For example, with cache [A, B] and current
        // [A, B, C], only C is uploaded, and on HTTP 200 the cache becomes [A, B, C].
        CommonScope.io().launch {
            // 获取当前系统应用
            val systemAppList = getSystemAppsConvertUploadAppInfo(App.getInstance()).toMutableList()
            // 获取本地缓存中的数据
            val lastAppStr = SPUtils.getInstance().getString(lastCacheKey, "")
            // 缓存为空，直接上报系统应用，并保存到缓存中
            if (lastAppStr.isEmpty()) {
                // With no cache, every current launcher app is sent. The cache is written only if
                // the upload returns 200.
                executeUploadAction(systemAppList) {
                    SPUtils.getInstance().put(lastCacheKey, GsonUtils.toJson(systemAppList))
                }
            } else {
                // 解析缓存数据
                val cacheAppList = Gson().fromJson<List<UploadAppInfo>>(
                    lastAppStr,
                    object : TypeToken<List<UploadAppInfo>>() {}.type
                )
                // 临时list，存放差异数据
                val list: MutableList<UploadAppInfo> = mutableListOf()
                // Each cached item removes one equal entry, compared by equals. If A appears twice
                // in the current list but once in the cache, one A stays and is uploaded.
                list.addAll(systemAppList)
                // 系统查询到的数据与缓存数据进行对比（去重）
                for (uploadAppInfo in cacheAppList) {
                    if (list.contains(uploadAppInfo)) {
                        list.remove(uploadAppInfo)
                    }
                }
                // Apps present in the cache but gone now are never reported. The cache keeps them
                // until an upload for some new app succeeds and rewrites it with the current list.
                if (list.isNotEmpty()) {
                    executeUploadAction(list) {
                        SPUtils.getInstance().put(lastCacheKey, GsonUtils.toJson(systemAppList))
                    }
                }
            }
        }
    }

    /**
     * The scan started by the latest refresh. onAppInstall and onAppRemove check whether it is
     * still active, because its list predates their change.
     */
    private var refreshJob: Job? = null

    /**
     * Must run on the main thread, because it sets appsMutable.value directly. The audiobook
     * package forces a refresh, since its built-in entry is shown only while the real app is
     * absent.
     */
    fun onAppInstall(pkg: String, isUpdate: Boolean = false) {
        if ("com.buding.listener" == pkg) {
            refresh()
            return
        }
        // 记录安装完成日志
        val action = if (isUpdate) "update_completed" else "install_completed"
        AppActionLogger.write(
            "ACTION_INSTALL_APP",
            action,
            pkg,
            "success"
        )
        // getPackageInfo throws if the package is not found, and runCatching turns that into null.
        // A null result, including a system app with no launcher intent, falls back to a full
        // refresh, and so does an install during a scan, whose list predates it and would replace
        // the patched one.
        val newAppInfo = runCatching {
            App.getInstance().packageManager?.let { pm ->
                LocalAppService.toLocalAppInfo(pm, pm.getPackageInfo(pkg, 0))
            }
        }.getOrNull()
        // Patches the list only when the new app converted and no scan is in flight; otherwise a
        // full scan rebuilds the list.
        if (newAppInfo != null && refreshJob?.isActive != true) {
            val mutableApps = appsMutable.value?.toMutableList()
            // remove app if already exist
            mutableApps?.removeAll { it.pkg == pkg }
            // find last pinned app
            val lastPinnedApp = mutableApps?.indexOfLast { it.pin }
            // Inserts right after the last pinned entry, so the new app leads the unpinned ones,
            // as the newest-first sort would place it. With nine pinned entries and two others,
            // lastPinnedApp is 8 and lastIndex is 10, so the app goes to index 9. With no pinned
            // entries in a non-empty list, -1 + 1 puts it first.
            if (lastPinnedApp == mutableApps?.lastIndex) {
                // last app is pinned, add install app to last
                mutableApps?.add(newAppInfo)
            } else if (lastPinnedApp != null) {
                mutableApps?.add(lastPinnedApp + 1, newAppInfo)
            }
            // If apps held null, both sides of the check above were null, nothing was added, and
            // null is written back.
            appsMutable.value = mutableApps
        } else {
            refresh()
        }
    }

    /**
     * Must run on the main thread, because it sets appsMutable.value directly. The audiobook
     * package triggers a refresh so that its built-in entry comes back.
     */
    fun onAppRemove(pkg: String, details:String? = null) {
        if ("com.buding.listener" == pkg) {
            refresh()
            return
        }
        // If apps currently holds null, it stays null. A scan still in flight predates the
        // removal, so it is restarted and cannot publish the removed app again.
        if (refreshJob?.isActive == true) refresh()
        appsMutable.value = appsMutable.value?.toMutableList()?.apply {
            removeAll { it.pkg == pkg }
        }
        // 记录卸载完成日志
        AppActionLogger.write(
            "ACTION_UNINSTALL_APP",
            "uninstall_completed",
            pkg,
            "success",
            details
        )
    }

    /**
     * Cancels the earlier scan before starting a new one, so an older result cannot overwrite a
     * newer one.
     */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = CommonScope.io().launch {
            val localApps = getLocalApp()
            // getLocalApp has no suspension points, so a cancelled scan still finishes.
            // withContext checks for cancellation, however, so that scan's list is not published.
            withContext(Dispatchers.Main) {
                appsMutable.value = localApps
            }
        }
    }

    /**
     * Sends {"apps": [...]} as JSON and runs action only on success. Callers pass the cache write
     * as action, so a failed upload leaves the cache as it was.
     */
    private suspend fun executeUploadAction(
        uploadAppList: List<UploadAppInfo>,
        action: () -> Unit
    ) {
        try {
            val params = HashMap<String, Any>()
            params["apps"] = uploadAppList
            val paramsJson = GsonUtils.toJson(params)
            val requestBody =
                paramsJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
            val response =
                ApiClient.createService(AppService::class.java).postAppStatistics(requestBody)
            // Only an exact 200 counts; other 2xx codes skip action.
            if (response.raw().code == 200) {
                action()
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed. The cache stays unchanged, so the next init sends
            // the same difference again.
            LogUtils.i("executeUploadAction ---error_${e.message}")
        }
    }

    /**
     * Uses the same launcher query and self-exclusion as getLocalApp, but without the package-info
     * check or the built-in entries, and with one entry per launcher activity.
     */
    private fun getSystemAppsConvertUploadAppInfo(context: Context): List<UploadAppInfo> {
        val uploadList: MutableList<UploadAppInfo> = mutableListOf()
        val pm = context.packageManager
        val resolveInfoList = queryLauncherActivities(context)
        for (resolveInfo in resolveInfoList) {
            val activityInfo = resolveInfo.activityInfo ?: continue
            val appInfo = activityInfo.applicationInfo ?: continue
            if (App.getInstance().packageName == appInfo.packageName) {
                continue
            }
            val newAppInfo = UploadAppInfo(
                package_name = appInfo.packageName, name = appInfo.loadLabel(pm).toString()
            )
            uploadList.add(newAppInfo)
        }
        return uploadList
    }

    /**
     * The application context set by init and read by getBuiltinAppInfo. It is null until init
     * runs.
     */
    private var context: Context? = null
    /**
     * Set from SPUtils in init and then from the fetched config. It decides whether getLocalApp
     * adds the play_let entry.
     */
    var showShortVideoEntry: Boolean = false
    /**
     * Works like showShortVideoEntry, for the visualize_rhythm entry.
     */
    var showMusicRhythmEntry: Boolean = false
    /**
     * Handle of init's config-fetch loop; the loop cancels it after three failed attempts.
     */
    private var dynamicAppJob: Job? = null
    /**
     * Counts fetch attempts in init's loop, which stops at 3.
     */
    private var retryCount: Int = 0

    /** Package of the built-in audiobook app and key of the built-in clock entry. */
    val LISTENER_PACKAGE = "com.buding.listener"
    val LOCAL_APP_TIME = "local_app_time"

    /**
     * Delegates to the companion, which resolves titles only for built-in keys and returns null
     * for any other package.
     */
    fun getAppTitle(context: Context?, pkg: String): String? = Companion.getAppTitle(context, pkg)

    /**
     * Renamed because the extension compiles to getAppTitle(Context, String), which is the same
     * JVM signature as the member above.
     */
    @JvmName("getAppTitleOf")
    fun Context?.getAppTitle(pkg: String): String? = Companion.getAppTitle(this, pkg)

    /**
     * Only the package name is passed on; the entry's uri and other fields are not used here.
     */
    fun lunchExternalApp(app: LocalAppInfo) {
        com.drarotia.launcher.service.utils.launchPackage(app.pkg)
    }

    companion object {

        /**
         * Plain equality, so two nulls count as equal.
         */
        fun iLocalPkgEqual(pkg: String?, key: String?): Boolean = pkg == key

        fun iLocalEqual(pkg: String?, key: String?): Boolean = pkg == key

        /**
         * The first caller builds the instance under a lock, and every later call returns the same
         * object.
         */
        private val instanceHolder: LocalAppService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalAppService()
        }

        fun getInstance(): LocalAppService {
            return instanceHolder
        }

        /**
         * Renamed because the getter's default JVM name, getInstance, would clash with the
         * function above.
         */
        @get:JvmName("instanceOf")
        val instance: LocalAppService get() = getInstance()

        /**
         * convert PackageInfo to LocalAppInfo
         */
        fun toLocalAppInfo(pm: PackageManager, packageInfo: PackageInfo?): LocalAppInfo? {
            // Returns null for a missing PackageInfo or applicationInfo, for this app itself, and
            // for a system app that no activity can launch. Non-system apps are not checked for a
            // launch activity. The icon comes from loadIcon rather than the density-specific path
            // in getLocalApp.
            if (packageInfo == null) {
                return null
            }
            val appInfo = packageInfo.applicationInfo ?: return null
            if (App.getInstance().packageName == packageInfo.packageName) {
                return null
            }
            val isSystem = ApplicationInfo.FLAG_SYSTEM and appInfo.flags != 0
            // Tries the package's launch intent first, then an explicit MAIN/LAUNCHER intent
            // limited to that package.
            if (isSystem) {
                // check that the system app can be started
                var intent = pm.getLaunchIntentForPackage(packageInfo.packageName)
                if (intent == null) {
                    // no launch intent, try to use intent which action match MAIN and category match LAUNCHER
                    intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.setPackage(packageInfo.packageName)
                }
                if (!IntentUtils.isIntentAvailable(intent)) {
                    // 如果系统应用无法启动，则不展示在用户应用列表中
                    return null
                }
            }
            LogUtils.d("local app pkg name___${packageInfo.packageName}")
            return LocalAppInfo(
                pkg = packageInfo.packageName,
                name = appInfo.loadLabel(pm).toString(),
                icon = appInfo.loadIcon(pm),
                versionName = packageInfo.versionName,
                versionCode = packageInfo.getVersionCode(),
                isSystem = isSystem,
                lastUpdateTime = packageInfo.lastUpdateTime,
                firstInstallTime = packageInfo.firstInstallTime,
            )
        }

        /**
         * Must return the same string resources as getBuiltinAppInfo, so the two stay in step. A
         * null context or an unknown key gives null.
         */
        fun getAppTitle(context: Context?, pkg: String): String? {
            return if ("local_app_app_local" == pkg) {
                context?.getString(R.string.app_local_title)
            } else if ("local_app_visualize_rhythm" == pkg) {
                context?.getString(R.string.setting_music_rhythm)
            } else if ("local_app_play_let" == pkg) {
                context?.getString(R.string.play_let_app_title)
            } else if ("local_app_appstore" == pkg) {
                context?.getString(R.string.appstore_title)
            } else if ("local_app_car_service" == pkg) {
                context?.getString(R.string.car_service_title)
            } else if ("local_app_light_appstore" == pkg) {
                context?.getString(R.string.light_app_title)
            } else if ("local_app_sf_wallpaper" == pkg) {
                context?.getString(R.string.theme_center_title)
            } else if ("local_app_sf_back_home_launcher" == pkg) {
                context?.getString(R.string.sf_back_system_title)
            } else if ("local_app_sf_setting" == pkg) {
                context?.getString(R.string.sf_setting_title)
            } else if ("com.buding.listener" == pkg) {
                context?.getString(R.string.pudding_audiobook)
            } else if ("local_app_back_buding_ui" == pkg) {
                context?.getString(R.string.app_name)
            } else {
                null
            }
        }

        /**
         * 获取所有支持作为launcher启动的应用
         */
        fun queryLauncherActivities(context: Context): List<ResolveInfo> {
            val pm = context.packageManager
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Any exception from the query becomes an empty list, so callers build lists with no
            // scanned apps rather than failing.
            return runCatching { pm.queryIntentActivities(launchIntent, 0) }.getOrNull()
                ?: emptyList()
        }
    }
}

/** The package's version code as a Long (versionCode plus versionCodeMajor). */
private fun PackageInfo.getVersionCode(): Long = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(this)
