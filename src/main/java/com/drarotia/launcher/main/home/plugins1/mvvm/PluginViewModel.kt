/*
 * Holds the plugin screen's lists as LiveData and fills them from the theme API in viewModelScope
 * coroutines, with every request keyed by the theme id that getThemeId picks for the current
 * screen orientation. Adding a plugin posts a JSON body and, on success, publishes the added
 * plugin carrying the position of the plugin it replaces. The user plugin list goes through a
 * shared Retrofit instance, built here if ApiClient has none, and falls back to a Room cache when
 * the response has no list. A network result is written to that cache only while
 * PluginUtil.isInitialized is false.
 */
package com.drarotia.launcher.main.home.plugins1.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.home.plugins1.db.ThemePluginDatabase
import com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.util.concurrent.TimeUnit

class PluginViewModel : ViewModel() {

    val userPluginList = MutableLiveData<List<Theme.UserThemePlugin>>()

    /**
     * Each ...Live property refers to the same MutableLiveData object as the property above it, so
     * observers of either name see the same values.
     */
    val userPluginListLive: MutableLiveData<List<Theme.UserThemePlugin>> = userPluginList

    val themePluginTypeList = MutableLiveData<List<Theme.ThemePluginType>>()

    val themePluginTypeListLive: MutableLiveData<List<Theme.ThemePluginType>> = themePluginTypeList

    val themePluginListByType = MutableLiveData<List<Theme.UserThemePlugin>>()

    val themePluginListByTypeLive: MutableLiveData<List<Theme.UserThemePlugin>> = themePluginListByType

    /**
     * Set only after the add request in addThemePlugin returns a non-null result; a failed add
     * leaves it unchanged.
     */
    val addedPluginLive = MutableLiveData<Theme.UserThemePlugin>()

    // 加入组件
    fun addThemePlugin(originPlugin: Theme.UserThemePlugin?, currentPlugin: Theme.UserThemePlugin) {
        viewModelScope.launch {
            val bodyMap = HashMap<String, Any?>()
            // A null originPlugin means there is no plugin being replaced, so the body then
            // carries no location keys and no original_theme_plugin_id.
            originPlugin?.apply {
                bodyMap["location_x"] = locationX
                bodyMap["location_y"] = locationY
                bodyMap["original_theme_plugin_id"] = id
            }
            bodyMap["plugin_id"] = currentPlugin.id
            bodyMap["theme_id"] = getThemeId()
            val json = GsonUtils.toJson(bodyMap)
            val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
            // A non-null result from invokeWithToast counts as success; any other outcome
            // publishes nothing.
            if (ApiClient.createService(ApiThemeService::class.java)
                    .addUserThemePluginWithBody(body)
                    .invokeWithToast() != null
            ) {
                addedPluginLive.value =
                    currentPlugin.toBuilder().apply {
                        // With no original plugin the new one is placed at 1,1; otherwise it takes
                        // the replaced plugin's coordinates, e.g. an original at 3,2 yields 3,2.
                        locationX = originPlugin?.locationX ?: 1
                        locationY = originPlugin?.locationY ?: 1
                    }.build()
            }
        }
    }

    // 按类型获取组件列表
    fun getThemePluginListByType(type: Int, sizeW: Int, sizeH: Int) {
        viewModelScope.launch {
            val list = ApiClient.createService(ApiThemeService::class.java)
                .getThemePluginList(getThemeId(), type, sizeW, sizeH)
                .invoke()
            // 解析成功，赋值
            val resultList = arrayListOf<Theme.UserThemePlugin>()
            // A failed call gives a null list, so resultList stays empty.
            list?.apply {
                if (listList != null && listList.size != 0) {
                    resultList.addAll(listList)
                }
            }
            // Observers always get a new value here, so a failed or empty response clears the
            // previously shown list.
            themePluginListByType.value = resultList
        }
    }

    // 获取组件分类
    fun getThemePluginType(sizeW: Int, sizeH: Int) {
        viewModelScope.launch {
            val list = ApiClient.createService(ApiThemeService::class.java)
                .themePluginTypeList(sizeW, sizeH)
                .invoke()
            // 解析成功，赋值
            list?.apply {
                // Unlike the by-type request, a failed or empty response leaves the previous type
                // list in place.
                if (listList != null && listList.size != 0) {
                    themePluginTypeList.value = listList
                }
            }
        }
    }

