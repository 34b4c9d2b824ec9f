/*
 * Keeps a database list of custom app entries, each a package name with an insert time, and
 * publishes the usable ones, sorted by insert time, through apps. Call init first: it prunes rows
 * for uninstalled packages and observes the local app list. On each non-empty emission it seeds
 * from history (at most once), seeds the fixed defaults (at most once), then republishes. Add and
 * delete calls run in CommonScope, write through dao and then republish, with the LiveData set on
 * the main thread.
 */
package com.drarotia.launcher.service.customapp

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.customapp.db.AppCustomDao
import com.drarotia.launcher.service.db.ex.appDataBase
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCustomService {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val instance: Lazy<AppCustomService> = lazy {
            AppCustomService()
        }

        fun getInstance(): AppCustomService {
            return instance.value
        }

        /** Republishes the custom apps, as [notifyRefreshUI] does. */
        fun reloadCustomApps() = getInstance().notifyRefreshUI()
    }

    // 自定义应用列表
    private val mutableApps = MutableLiveData<List<AppCustomBean>?>(null)
    /**
     * Null until the first refresh, and also whenever dao or getAll yields null.
     */
    val apps: LiveData<List<AppCustomBean>?> = mutableApps

    // dao
    private val daoLazy = lazy {
        appDataBase(App.getInstance()).appCustomDao()
    }
    /**
     * Every use goes through ?., so a null dao turns each write into a no-op.
     */
    val dao: AppCustomDao?
        get() = daoLazy.value

    // 不允许添加的自定义应用列表
    private val pinnedPkgNames = mutableListOf<String>()
    // 更新不允许添加的自定义应用列表
    private fun updatePinAppConfig() {
        // Rebuilt on every call so the current theme applies. For example, theme_0 pins only the
        // wallpaper entry, and any other theme name leaves the list empty.
        val themeName = HomeThemeService.getHomeThemeName()
        pinnedPkgNames.clear()
        when (themeName) {
            "theme_1" -> {
                pinnedPkgNames.add("local_app_sf_wallpaper")
                pinnedPkgNames.add("local_app_light_appstore")
            }
            "theme_0" -> {
                pinnedPkgNames.add("local_app_sf_wallpaper")
            }
        }
    }

    // 初始化
    fun init() {
        // Launched without being awaited. Rows whose package is in defaultPackages are kept even
        // though they are not installed packages.
        CommonScope.scope.launch {
            // 首先检查数据库，如果存在缓存数据，但是应用都没有安装，则将缓存数据删除
            dao?.getAll()?.forEach { appCustom ->
                if (LocalAppService.getInstance().defaultPackages.contains(appCustom.pkgName)) {
                    return@forEach
                }
                if (!isPackageInstalled(appCustom.pkgName)) {
                    dao?.delete(appCustom)
                }
            }
        }
        // 监听本地应用列表的变化
        LocalAppService.getInstance().apps.observeForever { oldApps: List<LocalAppInfo>? ->
            if (!oldApps.isNullOrEmpty()) {
                CommonScope.scope.launch {
                    checkIfNeedSyncLeastAppData()
                    checkIfNeedAddDefaultAppData()
                    refreshCustomLocalApp()
                }
            }
        }
    }

    // 增加自定义应用
    fun addCustomApp(pkgName: String) {
        CommonScope.scope.launch {
            // If dao or getAll is null, nothing is added and no toast is shown.
            val oldList = dao?.getAll()?.sortedBy {
                it.insertTime
            } ?: return@launch
            // 首先判断是否在不允许自定义的列表中
            updatePinAppConfig()
            // A pinned package is refused with a toast on the main thread and never stored.
            if (pinnedPkgNames.contains(pkgName)) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(App.getInstance(), R.string.tip_app_custom_no_need_add, Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // Inserting into an empty list needs no duplicate check.
            if (oldList.isEmpty()) {
                // 如果为空说明之前没有，那么直接增加
                dao?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
                refreshCustomLocalApp()
                return@launch
            }
            val oldInstalledList = oldList.map {
                it.pkgName
            }
            // Matching on package name only, so a package can be stored at most once through this
            // method.
            if (oldInstalledList.contains(pkgName)) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(App.getInstance(), R.string.tip_app_custom_dont_repeat_add, Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // 直接添加应用
            dao?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
            refreshCustomLocalApp()
        }
    }

    // 删除自定义应用
    fun deleteCustomApp(item: AppCustomBean) {
        CommonScope.scope.launch {
            dao?.delete(item)
            refreshCustomLocalApp()
        }
    }

    // 删除自定义应用 通过包名删除
    fun deleteCustomAppByPkg(pkgName: String) {
        CommonScope.scope.launch {
            // Only the first row with this package name is deleted.
            val appCustom = dao?.getAll()?.firstOrNull {
                it.pkgName == pkgName
            } ?: return@launch
            dao?.delete(appCustom)
            refreshCustomLocalApp()
        }
    }

    // 刷新一次界面数据
    fun reloadCustomApps() = notifyRefreshUI()

    fun reloadApps() = notifyRefreshUI()

    fun notifyRefreshUI() {
        CommonScope.scope.launch {
            refreshCustomLocalApp()
        }
    }

    // 自定义应用为空时，从应用历史同步最近使用的应用
    private suspend fun checkIfNeedSyncLeastAppData() {
        val leastList = dao?.getAll()?.sortedBy {
            it.insertTime
        }
        // Runs only when the table exists but is empty.
        if (leastList == null || leastList.isNotEmpty()) {
            return
        }
        if (!SPUtils.getInstance().getBoolean("key_need_sync_least_app_data", true)) {
            return
        }
        // The flag is cleared before history is read, so empty or missing history still stops
        // later attempts.
        SPUtils.getInstance().put("key_need_sync_least_app_data", false)
        val appHistoryDao = AppHistoryService.getInstance().dao ?: return
        val historyList = appHistoryDao.getAll()?.sortedByDescending {
            it.updateTime
        }
        if (historyList.isNullOrEmpty()) {
            return
        }
        // For example, history with update times 9, 7, 5 and 2 adds the packages stamped 9, 7 and
        // 5.
        val top3 = historyList.take(3)
        top3.forEach { appHistory ->
            dao?.insert(AppCustomBean(appHistory.pkgName, System.currentTimeMillis()))
        }
    }

    // 检查是否需要增加默认的应用
    private suspend fun checkIfNeedAddDefaultAppData() {
        if (!SPUtils.getInstance().getBoolean("key_need_add_default_app_data", true)) {
            return
        }
        // Clearing the flag first limits seeding to once per preferences store, even if later
        // steps return early.
        SPUtils.getInstance().put("key_need_add_default_app_data", false)
        val leastList = dao?.getAll()?.sortedBy {
            it.insertTime
        } ?: return
        // Insert times 1 to 7 fix the defaults at the front of the sorted list, in this order,
        // ahead of any timestamped entry.
        addOrUpdateDefaultApp(leastList, "local_app_sf_wallpaper", 1L)
        addOrUpdateDefaultApp(leastList, "local_app_appstore", 2L)
        addOrUpdateDefaultApp(leastList, "local_app_sf_setting", 3L)
        addOrUpdateDefaultApp(leastList, "local_app_app_local", 4L)
        addOrUpdateDefaultApp(leastList, "local_app_light_appstore", 5L)
        addOrUpdateDefaultApp(leastList, "local_app_car_service", 6L)
        addOrUpdateDefaultApp(leastList, "local_app_sf_back_home_launcher", 7L)
    }
    // 增加或者更新应用数据
    private suspend fun addOrUpdateDefaultApp(
        leastList: List<AppCustomBean>,
        packageName: String,
        insertTime: Long
    ) {
        val oldApp = leastList.firstOrNull {
            it.pkgName == packageName
        }
        if (oldApp == null) {
            // 如果为空说明之前没有，那么直接增加
            dao?.insert(AppCustomBean(packageName, insertTime))
            return
        }
        // Mutates the bean taken from leastList, then persists it, which moves an existing row
        // into its default slot.
        oldApp.insertTime = insertTime
        dao?.update(oldApp)
    }

    // 刷新本地自定义应用的实际列表
    private suspend fun refreshCustomLocalApp() {
        // Filters only what is published. Rows for uninstalled packages stay in the table and
        // reappear if the package is installed again.
        val targetList = dao?.getAll()?.filter {
            // 判断是否存在
            if (LocalAppService.getInstance().defaultPackages.contains(it.pkgName)) {
                return@filter true
            }
            isPackageInstalled(it.pkgName)
        }?.sortedBy {
            it.insertTime
        }
        // MutableLiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            mutableApps.value = targetList
        }
    }
}
