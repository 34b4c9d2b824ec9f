/*
 * Builds a list of up to ten apps from stored launch records and the local app list, and publishes
 * it through appsLiveData. saveAction logs each launch, stores a timestamped record and rebuilds
 * the list. After init, every change to the local app list also rebuilds it. Rebuilds run on
 * CommonScope and write the LiveData on the main thread. One shared instance is reached through
 * the companion.
 */
package com.drarotia.launcher.service.history.app

import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.service.db.ex.appDataBase
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppHistoryService {
    val dao by lazy {
        App.getInstance().appDataBase().appHistoryDao()
    }

    /**
     * Holds null until the first rebuild, and again whenever the local app list has no value.
     */
    val appsLiveData = MutableLiveData<List<LocalAppInfo>?>(null)

    private val maxCount = 10

    val recentApps = ArrayList<String>()

    /**
     * Refreshes the recent app list whenever the local app list changes
     */
    fun init() {
        // observeForever is never removed, so each call to init adds another observer and another
        // rebuild per change.
        LocalAppService.getInstance().apps.observeForever {
            CommonScope.scope.launch {
                refreshLeastLocalApp()
            }
        }
    }

    /**
     * Save launch record
     */
    fun saveAction(pkgName: String) {
        AppActionLogger.write(
            "ACTION_MY_APP",
            "click",
            pkgName,
            "success"
        )
        CommonScope.scope.launch {
            // Any failure from the insert or the rebuild is caught and dropped, leaving the
            // published list unchanged.
            runCatching {
                dao?.insert(AppHistoryBean(pkgName, System.currentTimeMillis()))
                refreshLeastLocalApp()
            }
        }
    }

    /**
     * Refresh the list of recently launched applications, filled up with local apps
     */
    private suspend fun refreshLeastLocalApp() {
        val localApps = LocalAppService.getInstance().apps.value

        // Newest record first, so the most recently launched app leads the list.
        val appHistoryBean = dao?.getAll()?.sortedByDescending {
            it.updateTime
        }

        val onCarAppList = when {
            appHistoryBean != null && localApps != null -> {
                val recentInfoLists = ArrayList<LocalAppInfo>()

                // Records whose package is not in the local list are skipped.
                appHistoryBean.forEach { historyEachBean ->
                    val localApp = localApps.firstOrNull { it.pkg == historyEachBean.pkgName }
                    localApp?.let { recentInfoLists.add(localApp) }
                }

                // For example, 3 matched records and 20 local apps give those 3 plus the first 7
                // other local apps, 10 in all.
                if (recentInfoLists.size < maxCount)
                    // The filler is taken from the head of the local list, skipping packages
                    // already in the history, so the list reaches maxCount when enough local
                    // apps exist.
                    recentInfoLists + localApps.filter { app -> recentInfoLists.none { it.pkg == app.pkg } }
                        .take(maxCount - recentInfoLists.size)
                else
                    recentInfoLists.take(maxCount)
            }
            // With no history available, the first ten local apps are shown.
            localApps != null -> localApps.take(maxCount)
            else -> null
        }

        // When one package appears in several records, only its first, newest entry is kept.
        val uniqueAppInfos = onCarAppList?.distinctBy { it.pkg }

        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) { appsLiveData.value = uniqueAppInfos }
    }

    companion object {
        private val instanceHolder by lazy { AppHistoryService() }

        fun getInstance(): AppHistoryService {
            return instanceHolder
        }

        @get:JvmName("instanceOf")
        val instance: AppHistoryService get() = getInstance()
    }

}
