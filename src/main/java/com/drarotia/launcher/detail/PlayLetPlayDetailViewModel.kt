/*
 * ViewModel that loads a short video's detail, episode pages, a single episode and suggestions,
 * and publishes each result to its own LiveData. getPlayLetDetail drives the loading state and,
 * once the detail arrives, chains into getEpisodeDetail for the episode to play. Episode loading
 * and subscribe state also write into the shared PlayLetManager singleton, so screens observing
 * that manager see these updates. Play-time reports are launched on CommonScope rather than
 * viewModelScope.
 */
package com.drarotia.launcher.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.ex.onSuccess
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.repository.PlayLetRepository
import com.drarotia.launcher.tools.PlayLetManager
import kotlinx.coroutines.launch

class PlayLetPlayDetailViewModel : BaseViewModel() {
    val repository = PlayLetRepository()

    val detail = MutableLiveData<ShortPlay.ShortVideoDetail>()

    val episodeList = MutableLiveData<ShortPlay.ShortVideoEpisodeList>()

    val episodeDetail = MutableLiveData<ShortPlay.ShortVideoEpisode>()

    val suggestions = MutableLiveData<ShortPlay.ShortVideoSuggestions>()

    fun uploadTrackPlay(videoId: Int, episodeNo: Int, duration: Int) {
        if (duration > 0) {
            CommonScope.getScope().launch {
                // duration is in milliseconds, uploaded in seconds (at least 1)
                var d = duration
                // Integer division truncates, so 4500 ms uploads 4 and 750 ms is rounded up to 1;
                // zero or negative durations are never reported.
                if (duration < 1000) {
                    d = 1
                } else {
                    d /= 1000
                }
                repository.service.reportTrackPlay(videoId, episodeNo, d)
            }
        }
    }

    fun getEpisodeDetail(videoId: Int, episodeId: Int) {
        val playLetManager = PlayLetManager.getInstance()
        this.viewModelScope.launch {
            playLetManager.retryCount = episodeId
            playLetManager.progress.value = Pair(100, 0)
            // The progress value and play event are posted before the request starts; on success
            // only episodeDetail changes.
            playLetManager.postPlayEvent(2007)

            val response = repository.service.getEpisodeDetail(videoId, episodeId)
            response.onSuccess {
                episodeDetail.value = invoke()
            }
            response.onFailed {
                playLetManager.postPlayEvent(-2306)
            }
        }
    }

    fun getPlayLetDetail(videoId: Int) {
        this.viewModelScope.launch {
            setLoading()

            val response = repository.service.getDetail(videoId)
            // Success is decided separately by invoke() returning non-null below, so a failure
            // sets the error state while detail stays unchanged.
            response.onFailed {
                setError(networkResponseErrorToStateError(this))
            }
            response.invoke().let {
                if (it != null) {
                    setSuccess()

                    detail.value = it!!
                    // A watchingEpisodeNo of 0 falls back to episode 1; a nonzero value such as 5
                    // requests episode 5.
                    getEpisodeDetail(
                        videoId,
                        if (it.watchingEpisodeNo != 0) it.watchingEpisodeNo else 1
                    )
                }
            }
        }
    }

    fun getEpisodeList(videoId: Int, episodeIndex: Int) {
        // Pages hold 30 episodes and are 1-based, so index 0–29 asks for page 1 and index 45 for
        // page 2.
        this.viewModelScope.launch {
            // 默认取30为一组, 第一组的获取就需要用到当前的章节
            repository.service.getEpisodes(videoId, episodeIndex / 30 + 1, 30)
                .invoke().let {
                    if (it != null) {
                        episodeList.value = it!!
                    }
                }
        }
    }

    fun requestSuggestRecommend(videoId: Int) {
        this.viewModelScope.launch {
            repository.getSuggestList("detail", videoId, page = 1, pageSize = 10)
                .invoke()
                .let {
                    if (it != null) {
                        suggestions.value = it
                    }
                }
        }
    }

    /** Reads whether the playlet is followed (subscribed) into PlayLetManager.statusUnused. */
    suspend fun loadFollowState(videoId: Int) {
        // Fetches the full detail just for isSubscribe; a null result leaves statusUnused
        // untouched, and the caller supplies the coroutine scope.
        repository.service.getDetail(videoId).invoke()?.let {
            PlayLetManager.getInstance().statusUnused.value = it.isSubscribe
        }
    }

    fun setSubscribe(videoId: Int, isSubscribe: Boolean) {
        this.viewModelScope.launch {
            repository.service.updateSubscribe(videoId, isSubscribe)
                .invoke()
                .let {
                    if (it != null) {
                        // Stores the requested value, and only after a non-null response.
                        PlayLetManager.getInstance().statusUnused.value = isSubscribe
                    }
                }
        }
    }
}
