/*
 * Reads the stored play settings once and copies their rate and autoPlayNext values into
 * playLetManager.
 */
package com.drarotia.launcher.detail

import com.drarotia.launcher.App
import com.drarotia.launcher.tools.PlayLetSerializer
import kotlinx.coroutines.flow.firstOrNull

internal class PlayLetSettingLoader(
    private val fragment: PlayLetPlayFragment
) {
    suspend fun load() {
        PlayLetSerializer.instance.getPlayLetSettingDataStore(App.getInstance())
            .data.firstOrNull()?.let {
                fragment.playLetManager.rate.value = it.rate
                // autoPlayNext is written into errorUnused.
                fragment.playLetManager.errorUnused.value = it.autoPlayNext
            }
    }
}
