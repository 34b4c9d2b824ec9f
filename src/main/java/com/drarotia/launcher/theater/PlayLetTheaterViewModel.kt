/*
 * Loads the theater's channel list and its recommendation content through the repository service,
 * publishes them to LiveData and reports page state through the BaseViewModel setters.
 * getCategoryList puts a locally built entry ahead of the server categories. getRecommendList runs
 * two requests at once, merges them and then picks error, empty or success.
 */
package com.drarotia.launcher.theater

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.base.ShortPlay
import com.sf.base.shortVideoCategory
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.repository.PlayLetRepository
import com.drarotia.launcher.themes.playlet.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PlayLetTheaterViewModel : BaseViewModel() {

    val repository = PlayLetRepository()

    val categoryList = MutableLiveData<List<ShortPlay.ShortVideoCategory>?>() // 频道
    val recommendList = MutableLiveData<List<Any>?>() // 内容

    fun getCategoryList() {
        viewModelScope.launch {
            setIdle()
            val response = repository.service.getCategoryList()
            response.onFailed {
                setError(networkResponseErrorToStateError(this))
            }
            // invoke() yields the payload or null, and on null categoryList keeps its previous
            // value.
            response.invoke()?.also {
                setSuccess()

                // "Recommendations" entry is always placed first
                val list = mutableListOf<ShortPlay.ShortVideoCategory>().apply {
                    // This entry sets only a name, taken from the top context's localized string.
                    add(0, shortVideoCategory {
                        name = AppLocaleManager.getTopContext().getString(R.string.recommendations)
                    })
                    addAll(it.categoriesList)
                }
                categoryList.value = list
            }
        }
    }

    fun getRecommendList() {
        viewModelScope.launch {
            setLoading()
            // Each async block writes its own error variable, and both are read only after both
            // awaits.
            var hotError: StateError? = null
            var recommendError: StateError? = null
            val hotListDeferred = async {
                val response = repository.service.getHotRanking()
                response.onFailed {
                    hotError = networkResponseErrorToStateError(this)
                }
                response.invoke()
            }
            val recommendListDeferred = async {
                val response = repository.service.getHomeRecommend()
                response.onFailed {
                    recommendError = networkResponseErrorToStateError(this)
                }
                response.invoke()
            }
            val hotList: ShortPlay.ShortVideoHotRanking? = hotListDeferred.await()
            val recommendResponse: ShortPlay.ShortVideoCategoryRecommend? = recommendListDeferred.await()
            // The merged list mixes types: the ranking object first if present, then the recommend
            // categories, so a ranking plus 3 categories gives 4 items.
            val newList = mutableListOf<Any>().also {
                hotList?.also { ranking -> it.add(ranking) }
                it.addAll(recommendResponse?.categoriesList ?: emptyList())
            }
            // Only a double failure is an error, so one failure with data from the other still
            // ends as success, or as empty if that data is empty.
            if (hotError != null && recommendError != null) { //两个请求都出现异常
                setError(recommendError!!)
            } else if (newList.isEmpty()) {
                setEmpty()
            } else {
                setSuccess()
            }
            // This is assigned even in the error case, so observers then get an empty list.
            recommendList.value = newList
        }
    }
}
