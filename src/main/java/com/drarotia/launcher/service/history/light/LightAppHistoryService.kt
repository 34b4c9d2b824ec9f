/*
 * Keeps a local history of light apps in a database table and mirrors it, newest first, into a
 * LiveData list. Every write goes through saveAction, which stamps the row with the current time
 * and then reloads the list. lightAppMineAdd registers an app with the server and saves the app
 * the server returns. refreshDetail refetches details for the listed ids and rewrites the table
 * while keeping the stored timestamps. A mutex keeps these table writes from interleaving.
 */
package com.drarotia.launcher.service.history.light

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.LightAppKt
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.LightAppService
import com.drarotia.launcher.base.EventAddLightApp
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.db.ex.database
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class LightAppHistoryService {

    /**
     * Built on first use, not when the service is constructed.
     */
    private val dao by lazy {
        App.getInstance().database().lightAppHistoryDao()
    }

    /**
     * Null means the table has not been read yet, and refreshDetail does nothing while it is null.
     */
    private val apps = MutableLiveData<List<LightApp>?>(null)

    /**
     * This is the same object as apps, so callers outside the class can also set its value.
     */
    val appsLive: MutableLiveData<List<LightApp>?> = apps

    /**
     * Lets refreshDetail drop a call while an earlier refresh is still running.
     */
    private var refreshJob: Job? = null

    private val mutex = Mutex()

    fun init() {
        CommonScope.getInstance().launch {
            refreshLeastLocalApp()
        }
    }

    fun lightAppMineAdd(url: String, name: String, callback: AddCallback?) {
        CommonScope.getInstance().launch {
            val params = HashMap<String, String>()
            params["url"] = url
            params["name"] = name
            // The body is a JSON object holding the two strings under the keys url and name.
            val requestBody = GsonUtils.toJson(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
            when (val result = ApiClient.createService(LightAppService::class.java).addMineLightApp(requestBody)) {
                is NetworkResponse.Success -> {
                    // The app is stamped with the current time, so it moves to the top of the
                    // list.
                    saveAction(result.body)
                    EventBus.getDefault().post(
                        EventAddLightApp()
                    )
                    // The 200 code is fixed here and is not read from the server response.
                    callback?.onResult(200, "success")
                }
                is NetworkResponse.Error -> {
                    val error = result.body
                    // With no error body, the callback gets a generic failure.
                    if (error != null) callback?.onResult(error.code, error.message) else callback?.onResult(-1, "error")
                }
            }
        }
    }

    fun refreshDetail() {
        // A call made while a refresh is active is dropped, not queued.
        if (refreshJob?.isActive == true) return
        refreshJob = CommonScope.getInstance().launch { mutex.withLock {
            // A failed or null query ends the refresh with the table untouched.
            val historyList = runCatching { dao?.queryAll() }.getOrNull() ?: return@launch
            val cacheList = apps.value ?: return@launch
            // Only the first 50 ids are queried
            val ids = cacheList.map { it.id }.take(50)
            if (ids.isEmpty()) return@launch
            when (val result = ApiClient.createService(LightAppService::class.java).getLightAppsByIds(ids.joinToString(","))) {
                is NetworkResponse.Success -> {
                    // The table is cleared before reinserting. Of the queried ids, only apps the
                    // server returned that also exist in local history come back, with their old
                    // updateTime, so the order is kept; rows that were not queried are kept as
                    // they are.
                    runCatching {
                        dao?.deleteAll()
                        // For example, with listed ids [A, B], table rows A, B and C, and a server
                        // reply holding only B, the new table holds B with its old time and C; A
                        // is removed. If the list ends up empty, the table stays empty.
                        ArrayList<LightAppHistoryBean>().let { list ->
                            result.body.appsList.forEach { app ->
                                historyList.find { bean -> bean.id == app.id }?.let { history ->
                                    list.add(convert(app, history.updateTime))
                                }
                            }
                            list.addAll(historyList.filter { it.id !in ids })
                            list
                        }.takeIf { it.isNotEmpty() }?.let { dao?.insertAll(it) }
                    }.onFailure { dao?.insertAll(ArrayList(historyList)) }
                }
                else -> return@launch
            }
            // This reload is skipped whenever any earlier step returned from the launch.
            refreshLeastLocalApp()
        } }
    }

    fun saveApp(app: LightApp) = saveAction(app)

    fun saveAction(app: LightApp) {
        CommonScope.getInstance().launch {
            // Only the insert holds the lock; the reload runs outside it.
            mutex.withLock { dao?.insert(convert(app, System.currentTimeMillis())) }
            refreshLeastLocalApp()
        }
    }

    /**
     * Any exception is swallowed, so the list keeps its last value. If the query yields null, the
     * list is set to null.
     */
    private suspend fun refreshLeastLocalApp() {
        runCatching {
            val history = dao?.queryAll()?.sortedByDescending { it.updateTime }?.map { bean ->
                LightApp.newBuilder().run {
                    LightAppKt.Dsl._create(this).also {
                        it.id = bean.id
                        it.name = bean.name
                        it.description = bean.desc
                        it.icon = bean.icon
                        it.type = bean.type
                        it.url = bean.url
                        it.showMode = bean.showMode
                    }._build()
                }
            }
            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                apps.value = history
            }
        }
    }

    /**
     * The app's description is stored in the desc column.
     */
    private fun convert(app: LightApp, updateTime: Long): LightAppHistoryBean {
        return LightAppHistoryBean(
            id = app.id, name = app.name, desc = app.description, icon = app.icon, type = app.type, url = app.url, showMode = app.showMode, updateTime = updateTime
        )
    }

    interface AddCallback {
        /**
         * The code is 200 on success, the server's error code on a failure with a body, and -1
         * otherwise.
         */
        fun onResult(code: Int, message: String)
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance: LightAppHistoryService by lazy { LightAppHistoryService() }

        /**
         * Returns one lazily created instance that all callers share.
         */
        fun getInstance() = instance
    }
}
