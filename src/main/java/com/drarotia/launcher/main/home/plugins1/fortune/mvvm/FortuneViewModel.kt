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

    /**
     * A null argument skips the request; the previous fortune stays.
     */
    fun request(birth: Long?, gender: String?) {
        CommonScope.scope().launch {
            if (birth == null) return@launch
            if (gender == null) return@launch
            // Overlapping calls publish in completion order, so a slower earlier response can
            // overwrite a later one.
            mutableFortune.value = ApiClient
                .createServiceWithTimeout(FortuneService::class.java)
                .fetchFortune(birth!!, gender!!)
                .invoke()
        }
    }
}
