/*
 * Fetches a fortune for a birth value and gender on CommonScope and publishes it through the
 * fortune LiveData. Each accepted call increments latestRequest, and a result is published only if
 * no newer call has started since.
 */
package com.drarotia.launcher.main.home.plugins1.fortune.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch

class FortuneViewModel : ViewModel() {

    private val mutableFortune = MutableLiveData<FortuneEntity>()
    val fortune: MutableLiveData<FortuneEntity> = mutableFortune

    private var latestRequest = 0

    fun request(birth: Long?, gender: String?) {
        CommonScope.scope().launch {
            // A null argument drops the call before the counter changes, so an earlier pending
            // request can still publish its result.
            if (birth == null) return@launch
            if (gender == null) return@launch
            // Only the most recent call publishes, so a slower earlier response cannot
            // overwrite a later one.
            val requestId = ++latestRequest
            val result = ApiClient
                .createServiceWithTimeout(FortuneService::class.java)
                .fetchFortune(birth!!, gender!!)
                .invoke()
            if (requestId == latestRequest) mutableFortune.value = result
        }
    }
}
