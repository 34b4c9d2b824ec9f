/*
 * Holds the shared radio state as LiveData. Writers post to the mutable fields, and each Copy
 * field exposes the same object read-only.
 */
package com.drarotia.launcher.main.radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.radio.RadioInfo

object RadioModelManager {
    val radioInfo = MutableLiveData<RadioInfo>()
    val radioInfoCopy: LiveData<RadioInfo> = radioInfo

    val isPlaying = MutableLiveData<Boolean>()
    val isPlayingCopy: LiveData<Boolean> = isPlaying

    val isCollected = MutableLiveData<Boolean>()
    val isCollectedCopy: LiveData<Boolean> = isCollected

    /**
     * setValue is used here, so reset must run on the main thread.
     */
    fun reset() {
        radioInfo.value = null
        isPlaying.value = false
        isCollected.value = false
    }
}
