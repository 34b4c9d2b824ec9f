/*
 * Keeps today's news list and the autoplay flag as LiveData on one lazily created shared instance.
 * Each write goes to the DAO in a CommonScope coroutine and is followed by a fresh query for rows
 * of today's day stamp, sorted by releaseTime and posted on the main thread. The autoplay flag is
 * loaded from SPUtils in init and saved in setAutoPlay; both set LiveData values directly, so they
 * must run on the main thread.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.db.ex.appDataBase
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoNewsService {

    /**
     * 全部的新闻内容
     */
    val newsList = MutableLiveData<List<InfoNewsBean>?>(null)
    /**
     * Same object as newsList, so observers of either see the same updates.
     */
    val newsListData: MutableLiveData<List<InfoNewsBean>?> = newsList

    /**
     * 自动播放状态
     */
    private val autoPlayState = MutableLiveData<Boolean>()
    val autoPlayStateData: MutableLiveData<Boolean> = autoPlayState

    private val dao by lazy {
        App.getInstance().appDataBase().infoNewsDao()
    }

    companion object {
        val instance by lazy { InfoNewsService() }
        @JvmName("instanceOf")
        fun getInstance(): InfoNewsService = instance
    }

    private suspend fun refreshInfoNewsData() {
        //当天零点的秒级时间戳
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        // Milliseconds are not cleared, but dividing by 1000 drops them, so 00:00:00.734 still
        // gives the midnight second.
        calendar.set(Calendar.SECOND, 0)
        val day = calendar.timeInMillis / 1000

        // With no DAO, infoList is null and observers get null, as at start.
        val infoList =
            dao?.queryByDay(day)?.sortedBy { it.releaseTime }
        withContext(Dispatchers.Main) {
            newsList.value = infoList
        }
    }

    private fun notifyRefreshUI() {
        CommonScope.scope.launch {
            refreshInfoNewsData()
        }
    }

    fun addInfoNewsBeans(infoNewsBeans: ArrayList<InfoNewsBean>) {
        CommonScope.scope.launch {
            infoNewsBeans.forEach {
                dao?.update(it)
            }
            // The reload runs in a separate coroutine launched only after every update above has
            // returned.
            notifyRefreshUI()
        }
    }

    fun init() {
        val isAutoPlay = SPUtils.getInstance().getBoolean("key_auto_play_state", false)
        autoPlayState.value = isAutoPlay
        CommonScope.scope.launch {
            refreshInfoNewsData()
        }
    }

    /**
     * Reads false until init or setAutoPlay has set a value.
     */
    fun isAutoPlay(): Boolean = autoPlayState.value ?: false

    // Marks the item as played (isPlayEnd 1) and stores it.
    fun markPlayEnd(newsBean: InfoNewsBean) {
        // Changes the caller's object before it is stored.
        newsBean.isPlayEnd = 1
        addInfoNewsBeans(arrayListOf(newsBean))
    }

    // Stores the fetched news (replacing rows with the same id) and reloads today's list.
    fun saveNewsList(infoNewsBeans: ArrayList<InfoNewsBean>) {
        CommonScope.scope.launch {
            infoNewsBeans.forEach {
                dao?.insert(it)
            }
            notifyRefreshUI()
        }
    }

    // Loads today's news again, so the plugin has them once autoplay is switched on.
    fun attach() {
        notifyRefreshUI()
    }

    fun setAutoPlay(state: Boolean) {
        SPUtils.getInstance().put("key_auto_play_state", state)
        autoPlayState.value = state
    }

    fun updateInfoNewsBean(newsBean: InfoNewsBean) {
        CommonScope.scope.launch {
            // Uses insert, while addInfoNewsBeans uses update.
            dao?.insert(newsBean)
            notifyRefreshUI()
        }
    }
}
