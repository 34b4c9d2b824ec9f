/*
 * Shares one lazily created status bar UI flag: updateState saves it to preferences first, then
 * publishes it to LiveData observers.
 */
package com.drarotia.launcher.service.statusbarui

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils

class StatusBarUiService {
    val uiState = MutableLiveData<Boolean>()
    val uiStateObservable: MutableLiveData<Boolean> = uiState

    companion object {
        private val lazyInstance = lazy { StatusBarUiService() }
        fun getInstance() = lazyInstance.value

        @get:JvmName("instanceOf")
        val instance: StatusBarUiService get() = getInstance()
    }

    fun updateState(value:Boolean) {
        SPUtils.getInstance().put("key_status_bar_ui_state",value)
        // LiveData setValue must run on the main thread.
        uiState.value=value
    }
}
