/*
 * Keeps the user's theme plugin layout for a launcher tab, reading it from a per-theme DataStore
 * and refreshing it from ApiThemeService. It also offers paged music wallpapers, plugin categories
 * and add, batch-save and delete calls. Every call that takes an orientation resolves it through
 * getThemeId, which reads the stored default-theme record, so fetchDefaultThemeInfoToLocal must
 * have run before those ids can be nonzero. Network replies come from NetworkResponse.invoke(),
 * which yields the body on success and null otherwise; a null reply leaves the stored plugin list
 * unchanged. Results reach the UI through the LiveData fields.
 */
package com.drarotia.launcher.u_tab_pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.sf.base.Theme.CompressedPackageUrl
import com.sf.base.Theme.UserThemePlugin
import com.sf.base.Theme.UserThemePluginList
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer.themeCompressedPackageUrlDataStore
import com.drarotia.launcher.themes.draggable.model.data.BatchThemePluginInfo
import com.drarotia.launcher.themes.draggable.model.data.BatchThemePluginRequest
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginListSerializer
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginListSerializer.getDataStore
import com.drarotia.launcher.u_tab_pro.widget.music.repository.ThemeMusicWallpaperPagingSource
import com.drarotia.launcher.u_tab_pro.widget.music.repository.ThemeMusicWallpaperRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UTabProViewModel : BaseViewModel() {


    val themeLiveData = MutableLiveData<Any>()

    /**
     * Receives each paging source that getThemeMusicWallpaperItemsFlow creates, so it can reach
     * the source that is currently live.
     */
    val musicWallpaperRepository = ThemeMusicWallpaperRepository()

    internal val appService: AppService = ApiClient.createService(AppService::class.java)

    /**
     * The backing instance for the apiThemeService getter, so the service is created on first use.
     */
    private val themeServiceLazy = lazy {
        ApiClient.createService(ApiThemeService::class.java)
    }

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent plugin
     * event.
     */
    internal val pluginEventFlow = MutableSharedFlow<Any>(replay = 1)

    /**
     * Starts at NORMAL, so observers get a style before any is set.
     */
    val styleLiveData = MutableLiveData<WidgetContainerStyle>(WidgetContainerStyle.NORMAL)
    val pluginListLiveData = MutableLiveData<List<UserThemePlugin>>()

    private val pluginLoadLiveData = MutableLiveData<List<Theme.ThemePluginType>>()
    private val pluginUserLiveData = MutableLiveData<List<UserThemePlugin>>()


    /**
     * These read-only views expose the mutable fields without letting observers write to them.
     */
    val styleState: LiveData<WidgetContainerStyle> get() = styleLiveData
    val pluginListState: LiveData<List<UserThemePlugin>> get() = pluginListLiveData
    val pluginLoadState: LiveData<List<Theme.ThemePluginType>> get() = pluginLoadLiveData
    val pluginUserState: LiveData<List<UserThemePlugin>> get() = pluginUserLiveData


    private val mApiThemeService by lazy { ApiClient.createService(ApiThemeService::class.java) }

    /**
     * A failed network call returns null, so nothing is written and the stored list stays as it
     * was.
     */
    private suspend fun loadAndSavePluginList(themeId: Int) {
        getPluginListFromNetwork(themeId)?.let { savePluginListToLocal(themeId, it) }
    }

    private suspend fun saveNetworkPluginList(themeId: Int, networkData: List<Theme.UserThemePlugin>) {
        savePluginListToLocal(themeId, networkData)
    }


    /**
     * Reads the stored list under the resolved theme id. The network refresh repaints the UI only
     * when nothing was stored, so a stored list shown first is not replaced on screen.
     */
    private suspend fun requestPluginUserListBody(orientation: Int) {
        val themeId = getThemeId(orientation)
        // Waits 100 ms before reading the store.
        delay(100L)
        val savedList = getPluginListFromLocal(themeId)
        // Runs on the main dispatcher of viewModelScope, so setting value directly is allowed
        // here.
        pluginListLiveData.value = savedList
        if (savedList.isNotEmpty()) {
            ThemeActionLogger.onComponentsLoaded(themeId, savedList)
        }
        // For example, an empty store gives isGui = true, so updatePluginList posts the network
        // list. A non-empty store gives false, so the network list is only saved.
        val isNeedLoadPlugin = savedList.isEmpty()
        val localList = updatePluginList(orientation, isNeedLoadPlugin)
        if (isNeedLoadPlugin) {
            ThemeActionLogger.onComponentsLoaded(themeId, localList ?: listOf())
        }
    }


    /**
     * For example, locationX 1, locationY 2, sizeW 4, sizeH 2 and style 0 give the key
     * "1_2_4_2_0".
     */
    fun pluginKey(themePlugin: UserThemePlugin): String = buildPluginKey(themePlugin)

    /**
     * Loads the user's plugin list for the orientation's theme: local store first, then network.
     */
    fun requestPluginUserList(orientation: Int) {
        viewModelScope.launch {
            requestPluginUserListBody(orientation)
        }
    }

    // 获取组件分类
    fun getThemePluginType(userPluginSizeW: Int?, userPluginSizeH: Int?, themeId: Int?) {
        viewModelScope.launch {
            // The size arguments and theme id may be null and are passed to the service as given.
            val list = apiThemeService.themePluginTypeList(userPluginSizeW, userPluginSizeH, themeId).invoke()
            // An empty or failed reply leaves the last published categories in place.
            if (!list?.listList.isNullOrEmpty()) {
                pluginLoadLiveData.value = list!!.listList
            }
        }
    }

    // 按类型获取组件列表
    fun getThemePluginListByType(type: Int, themePluginTypeId: Int, userPluginSizeW: Int?, userPluginSizeH: Int?) {
        viewModelScope.launch {
            // type is treated as an orientation here. A failed request publishes an empty list,
            // clearing earlier results.
            val themeId = getThemeId(type)
            val list = apiThemeService.getThemePluginList(themeId, themePluginTypeId, userPluginSizeW, userPluginSizeH).invoke()
            pluginUserLiveData.value = list?.listList.orEmpty()
        }
    }

    fun buildPluginKey(themePlugin: UserThemePlugin): String {
        return "${themePlugin.locationX}_${themePlugin.locationY}_${themePlugin.sizeW}_${themePlugin.sizeH}_${themePlugin.style}"
    }

    /**
     * theme is used as the DataStore key as given, with no getThemeId lookup. A missing value and
     * a read failure both come back as an empty list.
     */
    suspend fun getPluginListFromLocal(theme: Int): List<UserThemePlugin> {
        return try {
            App.getInstance().getDataStore(theme).data
                .map { it.listList }
                .firstOrNull() ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * null means the request failed, and an empty list means the server returned no plugins.
     * Callers rely on this difference.
     */
    suspend fun getPluginListFromNetwork(theme: Int): List<UserThemePlugin>? {
        return try {
            apiThemeService
                .getUserThemePlugins(theme)
                .invoke()
                ?.listList
        } catch (_: Exception) {
            null
        }
    }

    private suspend fun savePluginListToLocal(
        theme: Int,
        plugins: List<UserThemePlugin>
    ) {
        // The write runs on the IO dispatcher. It replaces the whole stored list and drops any
        // error.
        withContext(Dispatchers.IO) {
            try {
                val themePluginList = Theme.ThemePluginList.newBuilder().addAllList(plugins).build()
                App.getInstance().getDataStore(theme)
                    .updateData { themePluginList }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * theme is used both as the store key and in the network call without resolving it through
     * getThemeId, so the caller must pass a theme id rather than an orientation.
     */
    suspend fun loadPluginUserList(theme: Int): List<UserThemePlugin> {
        // 优先从本地获取
        val localPlugins = getPluginListFromLocal(theme)

        // When a stored list exists it is returned at once and refreshed in the background. Only a
        // non-empty network reply overwrites it, and the caller never sees the refreshed list.
        val pluginList = if (localPlugins.isNotEmpty()) {
            // 本地有数据，立即返回并异步更新
            viewModelScope.launch {
                val networkPlugins = getPluginListFromNetwork(theme)
                if (!networkPlugins.isNullOrEmpty()) {
                    savePluginListToLocal(theme, networkPlugins)
                }
            }
            localPlugins
        } else {
            // 本地无数据，从网络加载
            val networkPlugins = getPluginListFromNetwork(theme)

            if (!networkPlugins.isNullOrEmpty()) {
                viewModelScope.launch {
                    savePluginListToLocal(theme, networkPlugins)
                }
            }

            networkPlugins.orEmpty()
        }

        // 记录插件加载完成事件
        ThemeActionLogger.onComponentsLoaded(theme, pluginList)

        return pluginList
    }

    /**
     * 重新加载插件列表（强制从网络获取）
     */
    suspend fun reloadPluginUserList(theme: Int): List<UserThemePlugin> {
        // Any successful reply is saved, even an empty one, which clears the store. A failed call
        // leaves the store untouched and returns an empty list.
        val networkPlugins = getPluginListFromNetwork(theme)?.also {
            viewModelScope.launch {
                savePluginListToLocal(theme, it)
            }
        }.orEmpty()

        // 记录插件加载完成事件
        ThemeActionLogger.onComponentsLoaded(theme, networkPlugins)

        return networkPlugins
    }

    /**
     * theme is an orientation and is resolved to a theme id here. Returns null when the request
     * fails.
     */
    suspend fun updatePluginList(theme: Int, isGui: Boolean = true): List<UserThemePlugin>? {
        val themeId = getThemeId(theme)
        val plugins = apiThemeService.getUserThemePlugins(themeId).invoke()?.listList
        // A successful but empty reply is still posted when isGui is set. postValue allows calls
        // from any thread.
        if (isGui && plugins != null) {
            pluginListLiveData.postValue(plugins)
        }
        // An empty reply is not saved, so the stored list keeps its last non-empty value.
        if (!plugins.isNullOrEmpty()) {
            savePluginListToLocal(themeId, plugins)
        }
        return plugins
    }

    /**
     * 主题壁纸分页流
     *
     * @param themeId                     主题 id
     * @param musicWallpaperServiceMethod 获取请求数据逻辑
     * @return 适用于[themeId]的数据流
     */
    fun getThemeMusicWallpaperItemsFlow(
        themeId: Int,
        musicWallpaperServiceMethod: suspend (themeId: Int, pageIndex: Int, pageSize: Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, *>
    ): Flow<PagingData<Any>> {
        // Pages of 30 items with no placeholders. cachedIn shares the loaded pages among
        // collectors for as long as viewModelScope lives.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {
                // The repository keeps the most recently created paging source.
                ThemeMusicWallpaperPagingSource(
                    themeId,
                    musicWallpaperServiceMethod
                ).also { musicWallpaperRepository.pagingSource = it }
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * The music wallpapers of plugin [pluginId] (0 when there is none), page by page, as the
     * replace-wallpaper screen lists them.
     */
    fun wallpaperPagingFlow(pluginId: Int?): Flow<PagingData<Any>> =
        getThemeMusicWallpaperItemsFlow(pluginId ?: 0, appService::getThemePluginWallpapers)

    fun useMusicWallPaper(theme: Int, wallposterId: Int, wallposterType: Int) {
        // Runs on the IO dispatcher, and the service's response is not read.
        viewModelScope.launch(Dispatchers.IO) {
            val themeId = getThemeId(theme)
            apiThemeService.setThemeWallpaper(
                themeId = themeId,
                type = wallposterType,
                isTouchUse = false,
                wallpaperId = wallposterId
            )
        }
    }


    /**
     * Resolves themeServiceLazy, so every caller shares one service instance.
     */
    val apiThemeService: ApiThemeService
        get() = themeServiceLazy.value

    suspend fun addThemePlugin(
        theme: Int,
        themePlugin: UserThemePlugin,
        systemPlugin: UserThemePlugin
    ): Boolean {
        val apiThemeService = apiThemeService
        val locationX = themePlugin.locationX
        val locationY = themePlugin.locationY
        val systemPluginId = systemPlugin.id
        val themeId = getThemeId(theme)
        val it = apiThemeService
            .addUserThemePlugin(locationX, locationY, systemPluginId, themeId)
            .invoke()
        // Success requires a body whose code is 200. A failed request gives a null body, so it
        // also returns false.
        return if (it?.code != 200) {
            false
        } else {
            // Passes theme as an orientation, because updatePluginList resolves the id itself.
            // This refreshes pluginListLiveData and the store.
            updatePluginList(theme)
            true
        }
    }

    /**
     * 批量保存主题插件
     *
     * @param theme 插件所属主题
     * @param plugins 插件数据列表
     * @return 是否保存成功
     */

    suspend fun batchSaveThemePlugins(
        theme: Int,
        plugins: ArrayList<UserThemePlugin>
    ): Boolean {
        val themeId = getThemeId(theme)
        // An empty packageName marks a built-in plugin, which is sent by its id. Otherwise the
        // plugin is sent by packageName with a null systemPluginId. An empty appWidgetInfo is sent
        // as null.
        val pluginInfos = plugins.map { plugin ->
            BatchThemePluginInfo(
                locationX = plugin.locationX,
                locationY = plugin.locationY,
                systemPluginId = if (plugin.packageName.isEmpty()) plugin.id else null,
                sizeH = plugin.sizeH,
                sizeW = plugin.sizeW,
                packageName = plugin.packageName.takeIf { it.isNotEmpty() },
                appWidgetInfo = plugin.appWidgetInfo.takeIf { it.isNotEmpty() }
            )
        }

        val request = BatchThemePluginRequest(
            plugins = pluginInfos,
            themeId = themeId
        )

        // Returns false only when the request fails. A successful reply counts as saved without
        // checking a code.
        val result = apiThemeService.batchSaveUserThemePlugins(request).invoke()
            ?: return false

        // 更新本地存储
        val updatedPlugins = result.listList
        // The server's returned list replaces the stored one, even when empty. pluginListLiveData
        // is not updated here.
        savePluginListToLocal(themeId, updatedPlugins)

        return true
    }

    /**
     * 删除主题插件
     */

    suspend fun deleteThemePlugin(
        theme: Int,
        themePlugin: UserThemePlugin
    ): Boolean {
        val apiThemeService = apiThemeService
        val locationX = themePlugin.locationX
        val locationY = themePlugin.locationY
        val systemPluginId = themePlugin.id
        val themeId = getThemeId(theme)
        val it = apiThemeService
            .removeUserThemePlugin(locationX, locationY, systemPluginId, themeId)
            .invoke()
        // Same success rule as addThemePlugin: a body with code 200, followed by a list refresh.
        return if (it?.code != 200) {
            false
        } else {
            updatePluginList(theme)
            true
        }
    }

    companion object {

        /**
         * 获取默认主题信息并更新到本地
         *
         * @return 默认主题信息
         */


        suspend fun fetchDefaultThemeInfoToLocal(): CompressedPackageUrl? {
            // A successful reply replaces the stored record that getThemeId and getThemeIds read.
            // On failure the old record stays and null is returned.
            val defaultTheme = ApiClient.createService(ApiThemeService::class.java)
                .getDefaultTheme()
                .invoke()
            if (defaultTheme != null) {
                val store = App.getInstance().themeCompressedPackageUrlDataStore
                store.updateData {
                    defaultTheme
                }
            }
            return defaultTheme
        }
        internal suspend fun getThemeId(theme: Int): Int {

            val data = App.getInstance().themeCompressedPackageUrlDataStore
                        .data
                        .firstOrNull()
            // For example, theme 2 selects landascapeId and any other value selects portraitId.
            // Both fall back to 0 when nothing is stored.
            return when (theme) {
                // 横屏
                2 -> data?.landascapeId ?: 0
                // 竖屏
                else -> data?.portraitId ?: 0
            }
        }

        internal suspend fun getThemeIds(): Pair<Int, Int> {
            val data = App.getInstance().themeCompressedPackageUrlDataStore
                .data
                .firstOrNull()
            // The pair is (landscape id, portrait id), each 0 when no record is stored.
            return (data?.landascapeId ?: 0) to (data?.portraitId ?: 0)
        }
    }
}
