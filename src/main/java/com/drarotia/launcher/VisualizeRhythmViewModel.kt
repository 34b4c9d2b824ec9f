/*
 * Gives the UI rhythm deletion, running VisualizeRhythmResourceManager.delete inside
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.drarotia.launcher

import androidx.lifecycle.viewModelScope
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.download.VisualizeRhythmResourceManager
import kotlinx.coroutines.launch

class VisualizeRhythmViewModel : BaseViewModel() {

    fun deleteRhythm(rhythmId: Int) {
        viewModelScope.launch {
            VisualizeRhythmResourceManager.delete(rhythmId)
        }
    }

}
