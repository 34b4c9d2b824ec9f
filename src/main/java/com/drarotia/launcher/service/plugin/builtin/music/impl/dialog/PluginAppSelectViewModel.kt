/*
 * Builds the app lists shown in a plugin app selection dialog by combining a server plugin list,
 * JSON caches kept in SPUtils and the apps installed on the device. Results reach the UI through
 * two LiveData fields, while loading, success, empty and error states go through the BaseViewModel
 * setters. For "navigation_pup", request() merges installed apps that match the server's package
 * list into the plugin list. For other types, request() shows the cached list at once, then
 * refreshes it from the network using a radio flag taken from the current theme. getLocalMapApps()
 * fills the second LiveData in the same cache-then-network way.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.PluginCenter
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.service.PluginService
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PluginAppSelectViewModel : BaseViewModel() {

    /**
     * List the dialog shows. It is null when there is no cache and the network returns nothing.
     */
    private val appList: MutableLiveData<List<LocalAppInfo>?> = MutableLiveData()
    val appListData: LiveData<List<LocalAppInfo>?>
        get() = appList

    /**
     * Installed apps whose package matches the server's package list, as published by
     * getLocalMapApps().
     */
    private val localMapApps: MutableLiveData<List<LocalAppInfo>?> = MutableLiveData()
    val localMapAppsData: LiveData<List<LocalAppInfo>?>
        get() = localMapApps

    /**
     * Orders the result as tongTingShuo, then installed apps whose label matches, then
     * bluetoothTune, then the rest. For example, items [A installed with matching label, B with a
     * download URL but not installed, bluetooth installed, radio] give [radio, A, bluetooth, B].
     */
    private fun convertToLocalAppInfoList(
        type: String,
        list: List<PluginCenter.PluginItem>?
    ): List<LocalAppInfo>? {
        // A null list returns null rather than an empty list, so callers can tell that no data
        // arrived.
        list ?: return null

        var bluetoothTune: LocalAppInfo? = null
        var tongTingShuo: LocalAppInfo? = null
        val stubList = mutableListOf<LocalAppInfo>()

        for (item in list) {
            // For the music type, the bluetooth entry is kept only if that package is installed,
            // and it is held back so it can be placed later.
            if (type == "music" && item.packageName == "com.android.bluetooth") {
                if (isPackageInstalled(item.packageName)) {
                    bluetoothTune = LocalAppInfo(
                        item.packageName,
                        item.name,
                        null,
                        iconUrl = item.icon,
                        downloadUrl = item.downloadUrl
                    )
                }
            } else if (type == "music" && item.packageName == "com.buding.radio") {
                // Kept whether installed or not, and placed at the head of the result.
                tongTingShuo = LocalAppInfo(
                    item.packageName,
                    item.name,
                    null,
                    iconUrl = item.icon,
                    downloadUrl = item.downloadUrl
                )
            } else if (item.downloadUrl.isNotEmpty()) {
                // Items with a download URL are kept whether installed or not, with no local
                // drawable, so the UI relies on iconUrl.
                stubList.add(
                    LocalAppInfo(
                        item.packageName,
                        item.name,
                        null,
                        iconUrl = item.icon,
                        downloadUrl = item.downloadUrl
                    )
                )
            } else if (isPackageInstalled(item.packageName)) {
                // stubApp
                if (item.name == AppUtils.getAppName(item.packageName)) {
                    // Items with no download URL are kept only when installed and when the server
                    // name equals the installed app's label. Their icon is then loaded locally.
                    stubList.add(
                        LocalAppInfo(
                            item.packageName,
                            item.name,
                            AppUtils.getAppIcon(item.packageName),
                            iconUrl = item.icon,
                            downloadUrl = item.downloadUrl
                        )
                    )
                }
            }
        }

        // Installed entries whose label still matches come first among the stubs.
        val verifyApp = mutableListOf<LocalAppInfo>()
        for (app in stubList) {
            if (isPackageInstalled(app.pkg) && app.name == AppUtils.getAppName(app.pkg)) {
                verifyApp.add(app)
            }
        }

        // This condition is the exact complement of the one above, so each stub lands in exactly
        // one of the two lists.
        val noVerifyApp = mutableListOf<LocalAppInfo>()
        for (app in stubList) {
            if ((isPackageInstalled(app.pkg) && app.name != AppUtils.getAppName(app.pkg)) ||
                !isPackageInstalled(app.pkg)
            ) {
                noVerifyApp.add(app)
            }
        }

        // A stub can appear twice in the result only if the server sent it twice.
        val latestStubList = mutableListOf<LocalAppInfo>()
        tongTingShuo?.let {
            latestStubList.add(it)
        }
        latestStubList.addAll(verifyApp)
        bluetoothTune?.let {
            latestStubList.add(it)
        }
        latestStubList.addAll(noVerifyApp)

        return latestStubList
    }

    fun request(context: Context, type: String) {
        // Loading is set before either branch, and each branch later replaces it with success,
        // empty or error.
        setLoading()

        if (type == "navigation_pup") {
            // Runs on CommonScope instead of viewModelScope, so it is not cancelled with the
            // ViewModel, and it switches to Main before writing LiveData.
            CommonScope.getScope().launch {
                // 当前设备支持的地图列表
                val apiResponse =
                    ApiClient.createService(PluginService::class.java).getPluginPackageList()
                // onFailed only reports the error and does not stop the coroutine. invoke() then
                // yields null, so the steps below fall back to null values.
                apiResponse.onFailed {
                    setError(
                        networkResponseErrorToStateError(
                            error = this,
                            unknownErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                            networkErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                        )
                    )
                }

                val list = apiResponse.invoke()
                val packageList = list?.packageNamesList
                // Without a package list, no installed apps are merged in.
                val mapApps = if (list != null && packageList != null) {
                    getLocalMapAppList(packageList)
                } else {
                    null
                }

                val apiResponseNew =
                    ApiClient.createService(PluginService::class.java).getPluginList(type)
                apiResponseNew.onFailed {
                    setError(
                        networkResponseErrorToStateError(
                            error = this,
                            unknownErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                            networkErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                        )
                    )
                }
                val pluginListData = apiResponseNew.invoke()

                // Null here means the plugin request produced no body.
                val stubList = convertToLocalAppInfoList(type, pluginListData?.pluginsList)
                val appsToShow = mutableListOf<LocalAppInfo>()
                if (stubList != null) {
                    appsToShow.addAll(stubList)
                }

                // Each matched installed app missing from the plugin list (same pkg and name) is
                // inserted at index 0. So mapApps [M1, M2] ends up as [M2, M1, ...plugins].
                if (mapApps != null) {
                    for (app in mapApps) {
                        var isExist = false
                        if (stubList != null) {
                            for (item in stubList) {
                                if (item.pkg == app.pkg && item.name == app.name) {
                                    isExist = true
                                    break
                                }
                            }
                        }
                        if (!isExist) {
                            appsToShow.add(0, app)
                        }
                    }
                }

                // State is set only when the plugin list arrived. If it failed, the error set by
                // onFailed stays.
                if (stubList != null) {
                    if (appsToShow.size == 0) {
                        setEmpty()
                    } else {
                        setSuccess()
                    }
                }

                withContext(Dispatchers.Main) {
                    // Published even when empty, so the dialog always receives a list in this
                    // branch.
                    appList.value = appsToShow
                }
            }
            return
        }

        // Tied to the ViewModel lifecycle, so LiveData is written directly on the main dispatcher.
        viewModelScope.launch {
            // 是否为插件主题
            val isPluginTheme =
                HomeThemeService.getInstance().curTheme.isPluginTheme()

            // 是否启用电台
            val mapApps = if (!isPluginTheme) {
                // For a non-plugin theme with a PlusOneXThemeHelper theme, the radio flag comes
                // from that theme's enableAudio.
                if (PlusOneXThemeHelper.hasCurrentTheme()) {
                    val theme = PlusOneXThemeResourceManager.getThemeResource(
                        HomeThemeService.getInstance().curTheme
                    )
                    theme != null && theme.enableAudio
                } else {
                    // Portrait never enables radio. Landscape reads a preference keyed by the
                    // current theme and isTryUseActive, which defaults to false.
                    val isP = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    if (isP) {
                        false
                    } else {
                        SPUtils.getInstance().getBoolean(
                            "key_enable_radio_${HomeThemeService.getInstance().curTheme}_${SkinService.getInstance().isTryUseActive}",
                            false
                        )
                    }
                }
            } else {
                // For plugin themes, the flag comes from the plugin file. A null bean counts as
                // disabled.
                val bean = Shadow.initPluginFile(App.getInstance())
                bean != null && bean.enableRadio
            }.let {
                // The flag is sent to getPluginList as 1 or 0.
                if (it) 1 else 0
            }

            // 缓存列表
            val stubLocalList = SPUtils.getInstance().getString(type)?.takeIf { it.isNotBlank() }?.run {
                val gson = Gson()
                try {
                    gson.fromJson(
                        this,
                        object : TypeToken<List<PluginCenter.PluginItem>>() {}.type
                    ) as List<PluginCenter.PluginItem>?
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
            // A non-empty cache is shown at once and marked as success before the network call.
            if (stubLocalList != null && stubLocalList.isNotEmpty()) {
                appList.value = convertToLocalAppInfoList(type, stubLocalList)
                setSuccess()
            }

            val apiResponse =
                ApiClient.createService(PluginService::class.java).getPluginList(type, mapApps)
            // When the cache is already on screen, network failures are ignored, so the user keeps
            // the cached list.
            apiResponse.onFailed {
                if (stubLocalList != null && stubLocalList.isNotEmpty()) {
                    return@onFailed
                }
                setError(
                    networkResponseErrorToStateError(
                        error = this,
                        unknownErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                        networkErrorDefaultMessage = AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                    )
                )
            }
            val list = apiResponse.invoke()
            // Every successful body overwrites the cache for this type, and the state is set from
            // it only when no cache was shown.
            list?.let {
                // 缓存状态没获取到列表，返回接口结果状态
                if (stubLocalList == null || stubLocalList.isEmpty()) {
                    if (it.pluginsList.size == 0) {
                        setEmpty()
                    } else {
                        setSuccess()
                    }
                }

                SPUtils.getInstance()
                    .put(type, GsonUtils.toJson(it.pluginsList))
            }

            // 缓存状态没获取到列表，返回接口结果
            if (stubLocalList == null || stubLocalList.isEmpty()) {
                appList.value = convertToLocalAppInfoList(type, list?.pluginsList)
            }
        }
    }

    /**
     * Shows cached map packages first, then refreshes them from the network.
     */
    fun getLocalMapApps() {
        // 本地地图列表
        val libraryMapList = SPUtils.getInstance().getString("local_map_app")?.takeIf { it.isNotBlank() }?.run {
            val gson = Gson()
            try {
                gson.fromJson(this, object : TypeToken<List<String>>() {}.type) as List<String>?
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // A cached package list is matched against installed apps and published at once.
        if (libraryMapList != null && libraryMapList.isNotEmpty()) {
            localMapApps.value = getLocalMapAppList(libraryMapList)
        }

        // Network failure leaves mapApps null. That null is published only if no cache was shown.
        CommonScope.getScope().launch {
            val apiResponse =
                ApiClient.createService(PluginService::class.java).getPluginPackageList()
            val list = apiResponse.invoke()
            val packageList = list?.packageNamesList
            val mapApps = if (list != null && packageList != null) {
                // Each successful package list replaces the cache, even when the cache was already
                // displayed.
                SPUtils.getInstance().put("local_map_app", GsonUtils.toJson(packageList))
                getLocalMapAppList(packageList)
            } else {
                null
            }
            // The LiveData is written on Main, because this coroutine runs on CommonScope.
            withContext(Dispatchers.Main) {
                // 缓存状态没获取到列表，返回接口请求结果
                if (libraryMapList == null || libraryMapList.isEmpty()) {
                    localMapApps.value = mapApps
                }
            }
        }
    }

    /**
     * Uses substring matching, so the filter "com.map" matches both "com.map" and "com.map.pro".
     * The output follows the order of the installed app list and skips duplicates. If
     * LocalAppService has no app value yet, the result is an empty list.
     */
    private fun getLocalMapAppList(filterList: List<String>): ArrayList<LocalAppInfo> {
        val matchList = arrayListOf<LocalAppInfo>()
        LocalAppService.getInstance().apps.value?.onEach { appInfo ->
            filterList.forEach { filterPackage ->
                if (filterPackage.let { appInfo.pkg.contains(it) } &&
                    !matchList.contains(appInfo)
                ) {
                    matchList.add(appInfo)
                }
            }
        }
        return matchList
    }

    companion object
}
