/*
 * Fetches the daily sentence when request is called and publishes it to observers through a
 * read-only LiveData backed by a private mutable one.
 */
package com.drarotia.launcher.main.home.plugins1.dayword.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch

class DayWordViewModel : ViewModel() {
    private val mutableEntity = MutableLiveData<DayWordEntity>()
    val entity: LiveData<DayWordEntity> = mutableEntity

    fun request() {
        CommonScope.scope().launch {
            val result = ApiClient.createServiceWithTimeout(DayWordService::class.java)
                .getDailyWord()
                .invoke()
            // setValue must run on the main thread, so this line depends on the dispatcher that
            // CommonScope uses.
            mutableEntity.value = result
        }
    }
}