    // 获取用户组件列表
    fun requestPluginUserList() {
        viewModelScope.launch {
            var resultList = arrayListOf<Theme.UserThemePlugin>()
            // Builds the shared Retrofit on first use with 3 second read, write and connect
            // timeouts. Protobuf is registered before Gson because Retrofit tries converters in
            // the order they were added. Logging level NONE logs nothing.
            if (ApiClient.defaultRetrofit == null) {
                val builder = okhttp3.OkHttpClient.Builder().also {
                    it.addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    })
                    it.readTimeout(3, TimeUnit.SECONDS)
                    it.writeTimeout(3, TimeUnit.SECONDS)
                    it.connectTimeout(3, TimeUnit.SECONDS)
                    it.addInterceptor(BaseNetInterceptor())
                }
                val client = builder.build()
                val retrofit: Retrofit =
                    Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(client)
                        .addCallAdapterFactory(NetworkResponseAdapterFactory())
                        .addConverterFactory(ProtoConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                ApiClient.defaultRetrofit = retrofit
            }
            // The non-null assertion relies on the block above having set defaultRetrofit if it
            // was null.
            val themPluginList: Theme.UserThemePluginList? =
                ApiClient.defaultRetrofit!!.create(ApiThemeService::class.java)
                    .getUserThemePlugins(getThemeId())
                    .invoke()
            var hasNetData = false
            // Any non-null list, even an empty one, counts as network data, so the cache is then
            // not read.
            themPluginList?.listList?.let {
                hasNetData = true
                resultList.addAll(it)
            }
            // 没有网络数据时读取数据库缓存
            if (!hasNetData) {
                // Cached entries are appended to the still-empty resultList, which stays empty if
                // the database read fails.
                queryDatabaseCache(resultList)
            }
            userPluginList.value = resultList
            // 统计组件数据
            ThemeActionLogger.onComponentsLoaded(getThemeId(), resultList)
            // Only fresh network data is cached, and only once while the flag stays false.
            if (hasNetData && !PluginUtil.isInitialized) {
                cacheThemePluginToData(resultList)
            }
        }
    }

    /**
     * 缓存网络数据列表
     * @param pluginList List<UserThemePlugin>
     */
    private suspend fun cacheThemePluginToData(pluginList: List<Theme.UserThemePlugin>) {
        withContext(Dispatchers.IO) {
            // runCatching swallows database errors. A failed write leaves isInitialized false, so
            // a later successful request tries again.
            runCatching {
                val db = Room.databaseBuilder(
                    App.getInstance(),
                    ThemePluginDatabase::class.java,
                    "theme_plugin_db"
                ).build()
                try {
                val dao = db.themePluginDao()
                // Old rows are removed first, so the cache holds exactly the latest list. The list
                // index is stored with each entry beside its protobuf bytes.
                dao.clearAll()
                val beans = arrayListOf<UserThemePluginEntity>()
                pluginList.forEachIndexed { index, userThemePlugin ->
                    beans.add(UserThemePluginEntity(index, userThemePlugin.toByteArray()))
                }
                dao.insertAll(beans)
                // Set only after insertAll finishes without throwing.
                PluginUtil.isInitialized = true
                } finally {
                    // Each call builds its own database instance, so it is closed here whether or
                    // not the writes succeeded.
                    db.close()
                }
            }
        }
    }

    /**
     * 查询数据库缓存的数据，通常是在没有网络等异常情况下使用
     * @param pluginList ArrayList<UserThemePlugin>
     */
    private suspend fun queryDatabaseCache(pluginList: ArrayList<Theme.UserThemePlugin>) {
        withContext(Dispatchers.IO) {
            runCatching {
                val db = Room.databaseBuilder(
                    App.getInstance(),
                    ThemePluginDatabase::class.java,
                    "theme_plugin_db"
                ).build()
                try {
                    db.themePluginDao().getAll()
                } finally {
                    db.close()
                }
            }.getOrNull()?.also { list ->
                list.forEach {
                    pluginList.add(Theme.UserThemePlugin.parseFrom(it.dataBytes))
                }
            }
        }
    }

    // 获取皮肤服务的同一化接口
    companion object {
        /**
         * In portrait it asks for the portrait id, otherwise for the landscape id. Both calls pass
         * the same key and the current try-use state from SkinService.
         */
        fun getThemeId(): Int {
            return if (ScreenUtils.isPortrait()) {
                HomeThemeService.getInstance2().getPortraitId(
                    "theme_we_tap",
                    SkinService.getInstance3().isTryUseActive()
                )
            } else {
                HomeThemeService.getInstance2().getLandscapeId(
                    "theme_we_tap",
                    SkinService.getInstance3().isTryUseActive()
                )
            }
        }
    }
}
