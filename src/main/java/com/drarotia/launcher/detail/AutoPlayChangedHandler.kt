/*
 * Saves the auto-play-next toggle: each Boolean it receives is written into the play-let settings
 * DataStore from a coroutine tied to the fragment's lifecycle.
 */
package com.drarotia.launcher.detail

import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.App
import com.drarotia.launcher.tools.PlayLetSerializer
import kotlinx.coroutines.launch

class AutoPlayChangedHandler(private val fragment: PlayLetPlayFragment) : (Boolean) -> Unit {
    override fun invoke(autoPlayNext: Boolean) {
        fragment.lifecycleScope.launch {
            val ds = PlayLetSerializer.getPlayLetSettingDataStore(App.instance)
            // The stored settings are copied with only autoPlayNext replaced, so all other fields
            // keep their values.
            ds.updateData { it.copy(autoPlayNext = autoPlayNext) }
        }
    }
}
