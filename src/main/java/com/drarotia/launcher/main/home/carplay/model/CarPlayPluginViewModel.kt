/*
 * Keeps the user's CarPlay plugin layout in LiveData, backed by a DataStore cache and the remote
 * theme API. Loading goes cache first in requestPluginUserList, and syncDataWithCache then copies
 * the server's list into the DataStore. Adding and deleting call the API, patch the in-memory list
 * at the affected slot, then resync the cache. Every server call uses getCarPlayThemeId, so the
 * theme id follows the current orientation and try-use state, and the suspend methods set LiveData
 * values, so they must run on the main thread.
 */
package com.drarotia.launcher.main.home.carplay.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CarPlayPluginViewModel : ViewModel() {

    val userPluginList = MutableLiveData<List<Theme.UserThemePlugin>>()
    val userPluginListView: LiveData<List<Theme.UserThemePlugin>> get() = userPluginList

    /**
     * Identifies a slot by location and size only. For example, x=0, y=1, w=2, h=2 gives
     * "0_1_2_2", so two plugins in the same slot match whatever their ids.
     */
    fun positionKey(it: Theme.UserThemePlugin) = "${it.locationX}_${it.locationY}_${it.sizeW}_${it.sizeH}"

    /**
     * Returns true whenever the server answers 200, even if no local list exists yet to patch.
     */
    suspend fun addThemePlugin(old: Theme.UserThemePlugin, new: Theme.UserThemePlugin): Boolean {
        val service = ApiClient.createService(ApiThemeService::class.java)
        val resp = service.addUserThemePlugin(old.locationX, old.locationY, new.id, getCarPlayThemeId()).invoke()

        if (resp?.code == 200) {
            // Drops every entry whose slot key equals old's, including the empty placeholder that
            // deleteThemePlugin leaves behind.
            val temp = userPluginList.value?.filter {
                positionKey(it) != positionKey(old)
            }?.toMutableList()

            if (temp != null) {
                temp.add(
                    Theme.UserThemePlugin.newBuilder().also { keyAdd ->
                        keyAdd.id = new.id
                        keyAdd.name = new.name
                        keyAdd.cover = new.cover
                        keyAdd.style = new.style
                        keyAdd.sizeW = new.sizeW
                        keyAdd.sizeH = new.sizeH
                        // The replacement keeps old's position but takes new's size, so its slot
                        // key differs from old's when the sizes differ.
                        keyAdd.locationX = old.locationX
                        keyAdd.locationY = old.locationY
                        keyAdd.typeId = new.typeId
                        keyAdd.jumpType = new.jumpType
                        keyAdd.jumpUrl = new.jumpUrl
                    }.build()
                )

                userPluginList.value = temp

                // Only the DataStore is refreshed here; the LiveData keeps the locally patched
                // list.
                syncDataWithCache() // sync
            }

            return true
        }

        return false
    }

    suspend fun deleteThemePlugin(plugin: Theme.UserThemePlugin): Boolean {
        val service = ApiClient.createService(ApiThemeService::class.java)
        val resp =
            service.removeUserThemePlugin(plugin.locationX, plugin.locationY, plugin.id, getCarPlayThemeId()).invoke()

        if (resp?.code == 200) {
            val temp = userPluginList.value?.toMutableList()

            if (temp != null) {
                // Removes the first entry equal to plugin in every field. If none matches, the
                // placeholder below is still added.
                temp.remove(plugin)

                // add key
                temp.add(Theme.UserThemePlugin.newBuilder().also {
                    // The placeholder carries only position and size and leaves every other field
                    // at its default, so the slot shows as empty.
                    it.locationX = plugin.locationX
                    it.locationY = plugin.locationY
                    it.sizeW = plugin.sizeW
                    it.sizeH = plugin.sizeH
                }.build())

                userPluginList.value = temp
            }

            // Unlike addThemePlugin, this syncs even when there is no local list.
            syncDataWithCache()

            return true
        }

        return false
    }

    // [x_y_w_h_style]
    fun pluginKeyWithStyle(themePlugin: Theme.UserThemePlugin) = "${themePlugin.locationX}_${themePlugin.locationY}_${themePlugin.sizeW}_${themePlugin.sizeH}_${themePlugin.style}"

    private val pluginListByType = MutableLiveData<List<Theme.UserThemePlugin>>()
    val pluginListByTypeView: LiveData<List<Theme.UserThemePlugin>> get() = pluginListByType

    /**
     * A null response or an empty list still posts an empty list, so observers always get a value.
     */
    fun getThemePluginListByType(type: Int, width: Int, height: Int) {
        viewModelScope.launch {
            val serve = ApiClient.createService(ApiThemeService::class.java)
            val pluginList = serve.getThemePluginList(getCarPlayThemeId(), type, width, height).invoke()
            val list = arrayListOf<Theme.UserThemePlugin>()
            val listList = pluginList?.listList
            if (!listList.isNullOrEmpty()) {
                list.addAll(listList)
            }

            pluginListByType.value = list
        }
    }

    private val pluginTypes = MutableLiveData<List<Theme.ThemePluginType>>()
    val pluginTypesView: LiveData<List<Theme.ThemePluginType>> get() = pluginTypes

    /**
     * Types are only published when non-empty, so a failed or empty response keeps the previous
     * value.
     */
    fun getThemePluginType(width: Int, height: Int) {
        viewModelScope.launch {
            val service = ApiClient.createService(ApiThemeService::class.java)
            val typeList = service.themePluginTypeList(width, height).invoke()

            typeList?.listList?.let {
                if (it.isNotEmpty()) {
                    pluginTypes.value = it
                }
            }
        }
    }

    fun requestPluginUserList() {
        // Only the first call loads. Later calls just log and re-emit what is already held.
        if (userPluginList.value == null) {
            viewModelScope.launch {
                var dataList: List<Theme.UserThemePlugin> = emptyList()
                var success = false

                try {
                    // firstOrNull reads the current snapshot of the DataStore and stops
                    // collecting.
                    dataList = ThemePluginListSerializer.getDataStore(App.getInstance()).data.map {
                        it.listList
                    }.firstOrNull() ?: emptyList()
                    if (dataList.isNotEmpty()) {
                        success = true
                        userPluginList.value = dataList
                    }
                } catch (e: IOException) {
                    SentryLogcatAdapter.e("CarPlayPluginViewModel", "Error reading from DataStore", e)
                }

                // Sync runs even after a cache hit. That refreshes the DataStore for the next
                // launch, but the LiveData keeps the cached list.
                val synced = syncDataWithCache()

                if (synced) {
                    if (!success) {
                        // Reads back what the sync just wrote. If the cache was empty and the sync
                        // failed, the value stays null, so the next call tries again.
                        dataList = ThemePluginListSerializer.getDataStore(App.getInstance()).data.map {
                            it.listList
                        }.firstOrNull() ?: emptyList()
                        userPluginList.value = dataList
                    }
                }

                ThemeActionLogger.onComponentsLoaded(getCarPlayThemeId(), dataList)
            }
            return
        }
        userPluginList.value?.let { pluginList ->
            viewModelScope.launch {
                ThemeActionLogger.onComponentsLoaded(getCarPlayThemeId(), pluginList)
            }
        }
        userPluginList.value?.let {
            // A fresh copy is set so observers are notified again with the same contents.
            userPluginList.value = ArrayList(it)
        }
    }

    suspend fun syncDataWithCache(): Boolean {
        val service = ApiClient.createService(ApiThemeService::class.java)
        val resp = service.getUserThemePlugins(getCarPlayThemeId()).invoke()
        val listList = resp?.listList
        // Returns false on a null response or an empty list and leaves the DataStore untouched, so
        // an empty server list never clears the cache.
        if (listList.isNullOrEmpty()) {
            return false
        }

        val dataStore = ThemePluginListSerializer.getDataStore(App.getInstance())

        // clearList followed by addAllList swaps the whole stored list in one update.
        dataStore.updateData { currentData ->
            currentData.toBuilder().clearList().addAllList(listList).build()
        }

        return true
    }

    companion object {
        /**
         * Portrait and landscape keep separate theme ids, so rotating the screen switches which
         * server layout every call reads and writes.
         */
        fun getCarPlayThemeId(): Int {
            return if (ScreenUtils.isPortrait()) {
                HomeThemeService.getInstance().getPortraitId(
                    "theme_carplay",
                    SkinService.getInstance().isTryUseActive()
                )
            } else {
                HomeThemeService.getInstance().getLandscapeId(
                    "theme_carplay",
                    SkinService.getInstance().isTryUseActive()
                )
            }
        }
    }
}
