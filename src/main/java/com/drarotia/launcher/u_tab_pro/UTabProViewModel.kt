package com.drarotia.launcher.u_tab_pro

import androidx.lifecycle.ViewModel
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginListSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UTabProViewModel : ViewModel() {
    private val mApiThemeService by lazy { ApiClient.createService(ApiThemeService::class.java) }

    private suspend fun loadAndSavePluginList(themeId: Int) {
        // A null network result leaves the stored list untouched.
        getPluginListFromNetwork(themeId)?.let { savePluginListToLocal(themeId, it) }
    }

    private suspend fun saveNetworkPluginList(themeId: Int, networkData: List<Theme.UserThemePlugin>) {
        savePluginListToLocal(themeId, networkData)
    }


    private suspend fun requestPluginUserListBody(orientation: Int) {
        val themeId = getThemeId(orientation)
        delay(100L)
        val savedList = getPluginListFromLocal(themeId)
        pluginListLiveData.value = savedList
        if (savedList.isNotEmpty()) {
            ThemeActionLogger.onComponentsLoaded(themeId, savedList)
        }
        // Components are logged exactly once per request: from the cache above when it has
        // entries, otherwise after updatePluginList, with an empty list if that returns null.
        val isNeedLoadPlugin = savedList.isEmpty()
        val localList = updatePluginList(orientation, isNeedLoadPlugin)
        if (isNeedLoadPlugin) {
            ThemeActionLogger.onComponentsLoaded(themeId, localList ?: listOf())
        }
    }

    // Replaces the stored plugin list of the theme with the given one.
    private suspend fun savePluginListToLocal(
        themeId: Int,
        list: List<Theme.UserThemePlugin>
    ): Theme.ThemePluginList = withContext(Dispatchers.IO) {
        val dataStore = ThemePluginListSerializer.getDataStore(App.getInstance(), themeId)
        // updateData runs this transform atomically against the stored value and returns the
        // written list, which becomes this function's result.
        dataStore.updateData { pluginList ->
            pluginList.toBuilder().clearList().addAllList(list).build()
        }
    }
}
